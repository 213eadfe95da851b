/*
 * Builds the user-center default items from the user_default_functions string array, one model per
 * entry in array order. Each item has only a name, so img reads as an empty string.
 */
package com.lanrelor.monkey.rubikapp.utils;

import android.content.Context;

import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.user.model.UserFunctionModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 用户中心的默认功能（服务器列表返回之前显示）
 */
public class UserFunctionParamsUtils {

    public static ArrayList<UserFunctionModel> getDefaultFunctions(Context context) {
        ArrayList<UserFunctionModel> list = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.user_default_functions)) {
            list.add(new UserFunctionModel(new JSONObject(Collections.singletonMap("name", name))));
        }
        return list;
    }
}
