/*
 * Body carrying one invite code, stored exactly as passed.
 */
package com.android.commonbase.Api.vava.Body;

public class InviteCodeBody {
    public String inviteCode;

    public InviteCodeBody(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
