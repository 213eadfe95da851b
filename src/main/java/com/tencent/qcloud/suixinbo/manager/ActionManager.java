/*
 * Takes login parameters from a caller, stores them in MySelfInfo and the global Constants, and
 * runs an IM login through LoginHelper while acting as its LoginView callback. Callers get a fresh
 * instance from getInstance, fill it with one of the setData or setLoginData methods, optionally
 * call setRecordClassId, then call startVideoAction or startLoginAction. startAction shows a
 * loading dialog and logs in; loginSucc or loginFail then close the dialog and clear isRunning,
 * and only the video path goes on to open LiveActivity after one second.
 */
package com.tencent.qcloud.suixinbo.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.qcloud.suixinbo.R;
import com.tencent.qcloud.suixinbo.model.CurLiveInfo;
import com.tencent.qcloud.suixinbo.model.MySelfInfo;
import com.tencent.qcloud.suixinbo.presenters.LoginHelper;
import com.tencent.qcloud.suixinbo.presenters.viewinface.LoginView;
import com.tencent.qcloud.suixinbo.utils.Constants;
import com.tencent.qcloud.suixinbo.views.LiveActivity;
import com.tencent.widget.DialogHelper;

import org.json.JSONObject;

/**
 * 主要用此类处理不同状态的Action
 * 比如登录跳转
 */

public class ActionManager implements LoginView {

    private static final String TAG = "ActionManager";
    private static final int TIME_DELAY = 1000;
    LoginHelper mLoginHelper;
    Context context;

    String userId;
    String userName;
    String doctorId;
    String doctorName;
    int roomId;
    String userSign;

    Dialog loadDialog;

    /**
     * Blocks a second startAction while a login is pending; closeDialog clears it on either login
     * outcome.
     */
    boolean isRunning = false;
    /**
     * Decides in loginSucc whether LiveActivity is opened; true means login only.
     */
    boolean isLoginAction = false;


    private ActionManager(Context ctx) {
        this.context = ctx;
        mLoginHelper = new LoginHelper(context, this);
    }

    public static ActionManager getInstance(Context context) {
        // Returns a new object on every call, so the isRunning guard is per instance and not
        // shared between callers.
        return new ActionManager(context);
    }

    public ActionManager setData(JSONObject param) {
        // Keys v1 to v6 fill user, doctor, room and signature; missing keys give "" or 0 for v5.
        userId = param.optString("v1");
        userName = param.optString("v2");
        doctorId = param.optString("v3");
        doctorName = param.optString("v4");
        roomId = param.optInt("v5");
        userSign = param.optString("v6");

        // A missing v7 or v8 yields "", which Integer.valueOf rejects with NumberFormatException
        // after the fields above are already set.
        Constants.SDK_APPID = Integer.valueOf(param.optString("v7"));
        Constants.ACCOUNT_TYPE = Integer.valueOf(param.optString("v8"));

        return this;
    }

    public ActionManager setLoginData(JSONObject param) {
        userId = param.optString("identifier");
        // The identifier serves as both id and nickname; doctor fields are emptied and the room is
        // 0.
        userName = param.optString("identifier");
        doctorId = "";
        doctorName = "";
        roomId = 0;
        userSign = param.optString("sig");

        Constants.SDK_APPID = Integer.valueOf(param.optString("appid"));
        Constants.ACCOUNT_TYPE = Integer.valueOf(param.optString("type"));

        return this;
    }

    public ActionManager setData(String userId, String userName, String doctorId, String doctorName, int roomId, String userSign
            , String appId, String appType) {
        this.userId = userId;
        this.userName = userName;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.roomId = roomId;
        this.userSign = userSign;

        Constants.SDK_APPID = Integer.valueOf(appId);
        Constants.ACCOUNT_TYPE = Integer.valueOf(appType);
        return this;
    }

    @Override
    public void loginSucc() {
        closeDialog();
        // Only startVideoAction leads to LiveActivity; a login-only action just closes the dialog.
        if (!isLoginAction) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // No FLAG_ACTIVITY_NEW_TASK is set here, so this relies on context being able
                    // to start activities directly.
                    Intent intent = new Intent(context, LiveActivity.class);
                    intent.putExtra("id_status", 1);
                    MySelfInfo.getInstance().setIdStatus(1);
                    MySelfInfo.getInstance().setJoinRoomWay(true);
                    CurLiveInfo.setTitle(context.getString(R.string.interhos_live_av_activity));
                    CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
                    CurLiveInfo.setHostName(MySelfInfo.getInstance().getNickName());
                    CurLiveInfo.setHostAvator("123");          // TODO: 添加自己头像
                    CurLiveInfo.setRoomNum(MySelfInfo.getInstance().getMyRoomNum());

                    context.startActivity(intent);
                }
            }, TIME_DELAY);
            Toast.makeText(context, context.getString(R.string.interhos_live_enter), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginFail() {
        closeDialog();
    }

    private void closeDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        isRunning = false;
    }

    public ActionManager setRecordClassId(int id) {
        MySelfInfo.getInstance().setRecordClassId(id);
        return this;
    }

    public void startVideoAction() {
        isLoginAction = false;
        startAction();
    }

    public void startLoginAction() {
        isLoginAction = true;
        startAction();
    }

    /**
     * Checks run in order: a pending login returns silently, unset app id, account type or userId
     * throws, and an empty signature returns without showing the dialog.
     */
    synchronized public void startAction() {
        if (isRunning) {
            return;
        }

        if (paramSetError()) {
            throw new IllegalArgumentException("sdk appId or appType not set exception !");
        }

        if (userSign == null || "".equals(userSign)) {
            return;
        }

        isRunning = true;
        loadDialog = DialogHelper.loadingDialog(context, R.string.interhos_live_dialog_loading);
        loadDialog.show();

        // Values are written to MySelfInfo and its cache before login, which is what lets
        // QavsdkControlManager.init log in again from cache.
        MySelfInfo.getInstance().setMyRoomNum(roomId);
        MySelfInfo.getInstance().setId(userId);
        MySelfInfo.getInstance().setNickName(userName);
        MySelfInfo.getInstance().setOtherId(doctorId);
        MySelfInfo.getInstance().setOtherName(doctorName);
        MySelfInfo.getInstance().setUserSig(userSign);
        MySelfInfo.getInstance().setAppId(Constants.SDK_APPID);
        MySelfInfo.getInstance().setAppType(Constants.ACCOUNT_TYPE);
        MySelfInfo.getInstance().writeToCache(context.getApplicationContext());

        // The result comes back through loginSucc or loginFail.
        mLoginHelper.imLogin(userId, userSign);
    }

    private boolean paramSetError() {
        // The JSON setters never leave userId null because optString returns "", so only the
        // String setData can trip that check.
        return (Constants.SDK_APPID == 0 || Constants.ACCOUNT_TYPE == 0 || userId == null);

    }
}
