/*
 * Serializable row type for version data. It holds a nullable Long key, an int version number, a
 * version string and an int update state, with a no-arg constructor and a full constructor that
 * takes all four values.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;

/** greenDAO entity of table VERSION_DATA; columns and constructor follow VersionDataDao. */
public class VersionData implements Serializable {

    /**
     * Boxed Long, so a row object can exist before it has a key.
     */
    private Long _id;
    /**
     * Despite its name this is an int, while the version text lives in version; keep the two apart
     * when reading or writing.
     */
    private int versionName;
    private String version;
    private int updateState;

    public VersionData() {
    }

    /**
     * Arguments must stay in the order _id, versionName, version, updateState, the same order as
     * the fields above.
     */
    public VersionData(Long _id, int versionName, String version, int updateState) {
        this._id = _id;
        this.versionName = versionName;
        this.version = version;
        this.updateState = updateState;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getVersionName() {
        return versionName;
    }

    public void setVersionName(int versionName) {
        this.versionName = versionName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }
}
