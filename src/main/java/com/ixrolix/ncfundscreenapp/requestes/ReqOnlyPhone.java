/*
 * Holds a single phone string, which stays null until setPhone is called.
 */
package com.ixrolix.ncfundscreenapp.requestes;

public class ReqOnlyPhone {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
