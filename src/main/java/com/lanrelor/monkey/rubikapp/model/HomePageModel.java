/*
 * Reads newsCount from JSON; a missing or unparsable value gives 0.
 */
package com.lanrelor.monkey.rubikapp.model;

import org.json.JSONObject;

/**
 * 首页提示信息
 */
public class HomePageModel {
    public long newsCount;

    public HomePageModel(JSONObject json) {
        newsCount = json.optLong("newsCount");
    }
}
