/*
 * Pairs a file id and display name with the address in fileUrl, all passed through unchanged.
 */
package com.solladex.lorvivo.entity.home;

import java.io.Serializable;

public class HomeFiles implements Serializable {

    private Integer id;
    private String name;
    /**
     * A plain String with no URL parsing, so an empty or malformed value is kept as is.
     */
    private String fileUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
