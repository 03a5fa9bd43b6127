/*
 * Holds an int TId, 0 by default, and a TypeName string, both exposed only by getters.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResHomeIconTab {
    private int TId;
    private String TypeName;

    public int getTId() {
        return TId;
    }

    public String getTypeName() {
        return TypeName;
    }
}
