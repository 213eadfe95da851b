/*
 * Wires IM messaging to the audio/video live feature and turns incoming custom IM messages into
 * launches of LiveActivity. newInstance keeps one shared instance, and its constructor runs init:
 * log and app setup, registering msgListener with TIMManager, loading cached self info, and an IM
 * login when a cached signature and id exist. New messages go from msgListener to parseIMMessage,
 * which takes the room number from the conversation peer and passes custom elements to
 * handleCustomMsg. That method reads a JSON payload and, for action 2049, launches LiveActivity
 * one second later after filling MySelfInfo and CurLiveInfo.
 */
package com.tencent.qcloud.suixinbo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.suixinbo.avcontrollers.QavsdkControl;
import com.tencent.qcloud.suixinbo.model.CurLiveInfo;
import com.tencent.qcloud.suixinbo.model.MySelfInfo;
import com.tencent.qcloud.suixinbo.presenters.InitBusinessHelper;
import com.tencent.qcloud.suixinbo.presenters.LoginHelper;
import com.tencent.qcloud.suixinbo.utils.Constants;
import com.tencent.qcloud.suixinbo.utils.SxbLogImpl;
import com.tencent.qcloud.suixinbo.views.LiveActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
 * 多人音视频相关上下文管理工具类
 */
public class QavsdkControlManager {
    /**
     * Delay in milliseconds between a matching custom message and the LiveActivity launch.
     */
    private static final int TIME_DELAY = 1000;
    static QavsdkControlManager instance;
    /**
     * Static and overwritten by every init call; getContext and the delayed launch both read it,
     * so the most recent context passed in is used.
     */
    static Context context;
    public static final String TAG = QavsdkControlManager.class.getSimpleName();

