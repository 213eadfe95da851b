/*
 * Tests the update check that WapLinkMainActivity runs on start against the server's latest
 * version. check() sets that version and a forced flag, launches the activity, then waits for the
 * serial executor and the server's pending work, so any prompt exists when it returns. Three runs
 * cover an older server version with no prompt, an optional update that downloads the APK and
 * opens the installer, and a forced update whose decline finishes the activity.
 */
package com.lanbevo.waplink.updata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanbevo.waplink.activity.WapLinkMainActivity;
import com.lanbevo.waplink.config.ConfigBuilder;
import com.lanbevo.waplink.config.AppWapLinkConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import server.ApiServer;
import server.TestApi;

@RunWith(RobolectricTestRunner.class)
public class UpdataTest {
	ApiServer server = TestApi.server();

	Activity check(String latest, String forced) {
		server.setLatest(latest, forced);
		Activity a = Robolectric.buildActivity(WapLinkMainActivity.class,
				new Intent().putExtra("url", "https://h.example/")).setup().get();
		AtomicBoolean done = new AtomicBoolean();
		// Tasks on SERIAL_EXECUTOR run in order, so this one completes only after every task
		// queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		TestApi.await(done::get);
		TestApi.await(() -> true);
		return a;
	}

	static AlertDialog dialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null unless the latest alert dialog is showing, so a hidden dialog from an
		// earlier run does not count.
		return d != null && d.isShowing() ? d : null;
	}

	@Test
	public void updateCheck() throws Exception {
		ConfigBuilder b = AppWapLinkConfig.getInstance().getBuilder();
		int old = b.getUpdateId();
		// The update id is shared config; finally restores it along with the server version.
		b.setUpdateId(7);
		try {
			check("1.0.0", "0");
			assertNull(dialog());

			Activity a = check("9.9.9", "0");
			dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			TestApi.await(() -> shadowOf(a).peekNextStartedActivity() != null);
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals("application/vnd.android.package-archive", i.getType());
			File apk = UpdataConstant.getDownloadFile();
			assertEquals("content://com.lanrelor.monkey.rubikapp.fileprovider/download/downAppStoreDir/downApp.apk",
					i.getData().toString());
			// The installer receives a content URI, so it needs the read grant flag to open the
			// file.
			assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
			assertTrue(apk.getPath().endsWith("downAppStoreDir/downApp.apk") && apk.length() > 1000);
			assertEquals(100, ((ProgressDialog) ShadowAlertDialog.getLatestAlertDialog()).getProgress());
			assertNull(dialog());

			Activity f = check("9.9.9", "1");
			dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			TestApi.await(f::isFinishing);
		} finally {
			b.setUpdateId(old);
			server.setLatest("9.9.9", "0");
		}
	}

	@Test
	public void requestJson() throws Exception {
		JSONObject o = UpdataConstant.buildRequestJson(RuntimeEnvironment.getApplication());
		// With no session set the session id is empty, and both the client version and version_num
		// carry 1.0.0.
		assertEquals("api.edition", o.getString("api_name"));
		assertEquals("", o.getString("session_id"));
		assertEquals("1.0.0", o.getString("client_version"));
		JSONObject p = o.getJSONObject("params");
		assertEquals("1.0.0", p.getString("version_num"));
		assertEquals(AppWapLinkConfig.getInstance().getUpdateId(), p.getInt("id"));
	}
}
