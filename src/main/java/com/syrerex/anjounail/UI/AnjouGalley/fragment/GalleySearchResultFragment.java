/*
 * Shows image search results for one keyword in a four-column grid, fetched through
 * AlbumSearchPresenter 24 at a time with paging. The screen switches between a results mode
 * (searchBackView and contentView shown) and an edit mode (searchView shown). A keyword submitted
 * from edit mode returns to results mode and restarts at page 1. keyword and page are shared
 * state: search() reads both, its success callback advances page after a full page, and onRefresh
 * and the editor action reset it to 1. setKeyword must come before initView for the keyword to
 * appear in the text fields.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleyCollectActivity;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GalleySearchResultFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private Button emptyButton;
    private ImageUrlAdapter adapter;
    /**
     * Next page to request, starting at 1; it is advanced only after a page comes back full.
     */
    private int page = 1;
    /**
     * A reply of exactly this size is taken to mean more pages may follow.
     */
    private int pageSize = 24;
    private EditText searchEdit;
    private ImageView clearButton;
    private View searchView, searchBackView;
    private View contentView;

    private TextView searchTextView;
    private String keyword;
    private TextView foundCountText;

    public GalleySearchResultFragment(Activity context) {
        super(context, context, false);
    }

    @Override
    public void initData() {
        // The search runs even when offline, and the dialog is shown as well; with an empty
        // keyword search() does nothing.
        search();
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
        }
    }

    @Override
    public void initView() {
        searchEdit = (EditText) findViewById(R.id.searchEt);
        searchTextView = (TextView) findViewById(R.id.searchTv);
        clearButton = (ImageView) findViewById(R.id.delIv);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_search_empty);
        emptyButton = (Button) findViewById(R.id.btn_search_empty);
        if (keyword != null) {
            searchEdit.setText(keyword);
            searchTextView.setText(keyword);
        }

        searchView = findViewById(R.id.searchView);
        searchBackView = findViewById(R.id.searchBackView);
        // Starts in results mode, with the search bar hidden.
        searchView.setVisibility(View.GONE);
        searchBackView.setVisibility(View.VISIBLE);
        contentView = findViewById(R.id.contentLayout);

        foundCountText = (TextView) findViewById(R.id.foundCountTv);
        foundCountText.setVisibility(View.VISIBLE);
        mView = getActivity().getWindow().getDecorView();
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new ImageUrlAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));
        // Offline, the empty layout with its retry button is shown from the start; a later
        // successful search hides it.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All three close controls leave edit mode without searching, and keyword keeps its
            // previous value.
            case R.id.closeIv:
            case R.id.cancelTv:
            case R.id.closeTv:
                searchBackView.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                KeyboardUtils.hideSoftInput(getActivity(), searchEdit);
                break;
            case R.id.backIv:
                startActivity(MainActivity.class);
                break;
            case R.id.likeIv:
                // The collection page opens only for a logged-in user; otherwise the tap does
                // nothing here.
                if (isLogined()) {
                    AnjouGalleyCollectActivity.start(getContext());
                }
                //收藏
                break;
            case R.id.searchLayout://搜索
                searchView.setVisibility(View.VISIBLE);
                searchBackView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                // Runs 100 ms after the visibility change. It puts the cursor at the end of the
                // text, or at 0 when there is none, then focuses the field and shows the keyboard.
                delay(100, new Runnable() {
                    @Override
                    public void run() {
                        searchEdit.setSelection(searchEdit.getText() == null ? 0 : searchEdit.getText().length());
                        searchEdit.requestFocus();
                        KeyboardUtils.showSoftInput(searchEdit, getContext());
                    }
                });
                break;
            // Retry: offline it only shows the dialog; online it searches again at the current
            // page without resetting it.
            case R.id.btn_search_empty:
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    break;
                }
                search();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast requires the adapter's list to be an ArrayList.
        showImagePreView((ArrayList<ImageUrl>) adapter.getDataList(), position);
    }

    @Override
    public void onLoadMore() {
        // page was already advanced by the last full reply, so this fetches the following page.
        search();
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        search();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.closeIv, this);
        setOnClick(R.id.backIv, this);
        setOnClick(R.id.likeIv, this);
        setOnClick(R.id.cancelTv, this);
        setOnClick(R.id.closeTv, this);
        setOnClick(R.id.searchLayout, this);
        setOnClick(R.id.btn_search_empty, this);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
                // Only the IME search action is handled. Blank input is consumed and leaves
                // keyword and results unchanged. true is returned in every case, so the editor
                // action is always consumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String key = textView.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        return true;
                    }
                    keyword = key;
                    searchTextView.setText(keyword);
                    searchView.setVisibility(View.GONE);
                    searchBackView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    // A new keyword starts from page 1, so the first reply replaces the grid
                    // instead of being appended to it.
                    page = 1;
                    search();
                }
                return true;
            }
        });
        new ClearableEditWatcher(searchEdit, clearButton)
                .setTextListener(new ClearableEditWatcher.TextCallback() {
                    @Override
                    public void onInputChanged(String text) {
                        if (TextUtils.isEmpty(text)) {
                            clearButton.setVisibility(View.GONE);
                        } else {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Shows the clear button for text that initView already placed in the field.
        if (searchEdit.getText().toString().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the keyword; it neither resets page nor starts a search.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    private void search() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ((AlbumSearchPresenter) mPresenter).searchImagesByTag(keyword, page, pageSize, new ResultCallback<ResponseData<List<ImageUrl>>>() {
            @Override
            public void onSuccess(ResponseData<List<ImageUrl>> imageUrls) {
                List<ImageUrl> data = imageUrls.data;

                emptyLayout.setVisibility(View.GONE);
                refreshFinished();
                // Page 1 replaces the list and later pages append to it. The check runs before
                // page is advanced below.
                if (page == 1)
                    adapter.setDataList(data);
                else
                    adapter.addData(data);
                // On page 1 the label shows the server's totalNum, parsed by NumberFormatUtils,
                // and is hidden when the grid is empty. On later pages it is hidden.
                if(page == 1){
                    int count = adapter.getItemCount();
                    foundCountText.setText(getContext().getResources().getString(R.string.home_related_pictures_android,NumberFormatUtils.parseIntSafe(imageUrls.totalNum)));
                    foundCountText.setVisibility(count>0?View.VISIBLE:View.GONE);
                }else if(page>1){
                    foundCountText.setVisibility(View.GONE);
                }
                // Example: 24 items arrive, so page goes from 1 to 2 and load-more is enabled. If
                // the next reply holds 10 items, they are appended, page stays 2 and load-more is
                // turned off.
                if (data != null && data.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else
                    setLoadMore(false);
                // A first page that stays at 1 with no items shows the "cannot find" view. A full
                // first page has already moved page to 2, so it always hides that view.
                if (page == 1 && (data == null || data.size() == 0)) {
                    String text = getContext().getString(R.string.home_can_not_search);
                    showNoDateView(R.drawable.img_search_failed, text);
                } else {
                    hidNoDataView();
                }
            }

            @Override
            public void onFailed(String msg, String errorCode) {
                // page is left unchanged, so the next load-more or retry asks for the same page
                // again.
                refreshFinished();
            }
        });
    }


}
