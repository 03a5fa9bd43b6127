/*
 * Pairs an Initial string with a ResConceptSelectInfo list; both are null by default and read
 * through getters.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResConceptSelectObj {

    private String Initial;
    private List<ResConceptSelectInfo> ListInfo;

    public String getInitial() {
        return Initial;
    }

    public List<ResConceptSelectInfo> getListInfo() {
        return ListInfo;
    }
}
