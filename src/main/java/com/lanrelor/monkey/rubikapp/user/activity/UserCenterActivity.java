/*
 * Shows the user center: a header whose right icon reflects unread news and opens the news list, a
 * list of function entries, and two fixed rows for account management and settings. onCreate sets
 * the layout, finds the views, wires the rows and then loads functions. The list first shows local
 * defaults and is later replaced by the server list. Both results go through onLoadFinish, which
 * builds a fresh adapter each time. Every onResume while logged in refetches the tip data and
 * redraws the news icon.
 */
package com.lanrelor.monkey.rubikapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.lanbevo.lanrelor.httpclient.base.BaseLoadingActivity;
import com.lanbevo.lanrelor.httpclient.builder.RequestBuilder;
import com.lanbevo.lanrelor.httpclient.builder.RequestPagerBuilder;
import com.lanbevo.lanrelor.httpclient.inter.RequestFinish;
import com.lanbevo.lanrelor.httpclient.inter.RequestHttpException;
import com.lanbevo.lanrelor.httpclient.request.AbsAppHttpRequest;
import com.lanbevo.lanrelor.rubikui.widget.HeaderView;
import com.lanrelor.monkey.rubikapp.R;
import com.lanrelor.monkey.rubikapp.adapter.AdapterSBSingleLineText;
import com.lanrelor.monkey.rubikapp.adapter.AdapterViewHolderSet;
import com.lanrelor.monkey.rubikapp.home.HomeFirstPageActivity;
import com.lanrelor.monkey.rubikapp.model.HomePageModel;
import com.lanrelor.monkey.rubikapp.user.model.UserFunctionModel;
import com.lanrelor.monkey.rubikapp.utils.FullyLinearLayoutManager;
import com.lanrelor.monkey.rubikapp.utils.ImageUtils;
import com.lanrelor.monkey.rubikapp.utils.UserFunctionParamsUtils;
import com.lanrelor.monkey.rubikapp.utils.UserUtils;
import com.lanrelor.monkey.rubikapp.widget.ScrollRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心
 */
public class UserCenterActivity extends BaseLoadingActivity<ArrayList<UserFunctionModel>> {

    /**
     * Created in initViews and reused by every updateNewsIcon call, so the icon always shows the
     * latest count passed in.
     */
    HeaderView headerView;
    ScrollRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns views only from
        // the content that has been set.
        setContentLayout(R.layout.layout_sb_user_center);
        initViews();
        initClickListeners();
        // Runs after initViews because onLoadFinish sets its adapter on recyclerView, which
        // initViews assigns.
        loadFunctions();
    }

    private void initViews() {
        headerView = new HeaderView(this).setTitle(R.string.user_center).setRightVisible(true);
        recyclerView = (ScrollRecyclerView) findViewById(R.id.rclv);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Starts from the count already held in HomeFirstPageActivity.newsCount; onResume may
        // replace it with a count from the server.
        updateNewsIcon(HomeFirstPageActivity.newsCount);
    }

    /**
     * Any count above zero picks the unread icon, and zero or below picks the read one. The click
     * listener is replaced on every call, so repeated calls still leave a single listener.
     */
    private void updateNewsIcon(long news) {
        if (news > 0) {
            headerView.setRightIcon(R.drawable.ico_home_page_news);
        } else {
            headerView.setRightIcon(R.drawable.ico_home_page_news_read);
        }
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserCenterActivity.this, NewsListActivity.class));
            }
        });
    }

    private void loadFunctions() {
        // The defaults are shown at once so the list is not empty while the request is pending.
        // When the request finishes, its result replaces them through onLoadFinish.
        onLoadFinish(UserFunctionParamsUtils.getDefaultFunctions(this));
        new RequestPagerBuilder(this, this).api("Z013001")
                .param("dynamic_func", "02")
                .setParse(new RequestPagerBuilder.RequestPagerParse<UserFunctionModel>() {
                    @Override
                    public List<UserFunctionModel> parse(JSONArray jsonArray_tip, JSONArray jsonArray, JSONObject jsonObject) throws Exception {
                        // Only the middle array is read. Each entry is taken with optJSONObject,
                        // which gives null for an entry that is not an object, and that null goes
                        // to the UserFunctionModel constructor unchanged. An empty array gives an
                        // empty list.
                        ArrayList<UserFunctionModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new UserFunctionModel(jsonArray.optJSONObject(i)));
                        }
                        return list;
                    }
                }).setFinish(new RequestPagerBuilder.RequestPagerFinish<UserFunctionModel>() {
            @Override
            public void onFinish(List<UserFunctionModel> list) {
                // The cast holds as long as the list reaching here is the ArrayList built by parse
                // above.
                UserCenterActivity.this.onLoadFinish((ArrayList<UserFunctionModel>) list);
            }
        }).request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip data is fetched on every resume, so the icon is updated after returning from the
        // news list. Logged-out users keep the initial icon.
        if (UserUtils.isLoggedIn(this)) {
            loadTipInfo();
        }
    }

    private void initClickListeners() {
        findViewById(R.id.lisltv_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserCenterActivity.this, UserManagerActivity.class));
            }
        });
        findViewById(R.id.lisltv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserCenterActivity.this, SettingActivity.class));
            }
        });
    }

    private void loadTipInfo() {
        new RequestBuilder(this, this).api("PatientHP")
                .param("module", "tip")
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject data) {
                        return new HomePageModel(data);
                    }
                }).setFinish(new RequestFinish<HomePageModel>() {
            @Override
            public void onFinish(HomePageModel model) {
                updateNewsIcon(model.newsCount);
            }
        }).setHttpException(new RequestHttpException() {
            // Nothing is done here on an HTTP error, so the icon keeps its current state.
            @Override
            public void onException(Activity activity, AbsAppHttpRequest request) {
            }
        })
                .request();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadError(Message msg) {

    }

    @Override
    public void onLoadFinish(ArrayList<UserFunctionModel> list) {
        // A new adapter is set on every call, so the server list fully replaces the default
        // adapter rather than merging with it. The same list is passed both as the data and as the
        // last argument.
        recyclerView.setAdapter(new AdapterSBSingleLineText<UserFunctionModel>(this, list, new int[]{R.layout.list_item_sb_single_line_text_image}, list) {

            @Override
            public void initViewHolder(View v, AdapterViewHolderSet viewHolderSet) {

            }

            @Override
            public void bindData(AdapterViewHolderSet holderSet, UserFunctionModel data, int position) {
                holderSet.setText(R.id.listtiv_tv, data.name);
                ImageUtils.loadImage(holderSet.getView(R.id.listtiv_tv), data.img, R.drawable.ico_home_default);
            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses type 0, which matches the single layout given in the array above.
                return 0;
            }
        });
    }
}
