/*
 * Holds one qualification entry: its own id, the credentialsId it points to and a name. Both ids
 * are ints that read 0 until set, and the setters do not keep them in step.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;

public class ResumeQualificationInfo implements Serializable {

    private int id;
    private int credentialsId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCredentialsId() {
        return credentialsId;
    }

    public void setCredentialsId(int credentialsId) {
        this.credentialsId = credentialsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
