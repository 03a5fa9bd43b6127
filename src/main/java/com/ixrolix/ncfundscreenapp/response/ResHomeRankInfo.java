package com.ixrolix.ncfundscreenapp.response;

/**
 * 首页排行榜的一行，与排行榜的一行(ResRankInfo)字段相同。
 */
public class ResHomeRankInfo extends ResRankInfo {
}
