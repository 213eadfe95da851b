/*
 * Hosts a WebView site inside a configurable header, taking its start, home, finish, action, warn
 * and share settings from a WaplinkEnterModel built from intent extras or saved state. onCreate
 * wires the parts in a fixed order: the model, share, the WebView, the header, intent handling,
 * the dialogs, and last the clients and the first page load. Each finished page is matched against
 * the model's URL lists to pick a homeStatus. setHomeStatus turns that status into header icons,
 * and both the header back button and the hardware back key read it through handleBackPress.
 * goHome loads the home URL and sets clearHistoryPending, so doUpdateVisitedHistory wipes the back
 * stack once home is reached. Deep-link intents can replace the start URL or pass a JSON payload
 * to ActionManager.
 */
package com.lanbevo.waplink.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.config.AppWapLinkConfig;
import com.lanbevo.waplink.model.WaplinkEnterModel;
import com.lanbevo.waplink.task.ShareFinishTask;
import com.lanbevo.waplink.updata.UpdataUtils;
import com.lanbevo.waplink.utils.WebJSUtils;
import com.lanbevo.waplink.utils.WebViewUtils;
import com.lanbevo.waplink.widget.AdvancedWebView;
import com.lanbevo.waplink.widget.DialogHelper;
import com.lanbevo.waplink.widget.InterHosHeader;
import com.tencent.qcloud.suixinbo.manager.ActionManager;
import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WapLinkMainActivity extends BaseWapActivity implements ShareListener
{
    /**
     * Intent action for opening a different page in the running activity; handleIntent takes the
     * target from the "new_url" extra.
     */
    private static final String ACTION_NEW_URL = "com.lanbevo.waplink.activity.WapLinkMainActivity.ACTION_NEW_URL";

    /**
     * homeStatus values chosen per page in onPageFinished and read by the back handlers: DEFAULT
     * steps back through history, HOME and BACK_HOME put the home icon on the back button,
     * EXIT_DIALOG asks for confirmation, CLOSE hides the action button, and ACTION shows the extra
     * button and stops history back.
     */
    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_HOME = 2;
    private static final int STATUS_BACK_HOME = 3;
    private static final int STATUS_EXIT_DIALOG = 4;
    private static final int STATUS_CLOSE = 5;
    private static final int STATUS_ACTION = 6;

    AdvancedWebView webView;
    TextView errorView;

    InterHosHeader header;

    WaplinkEnterModel enterModel;
    /**
     * These fields are only filled when the intent carries loose extras instead of a "model"
     * parcelable. They are copied into enterModel, which the rest of the class reads, and they are
     * left null after a restore from saved state.
     */
    @Deprecated
    String url;
    @Deprecated
    String homeUrl;
    @Deprecated
    String actionUrl;
    @Deprecated
    String finishUrl;
    @Deprecated
    String shareData;
    @Deprecated
    String warnUrls[];
    @Deprecated
    String goHomeUrls[];
    /**
     * Start URL captured in initModel; onPageFinished treats a page with exactly this URL as home.
     */
    String currentUrl;

    // error handle
    Boolean errorOccurred = false;
    // page action flag, handle back or home action, default 1
    int homeStatus = STATUS_DEFAULT;

    /**
     * Page titles keyed by the URL the WebView reported when each title arrived, so onPageFinished
     * can put a page's title back when that page is shown again.
     */
    HashMap<String, String> visitedTitles = new HashMap<>();

    /**
     * Shown by initDialogs for the first load and again on each ordinary page start;
     * onPageFinished dismisses it.
     */
    Dialog loadingDialog;
    Dialog exitDialog;

    WebViewUtils webViewUtils;
    WebJSUtils webJsUtils;

    /**
     * Set to "1" for ghfx.html pages and "0" for fx.html pages just before the share dialog opens,
     * then passed to ShareFinishTask after a successful share.
     */
    String shareType;
    ShareDialog shareDialog;

    /**
     * Time of the last back press that only showed the exit toast; a second press within
     * exitIntervalMs closes the activity.
     */
    private long lastBackTime;
    AppWapLinkConfig config;

    // call webView.clearHistory() should clear goHome url history
    boolean clearHistoryPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_interhos_wap);

        // initModel must run first, because the share, header and web setup all read enterModel or
        // config.
        initModel(savedInstanceState);
        initShare();
        initWebView();
        initHeader();
        if (getIntent() != null)
        {
            // handleIntent runs before initWeb, so webViewUtils is still null here. A deep link
            // only rewrites enterModel.url and homeUrl, and initWeb then loads that URL.
            handleIntent(getIntent());
        }
        // initDialogs must come before initWeb, because the WebViewClient callbacks triggered by
        // the first load show and dismiss loadingDialog.
        initDialogs();
        initWeb();
        UpdataUtils.checkUpdate(this);
    }

    /**
     * Builds enterModel from the "model" parcelable, from loose extras when that parcelable is
     * absent, or from the saved bundle on recreation, and then fills in the defaults.
     */
    private void initModel(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            enterModel = intent.getParcelableExtra("model");
            if (enterModel == null)
            {
                url = intent.getStringExtra("url");
                homeUrl = intent.getStringExtra("home_url");
                actionUrl = intent.getStringExtra("action_url");
                finishUrl = intent.getStringExtra("finish_url");
                shareData = intent.getStringExtra("share_data");
                warnUrls = intent.getStringArrayExtra("warn_urls");
                goHomeUrls = intent.getStringArrayExtra("go_home_urls");

                enterModel = new WaplinkEnterModel();
                enterModel.url = url;
                enterModel.homeUrl = homeUrl;
                enterModel.actionUrl = actionUrl;
                enterModel.shareData = shareData;
                enterModel.warnUrls = warnUrls;
                enterModel.goHomeUrls = goHomeUrls;
                enterModel.finishUrl = finishUrl;
            }
        } else
        {
            enterModel = savedInstanceState.getParcelable("model");
        }
        // A start URL is required unless the intent carries a data URI, which handleIntent later
        // turns into the URL; otherwise an IllegalArgumentException ends creation.
        if ((enterModel.url == null || enterModel.url.isEmpty()) && getIntent().getData() == null)
            throw new IllegalArgumentException("please input url first !");
        // Without an explicit home URL, the start URL is home.
        if (enterModel.homeUrl == null)
            enterModel.homeUrl = enterModel.url;

        currentUrl = enterModel.url;
        // Default marker: any page whose URL contains "action=gohome" gets STATUS_BACK_HOME in
        // onPageFinished.
        if (enterModel.goHomeUrls == null)
        {
            enterModel.goHomeUrls = new String[1];
            enterModel.goHomeUrls[0] = "action=gohome";
        }
        config = AppWapLinkConfig.getInstance();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Once the activity is running, webViewUtils exists, so a deep link both resets the home
        // URL and loads the page at once.
        if (intent != null)
            handleIntent(intent);
    }

    /**
     * Handles two kinds of intent. The ACTION_NEW_URL action loads "new_url" directly; any other
     * intent with a data URI either embeds a web address or carries JSON in its query.
     */
    private void handleIntent(Intent intent)
    {
        if (ACTION_NEW_URL.equals(intent.getAction()))
        {
            String targetUrl = intent.getStringExtra("new_url");
            webView.loadUrl(targetUrl);
        } else
        {

            String scheme = intent.getScheme();
            Uri data = intent.getData();
            System.out.println("scheme:" + scheme);
            if (data != null)
            {
                String parameter = data.getQuery();
                List<String> pathSegments = data.getPathSegments();
                int htmlIndex = data.toString().lastIndexOf("http");
                int dataLength = data.toString().length();
                if (htmlIndex != -1 && dataLength != -1 && htmlIndex < dataLength)
                {
                    String targetUrl = data.toString().substring(htmlIndex,
                            dataLength);
                    // webViewUtils is only set by initWeb, so during onCreate this branch changes
                    // only the model and initWeb loads the page later.
                    if (enterModel == null)
                        enterModel = new WaplinkEnterModel();
                    enterModel.url = targetUrl;
                    enterModel.homeUrl = targetUrl;
                    if (webViewUtils != null)
                    {
                        webViewUtils.homeUrl = targetUrl;
                        webView.loadUrl(targetUrl);
                    }
                } else if (parameter != null)
                {
                    // Backslashes are stripped so that escaped quotes parse, then the text from
                    // the first "{" to the last "}" is taken. For example, d={\"classid\":3}
                    // becomes {"classid":3}, which gives classid 3.
                    parameter = parameter.replace("\\", "");
                    int beginIndex = parameter.indexOf("{");
                    int endIndex = parameter.lastIndexOf("}");
                    if (beginIndex != -1 && endIndex != -1
                            && beginIndex < endIndex)
                    {
                        String json = parameter.substring(beginIndex,
                                endIndex + 1);
                        try
                        {
                            JSONObject jsonObject = new JSONObject(json);
                            // optInt yields 0 when classid is missing or not numeric.
                            int classId = jsonObject.optInt("classid");
                            ActionManager actionManager = ActionManager
                                    .getInstance(this);
                            actionManager.setData(jsonObject);
                            actionManager.setRecordClassId(classId);
                            actionManager.startVideoAction();
                            System.out.println("jsonObject:"
                                    + jsonObject.toString());
                        } catch (JSONException e)
                        {
                            // Malformed JSON is only logged, and no video action starts.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only enterModel survives recreation; initModel reads it back under the same "model" key.
        outState.putParcelable("model", enterModel);
    }

    private void initShare()
    {
        if (!isShareDisabled())
        {
            shareDialog = new ShareDialog(this);
            String shareData = enterModel.shareData;
            // This only runs when isShareDisabled is false, which guarantees an underscore, so the
            // split yields at least two parts. "title_link" gives "title" and "link"; with
            // "a_b_c", parts after the second are not used.
            String[] splitData = shareData.split("_", -1);
            shareDialog.setShareContent(getString(R.string.app_name), splitData[0], splitData[1],
                    R.drawable.ic_launcher);
            shareDialog.setShareListener(this);
        }
    }

    private void initWebView()
    {
        // Stores the package name that AppWapLinkConfig uses for its resource and image directory
        // paths.
        AppWapLinkConfig.packageName = getPackageName();
        webView = (AdvancedWebView) findViewById(R.id.wb_main);
        errorView = (TextView) findViewById(R.id.iv_error);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Network images stay blocked until onPageFinished unblocks them.
        webView.getSettings().setBlockNetworkImage(true);
        webSettings.setDomStorageEnabled(true);
        // app cache of 8 MB in the app's cache directory
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
    }

    private void initHeader()
    {
        header = new InterHosHeader(this);

        // A hidden header gets no listeners at all, so back handling then comes only from the
        // hardware key.
        if (config.isHeaderHidden())
        {
            header.setHidden(true);
        } else
        {
            if (config.getLeftClickListener() != null)
                header.setLeftClickListener(config.getLeftClickListener());
            if (config.getLeftIconRes() != 0)
                header.setLeftIcon(config.getLeftIconRes());
            header.setBackClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    switch (homeStatus)
                    {
                        case STATUS_DEFAULT:
                            handleBackPress();
                            break;

                        // On the home page, pressing back either reloads home or closes the
                        // activity, depending on config.isBackToHome.
                        case STATUS_HOME:
                            if (config.isBackToHome())
                                goHome();
                            else
                                finish();
                            break;

                        case STATUS_BACK_HOME:
                            goHome();
                            break;

                        case STATUS_EXIT_DIALOG:
                            showExitDialog();
                            break;
                        default:
                            handleBackPress();
                    }
                }
            });

            // The extra button's label and its click action both follow isCloseEnabled: it goes
            // home when closing is enabled and finishes otherwise.
            if (config.isCloseEnabled())
            {
                header.setCloseEnabled(true);
                header.setExtraText(getString(R.string.interhos_header_left_extra));
            } else
            {
                header.setCloseEnabled(false);
                header.setExtraText(getString(R.string.interhos_header_left_extra_1));
            }

            header.setExtraClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (config.isCloseEnabled())
                        goHome();
                    else
                        finish();
                }
            });
        }
    }

    private void initDialogs()
    {
        // The confirm button reruns handleBackPress rather than finishing directly.
        exitDialog = DialogHelper.createConfirmDialog(this, getString(R.string.interhos_confirm_mes), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                handleBackPress();
            }
        });
        loadingDialog = DialogHelper.createLoadingDialog(this);
        // Shown immediately to cover the first page load.
        loadingDialog.show();
    }

    private void initWeb()
    {
        initChromeClient();
        initWebClient();
        initErrorClick();

        webViewUtils = new WebViewUtils();
        webViewUtils.setWebView(webView);
        // From here on, goHome, setTargetUrl and the home match in onPageFinished all use
        // webViewUtils.homeUrl, not enterModel.homeUrl.
        webViewUtils.homeUrl = enterModel.homeUrl;
        webJsUtils = new WebJSUtils(this, webView);

        // API 16
        webView.setFindListener(new TestFindListener(this));

        webView.loadUrl(enterModel.url);

    }

    /**
     * Sharing is on only for non-empty shareData that contains an underscore, the separator
     * initShare splits on; shareDialog exists exactly when this returns false.
     */
    final boolean isShareDisabled()
    {
        return enterModel.shareData == null || enterModel.shareData.isEmpty() || !enterModel.shareData.contains("_");
    }

    @Override
    public void onShareStart()
    {

    }

    @Override
    public void onShareComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity)
    {
        // Status code 200 counts as a successful share; shareType comes from the page that opened
        // the dialog.
        if (stCode == 200)
            new ShareFinishTask(this, this).setShareType(shareType).start();
    }

    private void initWebClient()
    {
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description,
                        failingUrl);
                // Both error callbacks only set a flag; onPageFinished reads it to swap the
                // WebView for errorView.
                errorOccurred = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                errorOccurred = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                if (AppWapLinkConfig.debug)
                    Log.v(AppWapLinkConfig.logTag, "onPageStarted'url  = "
                            + url);

                // "ghfx.html" also ends with "fx.html", so the outer test catches both pages and
                // the inner test tells them apart. Share pages skip the loading dialog and the
                // error reset.
                if (!isShareDisabled() && (url.endsWith("fx.html") || url.endsWith("ghfx.html")))
                {
                    if (url.endsWith("ghfx.html"))
                    {
                        shareType = "1";
                    } else
                    {
                        shareType = "0";
                    }
                    shareDialog.show();
                } else if ((url != null) && (url.toUpperCase().endsWith(".PDF")))
                {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (!url.contains("chat-record"))
                {
                    // Reaching any URL that contains finishUrl closes the activity. Every other
                    // page clears the error flag and shows the loading dialog.
                    if (enterModel.finishUrl != null && url.contains(enterModel.finishUrl))
                        finish();
                    else
                    {
                        errorOccurred = false;
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                if (AppWapLinkConfig.debug)
                    Log.v(AppWapLinkConfig.logTag, "onPageFinished'url  = "
                            + url);

                // Unblocks the images blocked in initWebView; the setting stays false for all
                // later pages.
                webView.getSettings().setBlockNetworkImage(
                        false);

                webView.setVisibility(errorOccurred ? View.GONE : View.VISIBLE);
                errorView.setVisibility(errorOccurred ? View.VISIBLE : View.GONE);

                // Restores the title that onReceivedTitle cached for this URL, when that title is
                // not blank.
                if (visitedTitles.get(url) != null
                        && !"".equals(visitedTitles.get(url).trim()))
                {
                    header.setTitle(visitedTitles.get(url));
                }

                if (loadingDialog != null && loadingDialog.isShowing() && WapLinkMainActivity.this != null
                        && !WapLinkMainActivity.this.isFinishing())
                {
                    loadingDialog.dismiss();
                }

                // Status is decided in a fixed order in which later steps override earlier ones.
                // "action=none" wins outright, a goHomeUrls match returns BACK_HOME at once, and a
                // warnUrls match returns EXIT_DIALOG at once; otherwise the home match, the start
                // URL and finally actionUrl may each reset the status.
                if (url.contains("action=none"))
                {
                    setHomeStatus(STATUS_ACTION);
                } else
                {
                    if (enterModel.goHomeUrls != null
                            && enterModel.goHomeUrls.length > 0)
                    {
                        for (int i = 0; i < enterModel.goHomeUrls.length; i++)
                        {
                            if (url.contains(enterModel.goHomeUrls[i]))
                            {
                                setHomeStatus(STATUS_BACK_HOME);
                                return;
                            } else
                            {
                                setHomeStatus(STATUS_DEFAULT);
                            }
                        }
                    }
                    if (enterModel.warnUrls != null
                            && enterModel.warnUrls.length > 0)
                    {
                        for (int i = 0; i < enterModel.warnUrls.length; i++)
                        {
                            if (url.contains(enterModel.warnUrls[i]))
                            {
                                setHomeStatus(STATUS_EXIT_DIALOG);
                                return;
                            } else
                            {

                                setHomeStatus(STATUS_DEFAULT);
                            }
                        }
                    }
                    if (config.isHomeOnly())
                    {
                        if (webViewUtils.homeUrl != null
                                && url.equals(webViewUtils.homeUrl))
                            setHomeStatus(STATUS_HOME);
                        else
                            setHomeStatus(STATUS_DEFAULT);
                    } else
                    {
                        if (webViewUtils.homeUrl != null
                                && url.contains(webViewUtils.homeUrl))
                            setHomeStatus(STATUS_HOME);
                        else
                            setHomeStatus(STATUS_DEFAULT);
                    }

                    // The exact start URL always counts as home, even when homeUrl differs.
                    if (currentUrl != null && url.equals(currentUrl))
                        setHomeStatus(STATUS_HOME);

                    // actionUrl pages get STATUS_CLOSE only while the action button is enabled,
                    // and this overrides any home status set above.
                    if (enterModel.actionUrl != null
                            && url.contains(enterModel.actionUrl)
                            && config.isActionEnabled())
                        setHomeStatus(STATUS_CLOSE);

                }

            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url,
                                               boolean isReload)
            {
                super.doUpdateVisitedHistory(view, url, isReload);
                // goHome sets this flag. Clearing history once the home page is recorded makes
                // canGoBack false there, so handleBackPress moves on to its close branches.
                if (clearHistoryPending)
                {
                    clearHistoryPending = false;
                    try
                    {
                        // Exceptions from clearHistory are only logged.
                        webView.clearHistory();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url)
            {
                // All link navigation goes through webViewUtils.handleUrl; returning true stops
                // the WebView from loading the URL itself.
                webViewUtils.handleUrl(webJsUtils, view, url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              String url)

            {
                // Below Honeycomb nothing is intercepted. Otherwise webViewUtils may replace the
                // default response, and on IOException the default response is kept.
                WebResourceResponse response = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    response = super.shouldInterceptRequest(view, url);
                    try
                    {
                        response = webViewUtils.interceptRequest(WapLinkMainActivity.this, response, url);
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                return response; // return null to allow WebView to download
                // the content directly
            }
        });
    }

    private void initErrorClick()
    {
        errorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The reload fires onPageStarted again, which clears errorOccurred for ordinary
                // pages, so a successful retry shows the WebView.
                webView.reload();
            }
        });
    }

    private void initChromeClient()
    {
        webView.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                // Titles are cached under view.getUrl(), the key that onPageFinished later looks
                // up; a blank title falls back to the default header title.
                visitedTitles.put(view.getUrl(), title);
                header.setTitle(title);
                if ("".equals(header.getTitle().trim()))
                {
                    header.setTitleRes(R.string.interhos_header_title);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 reloads the current page by loading its URL again; every other result
        // goes to AdvancedWebView.onActivityResult.
        if (resultCode == 1002)
        {
            String url = webView.getUrl();
            webView.loadUrl(url);
        } else
        {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registered in initWeb to receive find-in-page results; its callback is empty.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public class TestFindListener implements WebView.FindListener
    {
        private Context context;

        public TestFindListener(Context context)
        {
            this.context = context;
        }

        @Override
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting)
        {

        }
    }

    /**
     * Stores the status that both back handlers read and restyles the header to match. The default
     * branch restores the back arrow icons and shows the action button only when config enables
     * it.
     */
    private void setHomeStatus(int status)
    {
        if (AppWapLinkConfig.debug)
            Log.v(AppWapLinkConfig.logTag, "setHomeStatus = " + status);

        homeStatus = status;
        switch (status)
        {
            // Home pages show the home icon on the back button, and show the extra button only
            // when closing is enabled.
            case STATUS_HOME:
                if (config.isCloseEnabled())
                    header.setExtraVisible(true);
                else
                    header.setExtraVisible(false);
                header.setBackIcon(R.drawable.bg_interhos_home_unselect);
                break;

            case STATUS_BACK_HOME:
                header.setExtraVisible(false);
                header.setBackIcon(R.drawable.bg_interhos_home_unselect);
                break;

            case STATUS_CLOSE:
                header.setActionVisible(false);
                break;

            case STATUS_ACTION:
                header.setExtraVisible(true);
                break;
            default:

                if (!config.isActionEnabled())
                {
                    header.setActionVisible(false);
                } else
                {
                    header.setActionVisible(true);
                }
                header.setExtraVisible(false);
                header.setBackIcon(R.drawable.bg_interhos_back_unselect);
                header.setActionIcon(R.drawable.bg_interhos_action_unselect);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // The back key is routed through handleBackPress; every key returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            handleBackPress();
            return false;
        }

        return false;
    }

    /**
     * Priority order: BACK_HOME goes home; EXIT_DIALOG opens the dialog if it is not already open;
     * then WebView history is used unless the page is STATUS_ACTION; last, isCloseEnabled chooses
     * between a double-press exit and finishing at once.
     */
    final void handleBackPress()
    {
        if (AppWapLinkConfig.debug)
            Log.v(AppWapLinkConfig.logTag, "homeActionFalg = " + homeStatus);

        if (homeStatus == STATUS_BACK_HOME)
        {
            goHome();
        } else if (homeStatus == STATUS_EXIT_DIALOG && exitDialog != null && !exitDialog.isShowing())
        {
            showExitDialog();
        } else if (webView.canGoBack() && homeStatus != STATUS_ACTION)
        {
            webView.goBack();
        } else if (config.isCloseEnabled())
        {
            long timeNow = System.currentTimeMillis();
            // With exitIntervalMs at 3000, a press at t=10000 only shows the toast and stores the
            // time. Another press at t=12500 finishes, while one at t=13500 shows the toast again.
            if (timeNow - lastBackTime < AppWapLinkConfig.exitIntervalMs)
            {
                finish();
            } else
            {
                lastBackTime = timeNow;
                Toast.makeText(this, R.string.interhos_exit_tip, Toast.LENGTH_LONG).show();
            }
        } else
        {
            finish();
        }
    }

    /**
     * Changes the target of goHome and of the home match in onPageFinished. Null or empty values
     * are ignored, and webViewUtils must already exist, so this only works after initWeb.
     */
    public void setTargetUrl(String targetUrl)
    {
        if (targetUrl != null && !targetUrl.isEmpty())
            webViewUtils.homeUrl = targetUrl;
    }

    final void goHome()
    {
        // The flag is set before loading, so doUpdateVisitedHistory clears history once the home
        // page is recorded.
        clearHistoryPending = true;
        webView.loadUrl(webViewUtils.homeUrl);
    }

    final void showExitDialog()
    {
        if (exitDialog != null && !exitDialog.isShowing())
        {
            exitDialog.show();
        }
    }

    /**
     * Reports an image URL back to the page: the JS callback named by proCallback receives
     * {"R":200,"imageUrl":...} through webJsUtils.
     */
    public void sendImageResult(String imageUrl, String proCallback)
    {
        JSONObject data = new JSONObject();
        try
        {
            data.put("R", 200);
            data.put("imageUrl", imageUrl);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        webJsUtils.sendCallback(proCallback, data);
    }
}
