/*
 * Single in-memory record of the logged-in user plus room state; writeToCache and getCache copy
 * part of it to and from a private preferences file. Only id, nickName, userSig, appId and appType
 * are persisted. Room number, other party, status, join way and record class live in memory only
 * and are lost with the process.
 */
package com.tencent.qcloud.suixinbo.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 自己的登录信息，登录数据保存在 SharedPreferences 中
 */
public class MySelfInfo {
    private static final String CACHE = "my_self_info";
    /**
     * Eager singleton; every caller shares this one instance and its mutable fields.
     */
    private static final MySelfInfo ourInstance = new MySelfInfo();

    private String id;
    private String nickName;
    private String userSig;
    private int appId;
    private int appType;
    private int myRoomNum;
    private String otherId;
    private String otherName;
    private int idStatus;
    private boolean joinRoomWay;
    private int recordClassId;

    public static MySelfInfo getInstance() {
        return ourInstance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public void setJoinRoomWay(boolean joinRoomWay) {
        this.joinRoomWay = joinRoomWay;
    }

    public void setRecordClassId(int recordClassId) {
        this.recordClassId = recordClassId;
    }

    public void writeToCache(Context context) {
        // apply writes asynchronously, so the values may reach disk after this returns, while
        // reads through the same preferences already see them.
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit()
                .putString("id", id)
                .putString("nickName", nickName)
                .putString("userSig", userSig)
                .putInt("appId", appId)
                .putInt("appType", appType)
                .apply();
    }

    public void getCache(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CACHE, Context.MODE_PRIVATE);
        // Keys that were never written give null for strings and 0 for ints. Call this after
        // writeToCache has run at least once, or check id for null.
        id = sp.getString("id", null);
        nickName = sp.getString("nickName", null);
        userSig = sp.getString("userSig", null);
        appId = sp.getInt("appId", 0);
        appType = sp.getInt("appType", 0);
    }
}
