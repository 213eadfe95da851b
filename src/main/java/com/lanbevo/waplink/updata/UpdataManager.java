/*
 * Checks for a newer app version and prompts the user to download it. checkUpdate starts
 * VersionCheckTask with this manager only when an update id is configured. showUpdateDialog picks
 * an optional or forced dialog from the model's forced flag. The positive button starts
 * UpdateService with downloadView, which defaults to DefaultDownloadDialog and can be replaced
 * through setDownloadView before a download starts.
 */
package com.lanbevo.waplink.updata;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.config.AppWapLinkConfig;
import com.lanbevo.waplink.updata.model.AppVersionModel;
import com.lanbevo.waplink.updata.presenter.DownloadView;
import com.lanbevo.waplink.updata.service.UpdateService;
import com.lanbevo.waplink.updata.widget.DefaultDownloadDialog;

public class UpdataManager {

	Activity activity;
	DownloadView downloadView;

	/**
	 * Each call builds a new manager; synchronized does not make instances shared.
	 */
	public static synchronized UpdataManager newInstance(Activity activity) {
		return new UpdataManager(activity);
	}

	private UpdataManager(Activity context) {
		this.activity = context;
		downloadView = new DefaultDownloadDialog(activity);
	}

	public void checkUpdate() {
		AppWapLinkConfig config = AppWapLinkConfig.getInstance();
		int updateId = config.getUpdateId();
		// An update id of 0 means none is configured, so no request is made.
		if (updateId != 0) {
			new VersionCheckTask(activity, this)
					.execute(UpdataConstant.API_URL);
		}
	}

	/**
	 * Starts UpdateService with a fixed URL, version "1.0.0" and name "app", using a fresh
	 * DefaultDownloadDialog rather than downloadView.
	 */
	public void testDownload() {
		Log.v("UpdataUtils", "testForDownLoadApk");
		UpdateService us = new UpdateService(activity,
				new DefaultDownloadDialog(activity));
		us.setDownloadInfo("http://downloads.example/app1.0.0.apk", "1.0.0", "app");
		us.start();
	}

	public void setDownloadView(DownloadView downloadView) {
		this.downloadView = downloadView;
	}

	public void showUpdateDialog(final AppVersionModel model) {
		// A null or non-numeric forced value is caught and leaves 0, giving the optional dialog;
		// values other than 0 and 1 show nothing, e.g. "2".
		int forced = 0;
		try {
			forced = Integer.valueOf(model.forced);
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (forced) {
		case 0:
			if (activity != null) {
				try {
					// Errors while building or showing the dialog are printed, not thrown.
					buildOptionalDialog(model).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 1:
			if (activity != null) {
				try {
					buildForcedDialog(model).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		default:
			break;
		}
	}

	/**
	 * Optional prompt: the negative button only dismisses, and a touch outside cancels. The
	 * message is the version line, a blank line, then the content.
	 */
	private Dialog buildOptionalDialog(final AppVersionModel model) {
		final String title = activity.getString(R.string.interhos_updata_title);
		final String buttonPositive = activity
				.getString(R.string.interhos_updata_ok);
		final String buttonNegative = activity
				.getString(R.string.interhos_updata_cancel);
		final String appName = activity.getPackageName();
		String versionText = activity.getString(
				R.string.interhos_updata_version, model.versionName);
		String contentText = activity.getString(
				R.string.interhos_updata_content, model.content);
		final Dialog dialog = createDialog(activity, title, versionText + "\n\n"
				+ contentText, buttonPositive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With a null or empty URL the button only closes the dialog.
				if (model.downloadUrl != null && !model.downloadUrl.isEmpty()) {
					UpdateService us = new UpdateService(activity, downloadView);
					us.setDownloadInfo(model.downloadUrl, model.versionName, appName);
					us.start();
				}
			}
		}, buttonNegative, null);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * Forced prompt: back and outside touches cannot dismiss it, and the negative button finishes
	 * the activity.
	 */
	private Dialog buildForcedDialog(final AppVersionModel model) {
		final String title = activity.getString(R.string.interhos_updata_title);
		final String buttonPositive = activity
				.getString(R.string.interhos_updata_ok);
		final String buttonNegative = activity
				.getString(R.string.interhos_updata_out);
		final String appName = activity.getPackageName();
		String versionText = activity.getString(
				R.string.interhos_updata_version, model.versionName);
		String contentText = activity.getString(
				R.string.interhos_updata_content, model.content);
		final Dialog dialog = createDialog(activity, title, versionText + "\n\n"
				+ contentText, buttonPositive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (model.downloadUrl != null && !model.downloadUrl.isEmpty()) {
					UpdateService us = new UpdateService(activity, downloadView);
					us.setDownloadInfo(model.downloadUrl, model.versionName, appName);
					us.start();
				}
			}
		}, buttonNegative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * A null label omits that button; a button with a null listener just dismisses, as AlertDialog
	 * does.
	 */
	private Dialog createDialog(Context context, String title, String message,
			String buttonPositive, DialogInterface.OnClickListener buttonPositiveListener,
			String buttonNegative, DialogInterface.OnClickListener buttonNegativeListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		if (buttonPositive != null)
			builder.setPositiveButton(buttonPositive, buttonPositiveListener);
		if (buttonNegative != null)
			builder.setNegativeButton(buttonNegative, buttonNegativeListener);
		return builder.create();
	}

	/**
	 * Opens the URL with ACTION_VIEW and finishes the activity even when launching fails.
	 */
	private void openUrl(String url) {
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.finish();
	}

}
