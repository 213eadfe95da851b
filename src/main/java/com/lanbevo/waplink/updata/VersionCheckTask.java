/*
 * AsyncTask that posts UpdataConstant's request body to the first given url in the background.
 * Back on the main thread, it asks the UpdataManager to show its update dialog only when a version
 * came back.
 */
package com.lanbevo.waplink.updata;

import android.app.Activity;
import android.os.AsyncTask;

import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;
import com.lanbevo.waplink.updata.model.AppVersionModel;

import org.json.JSONObject;

public class VersionCheckTask extends AsyncTask<String, Void, AppVersionModel> {

	private Activity activity;
	private UpdataManager manager;

	public VersionCheckTask(Activity activity, UpdataManager manager) {
		this.activity = activity;
		this.manager = manager;
	}

	@Override
	protected AppVersionModel doInBackground(String... urls) {
		try {
			JSONObject answer = AbsAppHttpRequest.post(urls[0],
					UpdataConstant.buildRequestJson(activity));
			JSONObject data = answer.optJSONObject("data");
			// An answer counts only with an R of 200 and a data object holding version_name.
			// Anything else, and any exception including a missing url argument, yields null, so a
			// failed check stays silent.
			if (answer.optInt("R") != 200 || data == null || !data.has("version_name"))
				return null;
			AppVersionModel model = new AppVersionModel();
			model.forced = data.optString("forced");
			model.versionName = data.optString("version_name");
			model.content = data.optString("content");
			model.downloadUrl = data.optString("download_url");
			return model;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(AppVersionModel model) {
		if (model != null)
			manager.showUpdateDialog(model);
	}

}
