/*
 * Holds one plateform string, which stays null until setPlateform assigns it.
 */
package com.ixrolix.ncfundscreenapp.requestes;

public class ReqUpdateApk {
    private String plateform;

    public void setPlateform(String plateform) {
        this.plateform = plateform;
    }
}
