/*
 * Carries a single fund code string, set through its one setter.
 */
package com.ixrolix.ncfundscreenapp.requestes;

public class ReqCheckFund {
    private String fundcode;

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }
}
