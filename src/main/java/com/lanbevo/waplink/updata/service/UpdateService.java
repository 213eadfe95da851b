/*
 * Downloads the update APK on a new thread into an app-specific directory, then installs it.
 * Callers set url and versionName with setDownloadInfo before start(). DownloadView gets
 * downloadStarted at once on the calling thread, then progress and either finished or failed
 * through a main-looper handler. After a successful download, the file goes to
 * UpdataConstant.setDownloadFile and the package installer is opened through a FileProvider uri.
 */
package com.lanbevo.waplink.updata.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.lanbevo.waplink.updata.UpdataConstant;
import com.lanbevo.waplink.updata.presenter.DownloadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService {

	private Activity activity;
	private DownloadView downloadView;
	private Handler handler = new Handler(Looper.getMainLooper());
	private String url;
	private String versionName;

	public UpdateService(Activity activity, DownloadView downloadView) {
		this.activity = activity;
		this.downloadView = downloadView;
	}

	public void setDownloadInfo(String url, String versionName, String appName) {
		this.url = url;
		this.versionName = versionName;
	}

	public void start() {
		downloadView.downloadStarted(versionName);
		// getExternalFilesDir returns null when external storage is unavailable, so the cache dir
		// is the fallback.
		File base = activity.getExternalFilesDir(null);
		if (base == null)
			base = activity.getCacheDir();
		final File dir = new File(base, UpdataConstant.getDownloadDir());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final File file = download(dir);
					UpdataConstant.setDownloadFile(file);
					handler.post(new Runnable() {
						@Override
						public void run() {
							downloadView.downloadFinished(file);
							install(file);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							downloadView.downloadFailed();
						}
					});
				}
			}
		}).start();
	}

	private File download(File dir) throws Exception {
		dir.mkdirs();
		File file = new File(dir, UpdataConstant.getDownloadName() + ".apk");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status other than 200 throws, and start turns that into downloadFailed.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode());
			// getContentLength is -1 when the server sends no length; progress then stays at 0.
			long total = conn.getContentLength();
			long done = 0;
			int last = -1;
			byte[] buffer = new byte[8192];
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					// The long arithmetic matters here: 30,000,000 bytes of 60,000,000 gives
					// 3,000,000,000 / 60,000,000 = 50, and that product is beyond the int range.
					final int percent = total > 0 ? (int) (done * 100 / total) : 0;
					// Posting only when the value changes caps updates at about 101, instead of
					// one per 8 KB chunk.
					if (percent != last) {
						last = percent;
						handler.post(new Runnable() {
							@Override
							public void run() {
								downloadView.downloadProgress(percent);
							}
						});
					}
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
		return file;
	}

	private void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The authority must match a FileProvider declared in the manifest. The read grant lets
		// the installer open the content uri.
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(intent);
	}

}
