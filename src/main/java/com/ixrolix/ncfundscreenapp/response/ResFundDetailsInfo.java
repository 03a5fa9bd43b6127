package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 基金详情：名称、代码、类型、净值日期、单位净值、日/周/月/季/半年/年涨幅和前十大持仓。
 */
public class ResFundDetailsInfo {
    private String Name;
    private String FCode;
    private String ParentType;
    private String Date;
    private String UnitNet;
    private String ProfitRate;
    private String WeekRate;
    private String MonthRate;
    private String MonthRate3;
    private String MonthRate6;
    private String YearRate;
    private List<ResDetailList> ListStock;

    public String getName() {
        return Name;
    }

    public String getFCode() {
        return FCode;
    }

    public String getParentType() {
        return ParentType;
    }

    public String getDate() {
        return Date;
    }

    public String getUnitNet() {
        return UnitNet;
    }

    public String getProfitRate() {
        return ProfitRate;
    }

    public String getWeekRate() {
        return WeekRate;
    }

    public String getMonthRate() {
        return MonthRate;
    }

    public String getMonthRate3() {
        return MonthRate3;
    }

    public String getMonthRate6() {
        return MonthRate6;
    }

    public String getYearRate() {
        return YearRate;
    }

    public List<ResDetailList> getListStock() {
        return ListStock;
    }
}
