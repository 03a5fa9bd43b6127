package com.ixrolix.ncfundscreenapp.response;

/**
 * 行业/概念排行榜的一行。各涨幅为带 % 的字符串；DayRate 为空时界面改用 Rate。
 */
public class ResBusinessRankInfo {
    private String Name;
    private String FCode;
    private String DayRate;
    private String Rate;
    private String FinalScore;
    private String UnitNet;
    private String MonthRate;
    private String MonthRate3;
    private String MonthRate6;
    private String YearRate;

    public String getName() {
        return Name;
    }

    public String getFCode() {
        return FCode;
    }

    public String getDayRate() {
        return DayRate;
    }

    public String getRate() {
        return Rate;
    }

    public String getFinalScore() {
        return FinalScore;
    }

    public String getUnitNet() {
        return UnitNet;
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
}
