/*
 * Routes a module entry, given as a type and a path, to a screen. route picks the handler by type:
 * native codes go to routeByCode, plain URLs go to openUrl, and type "04" goes to DeviceUtils.g.
 * routeByCode maps fixed codes to activities. It also turns "011"-prefixed codes into a web link
 * that carries the stored session id, sending users who are not logged in to the login screen
 * instead.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.lanbevo.lanrelor.httpclient.utils.Toaster;
import com.lanbevo.lanrelor.rubikdoctor.FacultyListActivity;
import com.lanbevo.lanrelor.rubikencyclopedia.EncyclopediaMainActivity;
import com.lanbevo.lanrelor.rubiknavigation.HospitalListActivity;
import com.lanbevo.lanrelor.rubiksymptom.SymptomMainActivity;
import com.lanbevo.waplink.activity.EmptyWapActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanrelor.monkey.healthnews.web.HealthNewsWebActivity;
import com.lanrelor.monkey.rubikapp.user.activity.UserLoginActivty;

/**
 * 模块跳转
 */
public class RouteUtils {

    public static void route(Context context, String type, String path) {
        // Type "01" is deliberately a no-op; any type other than 01 to 04, including null, also
        // does nothing.
        if ("01".equals(type)) {

        } else if ("02".equals(type)) {
            routeByCode(context, path);
        } else if ("03".equals(type)) {
            openUrl(context, path);
        } else if ("04".equals(type)) {
            DeviceUtils.g(context, path);
        }
    }

    /**
     * Any code that matches no branch, including null, starts nothing.
     */
    public static void routeByCode(Context context, String code) {
        Intent intent = null;
        if ("001".equals(code)) {
            intent = createIntent(context, SymptomMainActivity.class);
            context.startActivity(intent);
        } else if ("006".equals(code)) {
            intent = createIntent(context, HospitalListActivity.class);
            context.startActivity(intent);
        } else if ("007".equals(code)) {
            intent = createIntent(context, FacultyListActivity.class);
            context.startActivity(intent);
        } else if ("008".equals(code)) {
            intent = createIntent(context, HealthNewsWebActivity.class);
            context.startActivity(intent);
        } else if ("009".equals(code)) {
            intent = createIntent(context, EncyclopediaMainActivity.class);
            context.startActivity(intent);
        } else if (code != null && code.trim().length() > 8 && code.substring(0, 3).equals("011")) {
            //跳转WebView
            if (UserUtils.getSessionId(context) != null && UserUtils.getSessionId(context).trim().length() > 0) {
                String url;
                if (code.substring(8).contains("?")) {
                    url = code.substring(8) + "&" + UserUtils.getSessionId(context);
                } else {
                    url = code.substring(8) + "?" + UserUtils.getSessionId(context);
                }
                WaplinkEnterModel model = new WaplinkEnterModel();
                model.url = url;
                model.goHomeUrls = new String[]{"action=gohome"};
                intent = createIntent(context, WapLinkMainActivity.class).putExtra("model", model);
                context.startActivity(intent);
            } else {
                // An empty or blank session id counts as logged out, which matches what
                // clearLoginInfo writes.
                intent = createIntent(context, UserLoginActivty.class);
                Toaster.show(context, "请先登录");
                context.startActivity(intent);
            }
        }

    }

    public static Intent createIntent(Context context, Class<? extends Activity> activity) {
        // A null class falls back to WapLinkMainActivity rather than failing.
        if (activity == null) {
            return new Intent(context, WapLinkMainActivity.class);
        } else {
            return new Intent(context, activity);
        }
    }

    public static void openUrl(Context context, String url) {
        // A null or blank URL opens a placeholder page titled "模块开发中" instead of the web view.
        if (url == null || url.trim().length() == 0) {
            context.startActivity(new Intent(context, EmptyWapActivity.class).putExtra("title", "模块开发中"));
            return;
        }
        // The URL is passed under the "url" extra, while routeByCode passes a WaplinkEnterModel
        // under "model".
        context.startActivity(new Intent(context, WapLinkMainActivity.class).putExtra("url", url));
    }
}
