/*
 * Developer page that lists a fixed set of backend environments and switches the app to the one
 * tapped. The list is built in code, and the highlighted row comes from matching each entry's url
 * against RetrofitManager's current base url. A tap saves the entry's code in preferences and
 * passes it to ConstantService and Html5Url. It then clears RetrofitManager's cache, logs out,
 * finishes every activity and starts MainActivity.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.adapter.ServerUrlAdapter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

import java.util.ArrayList;
import java.util.List;

public class ServerSetPage<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {
    private ServerUrlAdapter serverAdapter;
    private RecyclerView serverList;

    public ServerSetPage(Activity activity) {
        // The activity serves as both activity and context, and false is passed for isSave.
        super(activity, activity, false);
    }

    /**
     * Seven entries. Their codes are not consecutive, and the code, not the url, is what gets
     * saved and passed on. In this class the url is used only to mark the selected row.
     */
    private List<ServerEntry> buildServerList() {
        List<ServerEntry> list = new ArrayList<ServerEntry>();
        list.add(new ServerEntry(1001, "开发环境", "https://dev-api.app.example/"));
        list.add(new ServerEntry(1009, "国外开发环境", "https://usa-dev-api.app.example/"));
        list.add(new ServerEntry(1006, "公测环境", "https://uat-api.app.example/"));
        list.add(new ServerEntry(1010, "国外公测环境", "https://usa-uat-api.app.example/"));
        list.add(new ServerEntry(1007, "生产环境", "https://api.app.example/"));
        list.add(new ServerEntry(1011, "国外生产环境", "https://usa-api.app.example/"));
        list.add(new ServerEntry(1012, "生产预发布环境", "https://pre-api.app.example/"));
        return list;
    }

    public void initData() {
        this.serverAdapter = new ServerUrlAdapter(getContext());
        this.serverAdapter.setOnItemClickListener(this);
        this.serverList = (RecyclerView) findViewById(R.id.serverRecyclerView);
        this.serverList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.serverList.setAdapter(this.serverAdapter);
        List<ServerEntry> serverList = buildServerList();
        this.serverAdapter.setDataList(serverList);
        // Marks the row whose url matches the base url currently in use.
        this.serverAdapter.setSelectedUrl(RetrofitManager.getBaseUrl());
    }

    public void initView() {
        mTitleType1.setTitle("Server Set");
    }

    public void onClick(View view) {
        // Only the back icon is handled here, and it just closes the page.
        if (R.id.backIv == view.getId()) {
            finish();
        }
    }

    public void onItemClick(View view, int position) {
        ServerEntry entry = this.serverAdapter.getItem(position);
        this.serverAdapter.setSelectedUrl(entry.url);
        int serverFlag = entry.envCode;
        // store the chosen environment, reset the session and restart from the main screen
        AppApplication.getInstance().getPreferenceManager().putInt("server_url_flag", serverFlag);
        ConstantService.setDevelop(serverFlag);
        Html5Url.setEnv(serverFlag);
        RetrofitManager.clearCache();
        logout();
        ActivityStack.getInstance().finishAll();
        startActivity(MainActivity.class);
    }

    public void setListener() {
    }

    /**
     * One selectable environment: the code that gets stored and passed on, a display label and the
     * base url used for matching.
     */
    public static class ServerEntry {
        public int envCode;
        public String label;
        public String url;

        public ServerEntry(int envCode, String label, String url) {
            this.envCode = envCode;
            this.label = label;
            this.url = url;
        }
    }
}
