/*
 * Account values that stay 0 until filled; QavsdkControl.startContext reads them.
 */
package com.tencent.qcloud.suixinbo.utils;

/**
 * 云通信账号设置，由登录数据填入
 */
public class Constants {
    public static int SDK_APPID = 0;
    public static int ACCOUNT_TYPE = 0;
}