    private TIMMessageListener msgListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            // Every batch of new messages is handed to parseIMMessage.
            parseIMMessage(list);
            return false;
        }
    };

    /**
     * Creates the instance under the class lock only on the first call; later calls ignore their
     * context argument and return that same instance.
     */
    public static final QavsdkControlManager newInstance(Context context){
        synchronized (QavsdkControlManager.class){
            if(instance == null){
                instance = new QavsdkControlManager(context);
            }
        }
        return instance;
    }

    public QavsdkControlManager(Context context){
        init(context);
    }

    /**
     * Order matters: the cache must be read before the login check below, because that check uses
     * the cached signature and id.
     */
    public void init(Context context){
        this.context = context;
        //初始化日志
        SxbLogImpl.init(this.context);
        //初始化app
        InitBusinessHelper.initApp(this.context);
        //添加im消息监听
        TIMManager.getInstance().addMessageListener(msgListener);

        MySelfInfo.getInstance().getCache(this.context);

        if (ManagerConstant.DEBUG){
            Log.v(TAG, "MySelfInfo = " + MySelfInfo.getInstance().getUserSig() + " ; " + MySelfInfo.getInstance().getId());
        }

        if (MySelfInfo.getInstance().getUserSig() != null && MySelfInfo.getInstance().getId() != null) {
            // Cached app id and type become the global Constants values that handleCustomMsg later
            // requires to be non-zero.
            Constants.SDK_APPID = Integer.valueOf(MySelfInfo.getInstance().getAppId());
            Constants.ACCOUNT_TYPE = Integer.valueOf(MySelfInfo.getInstance().getAppType());
            LoginHelper loginHelper = new LoginHelper(this.context);
            loginHelper.imLogin(MySelfInfo.getInstance().getId(),
                    MySelfInfo.getInstance().getUserSig());
        }
    }
    public static Context getContext() {
        return context;
    }

    /**
     * 解析IM消息，获取自定义消息体
     */
    final void parseIMMessage(List<TIMMessage> msgList){
        // Walks the batch from last to first, so the room number set from the peer ends up from
        // the first message; with peers "101" then "102", 102 is set first and 101 last.
        for (int i = msgList.size() - 1; i >= 0; i--) {
            //获取一条消息
            TIMMessage msg = msgList.get(i);
            //获取消息中的自定义消息元素
            for (int j = 0; j < msg.getElementCount(); ++j) {
                //过滤非法自定义消息(新消息通道)
                if(msg.getElement(j) == null){
                    continue;
                }

                TIMElem elem = msg.getElement(j);
                //获取当前元素的类型
                TIMElemType elemType = elem.getType();
                String identifier = msg.getSender();
                String nickName = identifier;
                if (msg.getConversation() != null && msg.getConversation().getPeer() != null){
                    String peer = msg.getConversation().getPeer();

                    // A peer that is not numeric throws, is caught, and leaves the previous room
                    // number in place.
                    try {
                        MySelfInfo.getInstance().setMyRoomNum(Integer.valueOf(peer));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                if (ManagerConstant.DEBUG) {
                    Log.v(TAG, "MySelfInfo.getInstance().setMyRoomNum = " + MySelfInfo.getInstance().getMyRoomNum());
                }


                if (elemType == TIMElemType.Custom) {

                    // When a sender profile exists, its identifier and nickname replace the raw
                    // sender id used for both.
                    if (msg.getSenderProfile() != null) {
                        identifier = msg.getSenderProfile().getIdentifier();
                        nickName = msg.getSenderProfile().getNickName();
                    }
                    handleCustomMsg(elem, identifier, nickName);
                } else {
                    // 表示接受到的是c2c 消息
                    if (msg.getConversation() != null && msg.getConversation().getPeer() != null
                            && !CurLiveInfo.getChatRoomId().equals(msg.getConversation().getPeer())) {

                    }
                }
            }
        }
    }

    /**
     * 接收到IM自定义消息
     */
    private void handleCustomMsg(TIMElem elem, String identifier, String nickName) {
        // Without an AV context or with unset app id or account type the user counts as not logged
        // in, and the message is dropped.
        if (QavsdkControl.getInstance().getAVContext() == null
                || Constants.SDK_APPID == 0 || Constants.ACCOUNT_TYPE == 0) {
            // 表示用户尚未登录
            return;
        }

        String data = null;
        try {
            //获取自定义消息内容
            data = new String(((TIMCustomElem) elem).getData(), "UTF-8");

            JSONTokener jsonTokener = new JSONTokener(data);
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            // optInt and optString give 0 and "" for missing keys, so an absent userAction never
            // matches a case.
            final int action = jsonObject.optInt("userAction");
            final String xgRequestUrl = jsonObject.optString("api_url");
            final String xgRequestPhone = jsonObject.optString("phone");
            final String xgToken = jsonObject.optString("token");

            // A non-zero room_num in the payload overrides the room number taken from the
            // conversation peer.
            int roomNum = jsonObject.optInt("room_num", 0);
            if (roomNum != 0) {
                MySelfInfo.getInstance().setMyRoomNum(roomNum);
            }

            Log.v(TAG, "action = " + action + " param = " + jsonObject.toString());

            // The payload is still parsed and the room number updated while LiveActivity is
            // active, but no second launch is scheduled.
            if (LiveActivity.isActive) {
                return;
            }

            switch (action) {
                case 2049:
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Intent intent = new Intent(context, LiveActivity.class);
                            // Needed because the stored context need not be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("id_status", 1);
                            intent.putExtra("extra_data_call_flag", 1);
                            // The sender becomes the other party, while the current user becomes
                            // host of the room in MySelfInfo's room number.
                            MySelfInfo.getInstance().setOtherId(identifier);
                            MySelfInfo.getInstance().setOtherName(nickName);
                            MySelfInfo.getInstance().setIdStatus(1);
                            MySelfInfo.getInstance().setJoinRoomWay(true);
                            CurLiveInfo.setTitle(context.getString(R.string.interhos_live_av_activity));
                            CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
                            CurLiveInfo.setHostName(MySelfInfo.getInstance().getNickName());
                            CurLiveInfo.setHostAvator("123");          // TODO: 添加自己头像
                            CurLiveInfo.setRoomNum(MySelfInfo.getInstance().getMyRoomNum());
                            CurLiveInfo.setXgRequestUrl(xgRequestUrl);
                            CurLiveInfo.setXgRequestPhone(xgRequestPhone);
                            CurLiveInfo.setXgToken(xgToken);

                            context.startActivity(intent);
                        }
                    }, TIME_DELAY);

                    break;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {}
    }
}
