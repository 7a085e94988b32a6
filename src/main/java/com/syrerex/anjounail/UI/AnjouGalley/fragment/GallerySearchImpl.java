/*
 * Drives a search screen with a text box and two tappable tag lists, each of which opens
 * AnjouSearchActivity with a keyword and a numeric type. initView looks up the views and wires
 * their listeners. initData asks the presenter, cast to TagPresenter, for two tag lists and shows
 * an empty panel when the device is offline. onClick lets that panel's button repeat the same two
 * loads. The search box and the picture tags both use type 1, and the album tags use type 2. The
 * view fields are set only in initView, so the tag callbacks depend on it having run first.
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

import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Model.Home.ClassTag;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouSearchActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.tabview.TagContainerLayout;
import com.syrerex.anjounail.Utils.tabview.TagView;
import com.syrerex.anjounail.presenter2.TagPresenter;

import java.util.List;

/**
 * The presenter is held generically, but every load casts it to TagPresenter, so any other
 * presenter type fails with a ClassCastException on the first call.
 */
public class GallerySearchImpl<T extends MBasePresenter> extends MBaseImpl<T> implements TagView.OnTagClickListener {
    EditText searchEditText;
    ImageView clearIcon;
    private TagContainerLayout pictureTags;
    private TagContainerLayout albumTags;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;
    private Button emptyButton;

    public GallerySearchImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initData() {
        ((TagPresenter) mPresenter).loadSecondTags(new SuccessCallback<List<ClassTag>>() {
            @Override
            public void onSuccess(List<ClassTag> classTag) {
                pictureTags.setTags(classTag);
            }
        });
        ((TagPresenter) mPresenter).loadKeywordTags(new SuccessCallback<List<ClassTag>>() {
            @Override
            public void onSuccess(List<ClassTag> classTag) {
                albumTags.setTags(classTag);
            }
        });
        // Panel visibility depends only on connectivity at this moment, not on whether the tag
        // loads succeed.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
        }
    }

    @Override
    public void initView() {
        pictureTags = (TagContainerLayout) findViewById(R.id.tabPicture);
        albumTags = (TagContainerLayout) findViewById(R.id.tabAlbum);
        // Both containers report to onTagClick with their own view id, which is how the picture
        // and album cases are told apart.
        pictureTags.setOnTagClickListener(this);
        albumTags.setOnTagClickListener(this);

        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_search_empty);
        emptyButton = (Button) findViewById(R.id.btn_search_empty);
        // The retry button is routed to onClick on this class, while the close text is registered
        // separately in setListener.
        emptyButton.setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.searchEt);
        clearIcon = (ImageView) findViewById(R.id.delIv);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索之后的动作
                    String keyword = searchEditText.getText().toString().trim();
                    // A keyword that is empty after trimming, such as three spaces, starts
                    // nothing.
                    if (!TextUtils.isEmpty(keyword)) {
                        AnjouSearchActivity.start(getContext(), keyword, 1);
                    }
                }
                return false;
            }
        });

        // The watcher is given the clear icon, and the callback below shows the icon only while
        // the box holds text.
        ClearableEditWatcher watcher = new ClearableEditWatcher(searchEditText, clearIcon);
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String text) {
                if (TextUtils.isEmpty(text)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeTv:
                finish();
                break;
            case R.id.btn_search_empty:
                // When offline, the retry only shows the dialog and leaves the panel visible, with
                // no request made.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }
                ((TagPresenter) mPresenter).loadSecondTags(new SuccessCallback<List<ClassTag>>() {
                    @Override
                    public void onSuccess(List<ClassTag> classTag) {
                        pictureTags.setTags(classTag);
                        // Only a successful picture-tag load hides the empty panel, and it posts
                        // that change to the UI thread; the keyword-tag load never touches the
                        // panel.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                });
                ((TagPresenter) mPresenter).loadKeywordTags(new SuccessCallback<List<ClassTag>>() {
                    @Override
                    public void onSuccess(List<ClassTag> classTag) {
                        albumTags.setTags(classTag);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onTagClick(int viewId, int position, String text) {
        // Any container other than tabPicture counts as the album list: a tap on album tag "red"
        // starts AnjouSearchActivity with "red" and type 2 and records the anjou_tag_album event.
        int type = viewId == R.id.tabPicture ? 1 : 2;
        AnjouSearchActivity.start(getContext(), text, type);
        if (viewId == R.id.tabPicture) {
            UmengStatistics.onEvent(getContext(), "anjou_tag_1");
        } else {
            UmengStatistics.onEvent(getContext(), "anjou_tag_album");
        }
    }

    /**
     * Cross clicks and long clicks on tags are ignored.
     */
    @Override
    public void onTagCrossClick(int viewId, int position) {
    }

    @Override
    public void setListener() {
        setOnClick(R.id.closeTv, this);
    }

    @Override
    public void onTagLongClick(int viewId, int position, String text) {

    }
}
