/*
 * Process-wide holder for the one current live room. The caller sets the static fields, and
 * LiveActivity reads the title, host name and room number when it is created.
 */
package com.tencent.qcloud.suixinbo.model;

/**
 * 当前直播间信息
 */
public class CurLiveInfo {
    /**
     * All fields are static, so setting a new room overwrites the previous one for the whole
     * process.
     */
    private static String title;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static int roomNum;
    private static String xgRequestUrl;
    private static String xgRequestPhone;
    private static String xgToken;

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static void setXgRequestUrl(String xgRequestUrl) {
        CurLiveInfo.xgRequestUrl = xgRequestUrl;
    }

    public static void setXgRequestPhone(String xgRequestPhone) {
        CurLiveInfo.xgRequestPhone = xgRequestPhone;
    }

    public static void setXgToken(String xgToken) {
        CurLiveInfo.xgToken = xgToken;
    }

    /**
     * 聊天室即房间号
     */
    public static String getChatRoomId() {
        // The chat room id is the room number as text; for example, roomNum 1234 gives "1234", and
        // before setRoomNum it is "0".
        return String.valueOf(roomNum);
    }
}
