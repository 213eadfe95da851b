/*
 * ProgressDialog that serves as UpdateService's DownloadView. Its horizontal bar has a max of 100,
 * so it takes the percent directly. It cannot be cancelled while downloading, and it closes on
 * finish or failure, with a toast on failure.
 */
package com.lanbevo.waplink.updata.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.updata.presenter.DownloadView;

import java.io.File;

public class DefaultDownloadDialog extends ProgressDialog implements DownloadView {

	public DefaultDownloadDialog(Activity activity) {
		super(activity);
		setTitle(R.string.interhos_updata_title);
		setProgressStyle(STYLE_HORIZONTAL);
		setMax(100);
		setCancelable(false);
	}

	@Override
	public void downloadStarted(String versionName) {
		// The dialog appears only once downloadStarted runs.
		setMessage(getContext().getString(R.string.interhos_updata_version, versionName));
		show();
	}

	@Override
	public void downloadProgress(int percent) {
		setProgress(percent);
	}

	@Override
	public void downloadFinished(File file) {
		dismiss();
	}

	@Override
	public void downloadFailed() {
		dismiss();
		Toast.makeText(getContext(), R.string.interhos_updata_fail, Toast.LENGTH_SHORT).show();
	}

}
