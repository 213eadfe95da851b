/*
 * Bottom dialog that maps four buttons to four platforms by index. A tap dismisses it and shares
 * the stored title, text, link and image through UMShareService, relaying start and completion to
 * an optional ShareListener. Set the content before showing, because unset fields are passed as
 * null or 0.
 */
package com.lanrelor.umeng.share.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.R;
import com.umeng.socialize.UMShareService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Bottom dialog with one button per platform; a tap shares the content there.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * BUTTONS and PLATFORMS are parallel, so button i shares to platform i; for example, share_3
     * goes to QQ. Both arrays must keep the same length and order.
     */
    private static final int[] BUTTONS = {R.id.share_1, R.id.share_2, R.id.share_3, R.id.share_4};
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    private final Activity activity;
    private String title;
    private String text;
    private String url;
    private int imageRes;
    private ShareListener shareListener;

    public ShareDialog(Activity activity) {
        super(activity, R.style.ShareDialog);
        this.activity = activity;
        setContentView(R.layout.layout_share_bottom);
        // Pins the window to the bottom edge and stretches it to full width, with the height
        // following the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setShareContent(String title, String text, String url, int imageRes) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageRes = imageRes;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so every button tap closes the dialog before share runs.
        dismiss();
        for (int i = 0; i < BUTTONS.length; i++) {
            if (v.getId() == BUTTONS[i]) {
                share(PLATFORMS[i]);
            }
        }
    }

    private void share(SHARE_MEDIA platform) {
        UMShareService.share(activity, platform, title, text, url, imageRes, new UMShareService.Callback() {
            @Override
            public void onStart() {
                // The listener is optional; both callbacks skip it when it is unset.
                if (shareListener != null) {
                    shareListener.onShareStart();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity) {
                if (shareListener != null) {
                    shareListener.onShareComplete(platform, code, entity);
                }
            }
        });
    }
}
