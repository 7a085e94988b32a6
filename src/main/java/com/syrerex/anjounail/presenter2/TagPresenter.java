/*
 * Loads two tag lists. One is keyword strings from queryAlbumsKeyWord4Fr, converted into ClassTag
 * objects; the other is the secondTagSearchList from a tag-list request. Both use an
 * MRequestSubscriber with the inherited activity and neither retries on token timeout. Both call
 * the callback, which must be non-null, whenever the response wrapper itself is non-null.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyTagList;
import com.syrerex.anjounail.Model.Home.ClassTag;
import com.syrerex.anjounail.Model.Home.TagData;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.ArrayList;
import java.util.List;

public class TagPresenter<T extends MBaseImpl> extends MBasePresenter {
    public TagPresenter(MvpView mView) {
        super(mView);
    }


    public void loadKeywordTags(final SuccessCallback<List<ClassTag>> callback){
        AnjouRequestFactory.queryAlbumsKeyWord4Fr().subscribe(new MRequestSubscriber<ResponseData<List<String>>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<List<String>> baseBean) {
                if(baseBean!=null){
                    List<ClassTag> keywords=new ArrayList<>();
                    if(baseBean.data!=null){
                        for (int i = 0; i <baseBean.data.size() ; i++) {
                            // Each keyword becomes a ClassTag with an empty string as its first
                            // argument and the keyword as its second, so data ["a","b"] gives two
                            // ClassTags. When data is null, the result is an empty list, not null.
                            ClassTag temp=new ClassTag("",baseBean.data.get(i));
                            keywords.add(temp);
                        }
                    }
                    callback.onSuccess(keywords);
                }
            }
        });
    }
    public void loadSecondTags(final SuccessCallback<List<ClassTag>> callback){
        // Every call sends the same body, BodyTagList("1").
        AnjouRequestFactory.tagList(new BodyTagList("1")).subscribe(new MRequestSubscriber<ResponseData<TagData>>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(ResponseData<TagData> baseBean) {
                if(baseBean!=null){
                    // When data is null, the callback receives null, unlike loadKeywordTags, which
                    // passes an empty list.
                    List<ClassTag> tags=baseBean.data!=null?baseBean.data.secondTagSearchList:null;
                    callback.onSuccess(tags);
                }
            }
        });
    }
}
