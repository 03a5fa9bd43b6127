/*
 * Holds one fund code string; the class declares only its setter.
 */
package com.ixrolix.ncfundscreenapp.requestes;

public class ReqFundDetails {

    private String fundcode;

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }
}
