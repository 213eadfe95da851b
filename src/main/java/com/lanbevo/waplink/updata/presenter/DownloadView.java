/*
 * Callbacks that UpdateService posts to the main thread; percent runs from 0 to 100.
 */
package com.lanbevo.waplink.updata.presenter;

import java.io.File;

public interface DownloadView {

	void downloadStarted(String versionName);

	void downloadProgress(int percent);

	void downloadFinished(File file);

	void downloadFailed();

}
