/*
 * Drives the contribution page: publishing a post, loading the list of contribution topics,
 * uploading one picture, and pulling img tags out of post content. Each network method builds its
 * request through AnjouRequestFactory and subscribes with an MRequestSubscriber bound to the
 * view's activity. Each one forwards success, or a failure reported as null, to an optional
 * FinishCallback. The constructor requires the view to be a ContributePage and keeps that cast
 * reference alongside the base presenter's mImpl.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.CommitContribute.CommitContributeBody;
import com.syrerex.anjounail.Api.CommitContribute.CommitContributeResponse;
import com.syrerex.anjounail.Api.ContributeID.ContributeIDResponse;
import com.syrerex.anjounail.Api.UploadImage.UploadImageResponse;
import com.syrerex.anjounail.Presenter.Community.request.CommunityApi;
import com.syrerex.anjounail.UI.Community.detail.ContributePage;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContributePresenter<T extends MBaseImpl> extends MBasePresenter implements CommunityApi {
    /**
     * Same object as the constructor's impl, typed as ContributePage.
     */
    private ContributePage view;

    public ContributePresenter(T impl) {
        super(impl);
        // Throws ClassCastException at construction when impl is not a ContributePage.
        view = (ContributePage) impl;
    }

    /**
     * Success reports null instead of the CommitContributeResponse, so callers learn only that the
     * publish worked.
     */
    @Override
    public void publishPost(String category, String title, String content, String pictures, final FinishCallback callback) {
        CommitContributeBody body = new CommitContributeBody(category, title, content, pictures);
        AnjouRequestFactory.getCommitContribute(body).subscribe(new MRequestSubscriber<CommitContributeResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(CommitContributeResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });

    }

    @Override
    public void loadTopics(final FinishCallback callback) {
        // Unlike publishPost, this subscriber is built with false as its second argument; on
        // success the ContributeIDResponse is passed through unchanged.
        AnjouRequestFactory.getContributeID().subscribe(new MRequestSubscriber<ContributeIDResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ContributeIDResponse v) {
                if (callback != null) {
                    callback.onFinishSuccess(v);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public List<String> getTagList(String content) {
        // 正则：取得所有img标签
        String regxpm = "<img.*?>";
        // The lazy .*? stops each match at the first '>', so "a<img src=x>b<img y>" gives ["<img
        // src=x>", "<img y>"]; matching is case-sensitive and '.' does not cross line breaks, so
        // "<IMG ...>" or a tag split over lines is skipped.
        List<String> list = new ArrayList<>();
        try {
            Pattern pattern = Pattern.compile(regxpm);
            Matcher matcher = pattern.matcher(content);
            boolean result = matcher.find();
            while (result) {
                list.add(matcher.group());
                result = matcher.find();
            }
        } catch (Exception e) {
            // Reached when content is null, since Pattern.matcher throws NullPointerException; the
            // exception is recorded and the list collected so far, here empty, is returned.
            CommonUtil.saveException(e);
        }
        return list;
    }

    @Override
    public void reportPost(String target_type, String path, final FinishCallback callback) {
        // A null path throws NullPointerException here, before any request starts and outside any
        // callback; the file is not checked for existence.
        File picture = new File(path);
        // Uploads the picture for contribution target_type; success passes the UploadImageResponse.
        AnjouRequestFactory.uploadContributeImage(target_type, picture).subscribe(new MRequestSubscriber<UploadImageResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(UploadImageResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }
        });
    }
}
