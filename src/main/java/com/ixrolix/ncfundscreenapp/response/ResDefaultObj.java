package com.ixrolix.ncfundscreenapp.response;

/**
 * 默认筛选参数：三级行业的代码与名称，以及默认概念代码。
 */
public class ResDefaultObj {
    private String CategoryOne;
    private String CategoryTwo;
    private String CategoryThree;
    private String OneName;
    private String TwoName;
    private String ThreeName;
    private String GnCode;

    public String getCategoryOne() {
        return CategoryOne;
    }

    public String getCategoryTwo() {
        return CategoryTwo;
    }

    public String getCategoryThree() {
        return CategoryThree;
    }

    public String getOneName() {
        return OneName;
    }

    public String getTwoName() {
        return TwoName;
    }

    public String getThreeName() {
        return ThreeName;
    }

    public String getGnCode() {
        return GnCode;
    }
}
