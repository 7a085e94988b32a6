/*
 * Supplies video lists in two ways. loadVideos fetches them from the server through videoList and
 * re-requests with the same callback on an access-token timeout. loadSampleVideos builds a fixed
 * list locally without any request. Both hand the list to a callback that is not null-checked, so
 * it must be non-null.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter<T extends MBaseImpl> extends MBasePresenter {
    public VideoPresenter(MvpView mView) {
        super(mView);
    }

    public void loadVideos(final SuccessCallback<List<Video>> callback){
        AnjouRequestFactory.videoList().subscribe(new MRequestSubscriber<ResponseData<List<Video>>>(mImpl.getActivity(), false) {
            @Override
            public void onAccessTokenTimeout() {
                loadVideos(callback);
            }

            @Override
            public void onSuccess(ResponseData<List<Video>> videoListResponseData) {
                // A null wrapper or null data is dropped without calling the callback, so the
                // caller gets no empty-list signal.
                if(videoListResponseData!=null&&videoListResponseData.data!=null){
                    callback.onSuccess(videoListResponseData.data);
                }
            }
        });
    }

    // Builds a fixed list of six sample videos, on paths of the app's H5 host
    public void loadSampleVideos(final SuccessCallback<List<Video>> callback){
        List<Video> videos=new ArrayList<>();
        // images and videoSource are parallel arrays: entry i of each forms video i, so the two
        // must keep the same length and order.
        String[] images=new String[]{"image/snapshot/2016/4/3/7/VBKQP3437.jpg",
        "image/snapshot/2016/4/U/0/VBKQOPUU0.jpg",
        "image/snapshot/2016/4/0/R/VBKQOOU0R.jpg",
        "image/snapshot/2016/4/C/L/VBKQOOPCL.jpg",
        "image/snapshot/2016/4/7/E/VBKQOA87E.jpg",
                "image/snapshot/2016/4/I/V/VBKQOCKIV.jpg"};
        String[] videoSource=new String[]{"videolib3/1604/28/fVobI0704/SD/fVobI0704-mobile.mp4",
                "tvmrepo/2016/4/G/O/EBKQOA8GO/SD/EBKQOA8GO-mobile.mp4",
                "tvmrepo/2016/4/M/Q/EBKQO95MQ/SD/EBKQO95MQ-mobile.mp4",
                "tvmrepo/2016/4/G/S/EBKQO7TGS/SD/EBKQO7TGS-mobile.mp4",
        "tvmrepo/2016/4/0/K/EBKQO3C0K-mobile.mp4",
        "tvmrepo/2016/4/I/G/EBKQO2SIG/SD/EBKQO2SIG-mobile.mp4"};
        // The bound 6 is fixed rather than taken from the arrays. Adding or removing entries means
        // changing this bound along with them, or the index goes out of range or entries are
        // skipped.
        for (int i = 0; i <6; i++) {
            // Each Video takes its index as its id, for example "0" for the first. All six share
            // one title. The image and video URLs are built by prefixing the relative path with
            // getH5Host().
            videos.add(new Video(String.valueOf(i),"不开心？来这寻找最快乐的自己",
                    RetrofitManager.getH5Host() + images[i], RetrofitManager.getH5Host() + videoSource[i]));
        }
        callback.onSuccess(videos);
    }
}
