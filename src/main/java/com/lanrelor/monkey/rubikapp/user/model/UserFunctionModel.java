/*
 * Name and image of one function item read from JSON; missing keys become empty strings.
 */
package com.lanrelor.monkey.rubikapp.user.model;

import org.json.JSONObject;

/**
 * 用户中心的功能项
 */
public class UserFunctionModel {
    public String name;
    public String img;

    public UserFunctionModel(JSONObject json) {
        name = json.optString("name");
        img = json.optString("img");
    }
}
