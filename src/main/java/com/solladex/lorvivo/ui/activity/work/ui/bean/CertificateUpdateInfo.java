/*
 * Pairs a credential's numeric id with its name; both are stored and returned exactly as given, so
 * the name may be null.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

public class CertificateUpdateInfo {
    private int credentialsId;
    private String credentialsName;

    public int getCredentialsId() {
        return credentialsId;
    }

    public void setCredentialsId(int credentialsId) {
        this.credentialsId = credentialsId;
    }

    public String getCredentialsName() {
        return credentialsName;
    }

    public void setCredentialsName(String credentialsName) {
        this.credentialsName = credentialsName;
    }
}
