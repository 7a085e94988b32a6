/*
 * Shows search results for a keyword in two tabs that share one content area. Tab index 0 shows a
 * SearchSuggestFragment and index 1 a SearchAlbumFragment. A type of 1 opens index 0 and any other
 * value opens index 1. initView creates both fragments once with the starting keyword and shows
 * one of them. Tab clicks and refresh switch tabs and re-run the search on a fragment that is
 * already attached. refresh relies on initView having created the fragments and the search text
 * view.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.SearchActivity;
import com.syrerex.anjounail.UI.AnjouGalley.SearchSuggestFragment;
import com.syrerex.anjounail.UI.AnjouGalley.SearchAlbumFragment;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class SearchTabView<T extends MBasePresenter> extends MBaseImpl<T> {
    private SearchSuggestFragment galleyFragment;

    private SearchAlbumFragment favoritesFragment;

    /**
     * Index of the visible tab. Clicks on the tab that is already shown do nothing.
     */
    private int tabIndex = 0;
    private String keyword;
    private TextView searchText;
    /**
     * Only the value 1 selects index 0. Every other value, including 0, selects the album tab.
     */
    private int tabType;

    public SearchTabView(Activity context, String keyword,int type) {
        super(context, context, false);
        this.keyword = keyword;
        this.tabType = type;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchLayout://搜索
                SearchActivity.start(getContext());
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.album_tab:
                // Clicking the tab that is already selected neither re-shows nor re-searches its
                // fragment.
                if (tabIndex != 1) {
                    tabIndex = 1;
                    selectAlbumTab();
                    showFragment(R.id.contentLayout, favoritesFragment);
                    Logger.log("searchAlbumFragment show", LogLevel.DEBUG);
                    // search is only called on a fragment that is already attached. On its first
                    // show it gets the keyword that was passed to newInstance in initView.
                    if(favoritesFragment.isAdded()){
                        Logger.log("searchAlbumFragment added", LogLevel.DEBUG);
                        favoritesFragment.search(keyword);
                    }
                }
                break;
            case R.id.single_tab:
                if (tabIndex != 0) {
                    tabIndex = 0;
                    selectGalleyTab();
                    showFragment(R.id.contentLayout, galleyFragment);
                    Logger.log("searchGalleyFragment show", LogLevel.DEBUG);
                    if(galleyFragment.isAdded()){
                        Logger.log("searchGalleyFragment added", LogLevel.DEBUG);
                        galleyFragment.search(keyword);
                    }
                }
                break;

        }
    }


    @Override
    public void initData() {
    }

    /**
     * Repeats the tab choice from initView but reuses the existing fragments and pushes the
     * current keyword into the shown one. This is how refresh applies a new search.
     */
    private void initTab(){
        // A null keyword leaves the previous text in the search field.
        if(keyword!=null){
            searchText.setText(keyword);
        }
        if(tabType == 1){
            tabIndex = 0;
            selectGalleyTab();
            showFragment(R.id.contentLayout, galleyFragment);
            if(galleyFragment.isAdded()){
                galleyFragment.search(keyword);
            }
        }else{
            tabIndex = 1;
            selectAlbumTab();
            showFragment(R.id.contentLayout, favoritesFragment);
            if(favoritesFragment.isAdded()){
                favoritesFragment.search(keyword);
            }
        }
    }


    @Override
    public void initView() {
        searchText = (TextView) findViewById(R.id.searchTv);

        if(keyword!=null){
            searchText.setText(keyword);
        }
        // Both fragments are created once here with the starting keyword. Later keywords reach
        // them only through search.
        galleyFragment = SearchSuggestFragment.newInstance(keyword);
        favoritesFragment = SearchAlbumFragment.newInstance(keyword);
        if(tabType == 1){
            tabIndex = 0;
            selectGalleyTab();
            showFragment(R.id.contentLayout, galleyFragment);
        }else{
            tabIndex = 1;
            selectAlbumTab();
            showFragment(R.id.contentLayout, favoritesFragment);
        }
    }


    @Override
    public void setListener() {
        setOnClick(R.id.backIv, this);
        setOnClick(R.id.closeTv, this);
        setOnClick(R.id.searchLayout, this);
        setOnClick(R.id.single_tab, this);
        setOnClick(R.id.album_tab, this);
    }

    /**
     * Each tab layout must hold its label at child 0 and its underline at child 1, or the casts
     * fail. The album label gets color_000000 and a visible underline, and the single tab gets
     * color_999999 with its underline hidden. INVISIBLE keeps the tab height from changing.
     */
    private void selectAlbumTab() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.single_img_layout);
        TextView textView = (TextView) layout.getChildAt(0);
        View lineView = layout.getChildAt(1);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        lineView.setVisibility(View.INVISIBLE);

        LinearLayout layout2 = (LinearLayout) findViewById(R.id.album_layout);
        TextView textView2 = (TextView) layout2.getChildAt(0);
        View lineView2 = layout2.getChildAt(1);
        textView2.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        lineView2.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of selectAlbumTab: the single-image label becomes color_000000 with a visible
     * underline, and the album tab is greyed out.
     */
    private void selectGalleyTab() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.single_img_layout);
        TextView textView = (TextView) layout.getChildAt(0);
        View lineView = layout.getChildAt(1);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        lineView.setVisibility(View.VISIBLE);

        LinearLayout layout2 = (LinearLayout) findViewById(R.id.album_layout);
        TextView textView2 = (TextView) layout2.getChildAt(0);
        View lineView2 = layout2.getChildAt(1);
        textView2.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        lineView2.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the new keyword and type before initTab reads them, so the search field, the tab
     * choice and the search call all use the new values.
     */
    public void refresh(String keyword,int type){
        this.keyword = keyword;
        this.tabType = type;
        initTab();
    }
}
