/*
 * Keeps every activity created in the app, in creation order, through lifecycle callbacks that
 * init registers, and backToActivity uses that list to return to an existing screen. init must run
 * before the first activity is created, or the earlier activities are never tracked. Entries leave
 * the list only in onActivityDestroyed.
 */
package com.lanbevo.lanrelor.rubikui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面, 回到指定页面
 */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 关闭目标页面之上的页面并对它执行 execute; 目标没有打开时在清空的任务里打开它 */
    public static void backToActivity(Context context, Class<? extends Activity> target, ActivityExecute execute) {
        // The search starts at the newest entry and needs an exact class match; a finishing
        // instance is skipped. For example, [Home, A, B] with target Home finishes B and A, then
        // runs execute on Home.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == target && !activities.get(i).isFinishing()) {
                // Copied so the loop does not iterate a view of the list that the lifecycle
                // callbacks modify.
                for (Activity above : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    above.finish();
                }
                execute.execute(activities.get(i));
                return;
            }
        }
        // There is no live instance, so the target starts fresh in a cleared task, and execute is
        // not called.
        context.startActivity(new Intent(context, target)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public interface ActivityExecute {
        void execute(Activity activity);
    }
}
