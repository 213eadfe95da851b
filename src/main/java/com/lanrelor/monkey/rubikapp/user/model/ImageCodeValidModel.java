/*
 * Copies code, msg and data out of a JSON reply. Missing keys give code 0, which reads as correct,
 * and empty strings.
 */
package com.lanrelor.monkey.rubikapp.user.model;

import org.json.JSONObject;

/**
 * 图形验证码的校验结果：code 0 正确，-1 错误（data 为新的验证码图片地址）
 */
public class ImageCodeValidModel {
    public int code;
    public String msg;
    public String data;

    public ImageCodeValidModel(JSONObject json) {
        code = json.optInt("code");
        msg = json.optString("msg");
        data = json.optString("data");
    }
}
