/*
 * Holds a single int Id, which stays 0 until setId runs.
 */
package com.ixrolix.ncfundscreenapp.requestes;

public class ReqOnlyId {

    private int Id;

    public void setId(int Id) {
        this.Id = Id;
    }
}
