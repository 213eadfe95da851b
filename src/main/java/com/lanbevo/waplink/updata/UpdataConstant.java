/*
 * Holds the fixed fields of a version-check API request and builds its JSON body, adding the app
 * version and the configured update id. It also keeps a download name, directory and file in
 * static fields that any caller can read or replace.
 */
package com.lanbevo.waplink.updata;

import android.content.Context;

import com.lanbevo.waplink.config.AppWapLinkConfig;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataConstant {

	/**
	 * The endpoint can be overridden with the "api.url" system property.
	 */
	public static final String API_URL = System.getProperty("api.url", "https://updates.example/api/exec.htm");
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_KEY = "ZW8rOIQOXMdprXK8KbLtyq==";
	public static final String API_CHANNEL = "1";
	public static final String USER_TYPE = "4";
	public static final String API_NAME = "api.edition";
	public static final String CLIENT_MOBILE = "";
	public static final String SESSION_ID = "";

	

	/**
	 * Process-wide mutable defaults; downloadFile stays null until setDownloadFile is called.
	 */
	private static String downloadName = "downApp";
	private static String downloadDir = "downAppStoreDir";
	private static File downloadFile = null;

	/**
	 * Top-level fixed fields plus client_version, and a nested "params" object with the config
	 * update id and version_num, both versions from UpdataUtils.getAppVersion. On JSONException
	 * the partly filled object is returned.
	 */
	public static JSONObject buildRequestJson(Context context) {
		AppWapLinkConfig config = AppWapLinkConfig.getInstance();
		JSONObject obj = null;
		try {
			obj = new JSONObject();
			obj.put("app_id", APP_ID);
			obj.put("app_key", APP_KEY);
			obj.put("api_Channel", API_CHANNEL);
			obj.put("user_type", USER_TYPE);
			obj.put("api_name", API_NAME);
			obj.put("client_mobile", CLIENT_MOBILE);
			obj.put("session_id", SESSION_ID);
			obj.put("client_version", UpdataUtils.getAppVersion(context));
			JSONObject objParams = new JSONObject();
			objParams.put("id", config.getUpdateId());
			objParams.put("version_num", UpdataUtils.getAppVersion(context));
			obj.put("params", objParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static String getDownloadName() {
		return downloadName;
	}

	public static String getDownloadDir() {
		return downloadDir;
	}

	public static File getDownloadFile() {
		return downloadFile;
	}

	public static void setDownloadName(String downloadName) {
		UpdataConstant.downloadName = downloadName;
	}

	public static void setDownloadDir(String downloadDir) {
		UpdataConstant.downloadDir = downloadDir;
	}

	public static void setDownloadFile(File downloadFile) {
		UpdataConstant.downloadFile = downloadFile;
	}

}
