/*
 * Shows the web page named by a WaplinkEnterModel in a WebView, with a header whose buttons change
 * per page and an optional share dialog. The model arrives through newInstance arguments and
 * survives recreation through saved state. onViewCreated runs its setup in a fixed order: activity
 * and config first, then default URL, share dialog, views, dialogs and finally the WebView clients
 * and first load. The WebViewClient shows the loading dialog when a page starts and records
 * errors. When a page finishes it picks a header mode from group, filter and home URL matches. The
 * chrome client caches titles per URL so revisited pages get their title back.
 */
package com.lanbevo.waplink.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.config.AppWapLinkConfig;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanbevo.waplink.task.ShareFinishTask;
import com.lanbevo.lanrelor.rubikui.utils.ViewUtils;
import com.lanbevo.waplink.utils.WebJSUtils;
import com.lanbevo.waplink.utils.WebViewUtils;
import com.lanbevo.waplink.widget.AdvancedWebView;
import com.lanbevo.waplink.widget.DialogHelper;
import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WapLinkMainFragment extends BaseWapFragment implements ShareListener {

	public static final String TAG = "WapLinkMainFragment";
	private static final String ACTION_NEW_URL = "com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL";

	AdvancedWebView webView;

	View headerLayout;
	TextView errorView;
	TextView titleView;
	ImageButton leftButton;
	ImageButton rightButton;

	WaplinkEnterModel enterModel;

	@Deprecated
	String pendingUrl;
	@Deprecated
	String pendingTag;
	@Deprecated
	String pendingTitle;
	@Deprecated
	String pendingName;
	@Deprecated
	String[] pendingUrls;
	@Deprecated
	String[] pendingNames;

	/**
	 * Stores the model under "model", the same key onCreate and onSaveInstanceState read and
	 * write, so it survives fragment recreation.
	 */
	public static WapLinkMainFragment newInstance(WaplinkEnterModel enterModel) {
		WapLinkMainFragment fragment = new WapLinkMainFragment();
		Bundle args = new Bundle();
		args.putParcelable("model", enterModel);// waplink model 传递链接/分享内容
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Header modes, set after a page has finished loading: {@link #MODE_NORMAL},
	 * {@link #MODE_HOME}, {@link #MODE_GROUP_HIT}, {@link #MODE_FILTER_HIT}
	 */
	private static final int MODE_NORMAL = 1,
			/** 当前页面为首页 */
			MODE_HOME = 2,
			/** URL matches an entry of the group list */
			MODE_GROUP_HIT = 3,
			/** URL matches an entry of the filter list */
			MODE_FILTER_HIT = 4;
	// Share type reported after a successful share, "1" or "0"
	String shareType;
	// activity
	Activity activity;
	AppWapLinkConfig config;
	/**
	 * Loading status
	 */
	Boolean hasError = false;
	/**
	 * Dialogs
	 */
	Dialog loadingDialog;
	ShareDialog shareDialog;
	Dialog confirmDialog;
	/**
	 * Utils
	 */
	WebViewUtils webViewUtils;
	WebJSUtils jsUtils;
	/**
	 * @see #MODE_FILTER_HIT
	 * @see #MODE_GROUP_HIT
	 * @see #MODE_HOME
	 * @see #MODE_NORMAL
	 */
	int currentMode = MODE_NORMAL;
	/**
	 * Page titles by URL
	 */
	HashMap<String, String> pageTitles = new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the model comes from the newInstance arguments, after recreation from
		// saved state; fillDefaultUrl and everything after it need it non-null.
		if (savedInstanceState == null) {
			Bundle arguments = getArguments();
			if (arguments != null) {
				enterModel = arguments.getParcelable("model");
			}
		} else {
			enterModel = savedInstanceState.getParcelable("model");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_interhos_wap, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		config = AppWapLinkConfig.getInstance();
		// Every init step below uses activity, so it must be set before them.
		if (getActivity() != null) {
			activity = getActivity();
		}
		// Must run before initWebView, which copies homeUrl into WebViewUtils.
		fillDefaultUrl();// 补全默认路径
		initShareDialog();
		initViews(view);// ui的样式
		initDialogs();
		initWebView();
	}

	private void fillDefaultUrl() {
		// With no homeUrl the entry URL serves as home, so loadHome and MODE_HOME detection fall
		// back to the first page.
		if (enterModel.homeUrl == null) {
			enterModel.homeUrl = enterModel.url;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("model", enterModel);
	}

	/** 有分享信息时创建分享弹窗 */
	private void initShareDialog() {
		// Only runs when shareData contains "_", so split always yields at least two parts; the -1
		// limit keeps empty parts, e.g. "a_" gives ["a", ""], and "a_b_c" passes "a" and "b" while
		// "c" is ignored.
		if (!hasNoShareInfo()) {
			// 点击链接分享时出现弹窗
			shareDialog = new ShareDialog(activity);
			String[] split = enterModel.shareData.split("_", -1);
			shareDialog.setShareContent(getActivity().getString(R.string.app_name), split[0],
					split[1], R.drawable.ic_launcher);
			shareDialog.setShareListener(this);
		}
	}

	// 控制ui显示
	private void initViews(View view) {
		// Writes a static field on the config class, visible to any code reading
		// AppWapLinkConfig.packageName.
		AppWapLinkConfig.packageName = activity.getPackageName();
		webView = (AdvancedWebView) view.findViewById(R.id.wb_main);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 = 8 MiB of app cache, kept in the app's cache directory.
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = activity.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);

		headerLayout = view.findViewById(R.id.layout_wap_header);
		errorView = (TextView) view.findViewById(R.id.iv_error);
		titleView = (TextView) view.findViewById(R.id.tv_header_title);
		leftButton = (ImageButton) view.findViewById(R.id.ibtn_left_small);
		rightButton = (ImageButton) view.findViewById(R.id.ibtn_right_small);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConfirmDialog();
			}
		});
		// A configured JS UI listener replaces the default right-button action of reloading home.
		if (config.getJsUiListener() != null) {
			rightButton.setOnClickListener(config.getJsUiListener());
		} else {
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadHome();
				}
			});
		}
		// header background
		int leftIconRes = config.getLeftIconRes();
		// 0 means no resource is configured, and the header keeps its layout background.
		if (leftIconRes != 0) {
			headerLayout.setBackgroundResource(leftIconRes);
		}
	}

	/**
	 * Drops back history once the new load starts, so goBack does not reach earlier pages; does
	 * nothing before onViewCreated has set webView.
	 */
	public void loadUrl(String url) {
		if (webView != null) {
			webView.loadUrl(url);
			webView.clearHistory();
		}
	}

	private void initDialogs() {
		// Shown at once to cover the first load; onPageStarted shows it again and onPageFinished
		// dismisses it.
		loadingDialog = DialogHelper.createLoadingDialog(activity);
		loadingDialog.show();
		// 返回时确认
		confirmDialog = DialogHelper.createConfirmDialog(activity,
				getString(R.string.interhos_confirm_mes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				});
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initWebView() {
		// Clients are installed before the URL check; with a null or blank URL nothing loads and
		// webViewUtils and jsUtils stay null.
		initWebChromeClient();
		initWebViewClient();
		if (enterModel.url == null || enterModel.url.trim().length() <= 0)
			return;
		// Init Utils
		webViewUtils = new WebViewUtils();
		webViewUtils.setWebView(webView);
		webViewUtils.homeUrl = enterModel.homeUrl;
		jsUtils = new WebJSUtils(activity, webView);
		webView.loadUrl(enterModel.url);

	}

	/**
	 * True when shareData is null, empty or lacks "_"; shareDialog is created exactly when this
	 * returns false.
	 */
	final boolean hasNoShareInfo() {
		return enterModel.shareData == null || "".equals(enterModel.shareData)
				|| !enterModel.shareData.contains("_");
	}

	@Override
	public void onShareStart() {

	}

	@Override
	public void onShareComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// Only status 200 counts as success; the task gets the shareType set by the last share
		// page that started.
		if (stCode == 200) {
			new ShareFinishTask(activity, this).setShareType(shareType).start();
		}
	}

	private void initWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Read in onPageFinished; onPageStarted resets it only for pages that are not
				// share pages.
				hasError = true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// 截取fx页面开启分享功能
				if (!hasNoShareInfo()
						&& (url.endsWith("fx.html") || url.endsWith("ghfx.html"))) {
					if (url.endsWith("ghfx.html")) {
						shareType = "1";
					} else {
						shareType = "0";
					}
					shareDialog.show();
				} else {
					hasError = false;
					loadingDialog.show();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Exactly one of the web view and the error view is visible after each page.
				webView.setVisibility(hasError ? View.GONE : View.VISIBLE);
				errorView.setVisibility(hasError ? View.VISIBLE : View.GONE);
				// Title comes from the map filled by onReceivedTitle; a URL never titled yields
				// null and clears the header text.
				titleView.setText(pageTitles.get(url));
				// Resets the left button before the mode logic, which may hide it again.
				ViewUtils.setGone(leftButton, false);
				// Substring match: each miss before a hit sets MODE_NORMAL. With groupPages {"a",
				// "b"} and url ".../b.html", i=0 sets NORMAL and i=1 sets GROUP_HIT and stops.
				if (enterModel.groupPages != null && enterModel.groupPages.length > 0) {
					// Group
					for (int i = 0; i < enterModel.groupPages.length; i++) {
						if (url.contains(enterModel.groupPages[i])) {
							switchMode(MODE_GROUP_HIT);
							break;
						} else {
							switchMode(MODE_NORMAL);
						}
					}
				}
				// Group hits take precedence; filter pages are only checked when no group entry
				// matched.
				if (currentMode != MODE_GROUP_HIT && enterModel.filterPages != null && enterModel.filterPages.length > 0) {
					// Filter
					for (int i = 0; i < enterModel.filterPages.length; i++) {
						if (url.contains(enterModel.filterPages[i])) {
							switchMode(MODE_FILTER_HIT);
							break;
						} else {
							switchMode(MODE_NORMAL);
						}
					}
				}
				// An exact match on the home URL overrides both hit modes; otherwise NORMAL is set
				// unless a hit mode is current.
				if (webViewUtils.homeUrl != null
						&& url.equals(webViewUtils.homeUrl)) {
					switchMode(MODE_HOME);
				} else if (currentMode != MODE_GROUP_HIT && currentMode != MODE_FILTER_HIT) {
					switchMode(MODE_NORMAL);
				}
				if (loadingDialog != null && loadingDialog.isShowing()
						&& WapLinkMainFragment.this != null) {
					loadingDialog.dismiss();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true means the WebView never loads the URL by itself;
				// WebViewUtils.handleUrl decides what happens.
				webViewUtils.handleUrl(jsUtils, view, url);
				return true;
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view,
					String url) {
				WebResourceResponse response = null;
				// Below Honeycomb null is returned and the WebView loads normally. Otherwise
				// WebViewUtils may replace the default response, and on IOException the default
				// response is kept.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					response = super.shouldInterceptRequest(view,
							url);
					try {
						response = webViewUtils.interceptRequest(activity,
								response, url);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return response;
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to AdvancedWebView for requests it started from the page.
		webView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 根据模式更新标题栏按钮
	 */
	private void switchMode(int mode) {
		// Stored so onPageFinished can tell whether a hit mode is already set. HOME and GROUP_HIT
		// share one header: right button hidden, home icon on the left. NORMAL and FILTER_HIT (via
		// default) show a back icon on the left and a home icon on the right. The right button is
		// made visible only when actions are disabled, otherwise its visibility is left as it was.
		currentMode = mode;
		switch (mode) {
		case MODE_HOME:
		case MODE_GROUP_HIT:
			ViewUtils.setGone(rightButton, true);
			if (config.isCloseEnabled()) {
				ViewUtils.setGone(leftButton, true);
			} else {
				ViewUtils.setGone(leftButton, false);
			}
			leftButton.setImageResource(R.drawable.bg_interhos_home_unselect);
			break;
		case MODE_NORMAL:
		default:
			if (!config.isActionEnabled()) {
				ViewUtils.setGone(rightButton, false);
			}
			leftButton.setImageResource(R.drawable.bg_interhos_back_unselect);
			rightButton
					.setImageResource(R.drawable.bg_interhos_home_unselect);
			break;
		}
	}

	private void initWebChromeClient() {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Updates the header now and caches the title under the current URL for
				// onPageFinished.
				titleView.setText(title);
				pageTitles.put(view.getUrl(), title);
			}

		});
	}

	final void goBack() {
		// No-op at the start of history.
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	final void loadHome() {
		webView.loadUrl(enterModel.homeUrl);
		webView.clearHistory();
	}

	final void showConfirmDialog() {
		// Guard keeps an already visible dialog from being shown again.
		if (confirmDialog != null && !confirmDialog.isShowing()) {
			confirmDialog.show();
		}
	}

	/**
	 * 返回图片信息
	 * 
	 * @param imageUrl
	 *            image URL sent to the page
	 * @param tag
	 *            Represents webpage's request tag
	 */
	public void sendImageResult(String imageUrl, String tag) {
		// Payload is {"R":200,"imageUrl":imageUrl}, delivered to the page callback registered
		// under tag.
		JSONObject toJS = new JSONObject();
		try {
			toJS.put("R", 200);
			toJS.put("imageUrl", imageUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		jsUtils.sendCallback(tag, toJS);
	}
}
