/*
 * Holds an invite code and a QR code value as two plain strings, each null until its setter is
 * called.
 */
package com.galnevik.zpzz.bean;

public class InviteResponse {

    private String inviteCode;
    private String qrCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
