/*
 * Manages locally stored DIY images. It reads the list for an email from the GreenDao database,
 * and it deletes a batch of records together with their image files. Deletion goes through an
 * AsyncTaskRunner and reports back in loadedCallback. Loading queries the database directly on the
 * caller's thread and calls the callback before returning.
 */
package com.syrerex.anjounail.presenter2;

import android.text.TextUtils;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.async.AsyncTaskRunner;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiyImagePresenter<T extends MBaseImpl> extends MBasePresenter {
    public DiyImagePresenter(MvpView mView) {
        super(mView);
    }
    // Removes the database records in the background, then deletes the image files
    public void deleteDiyImages(final List<ImageDIY> images, final SuccessCallback callback){
        new AsyncTaskRunner(mImpl.getContext(), new BackgroundTaskCallback() {
            @Override
            public Object run() {
                // Ids are collected first so that all records are removed in one deleteImageDIy
                // call. An empty list gives a zero-length array.
                Long[] ids=new Long[images.size()];
                for (int i = 0; i <images.size() ; i++) {
                    ImageDIY temp=images.get(i);
                    ids[i]=temp.id;
                }
                GreenDaoHelp.deleteImageDIy(ids);
                for(ImageDIY temp:images){
                    // The boolean result of File.delete is ignored. A file that cannot be deleted
                    // neither stops the loop nor changes the returned true.
                    new File(temp.file).delete();
                }
                return true;
            }
            @Override
            public void loadedCallback(Object o) {
                if(callback!=null){
                    // The callback receives the Boolean true returned by run.
                    callback.onSuccess(o);
                }
            }
        }).execute(0);

    }

    public void loadDiyImages(final String email,final SuccessCallback<List<ImageDIY>> callback){
        List<ImageDIY> result=new ArrayList<>();
        // A null or empty email skips the database and yields an empty list rather than null.
        if(TextUtils.isEmpty(email)){
            if(callback!=null){
                callback.onSuccess(result);
            }
            return;
        }
        result= GreenDaoHelp.getDiyImageList( email);
        if(callback!=null){
            callback.onSuccess(result);
        }
    }
}
