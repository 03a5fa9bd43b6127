package com.ixrolix.ncfundscreenapp.response;

/**
 * 首页排行榜的一行：名次、名称、代码，日/周/月/季/半年/年涨幅（带 % 的字符串），规模（亿元）和净值日期。
 */
public class ResHomeRankInfo {
    private String SortInfo;
    private String Name;
    private String FCode;
    private String ProfitRate;
    private String WeekRate;
    private String MonthRate;
    private String MonthRate3;
    private String MonthRate6;
    private String YearRate;
    private String NetValue;
    private String Date;

    public String getSortInfo() {
        return SortInfo;
    }

    public String getName() {
        return Name;
    }

    public String getFCode() {
        return FCode;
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

    public String getNetValue() {
        return NetValue;
    }

    public String getDate() {
        return Date;
    }
}
