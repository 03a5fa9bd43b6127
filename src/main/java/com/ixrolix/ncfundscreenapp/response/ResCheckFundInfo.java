/*
 * Wraps one FundInfo string, exposed only through its getter.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResCheckFundInfo {
    private String FundInfo;

    public String getFundInfo() {
        return FundInfo;
    }
}
