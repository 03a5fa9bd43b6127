package com.ixrolix.ncfundscreenapp.tools;

/**
 * One period rate of a fund: its title (t) and value (v). A value that starts with "-" is a fall,
 * anything else, a missing value too, a rise.
 */
public class DetailsDate {
    private String t;
    private String v;

    public DetailsDate(String t, String v) {
        this.t = t;
        this.v = v;
    }

    public String getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public boolean isUp() {
        return v == null || !v.startsWith("-");
    }
}
