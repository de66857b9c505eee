package com.garlenix.caravelle.tv.http.request;

/*
@请求标识符
 */
public class WhatRequest {

    //获取所有
    public final static int WHAT_ALLURLS = 1;
    //登录
    public final static int WHAT_LOGIN = 2;
    //注册
    public final static int WHAT_REG = 3;
    //个人信息
    public final static int WHAT_INFO =4;
    //线路
    public final static int WHAT_ZIPLINE =5;
    //专线
    public final static int WHAT_LINE = 6;
    //套餐
    public final static int WHAT_PACK = 7;
    //心跳
    public final static int WHAT_HEART = 8;
    //创建订单
    public final static int WHAT_CREATEORDER =9;
    //验证订单
    public final static int WHAT_VERIFYORDER =10;
    //路由
    public final static int WHAT_ROUTE = 11;
    //升级
    public final static int WHAT_UPGRADE = 12;
}
