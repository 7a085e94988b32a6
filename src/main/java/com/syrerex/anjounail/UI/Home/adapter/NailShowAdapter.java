/*
 * Shows nail-show posts in two columns with a cover, author portrait, title and like count, and
 * lets the user like a post from its row. A like tap needs a logged-in user from GreenDaoHelp;
 * without one, the login screen opens and the list redraws when it finishes. A like plays an
 * animation and then calls the presenter. The praising set drops repeat requests for a post while
 * one is pending. On success, the post is marked liked, its count is raised and its row is
 * redrawn. All image loads share one Glide RequestOptions and are cleared on recycle.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.callback2.ValueCallback;

import java.util.HashSet;
import java.util.Set;

public class NailShowAdapter extends BaseRecyclerAdapter<NailShowAdapter.NailShowViewHolder, NailShow> {

    /**
     * Shared Glide options: a flat color placeholder, error and fallback image, decoding capped at
     * a dp_200 square, disk caching of all forms and no memory cache.
     */
    private RequestOptions requestOptions;
    private ValueCallback clickListener;
    private MBasePresenter presenter;
    /**
     * Holds posts with a like request in progress, found through NailShow equality and hashCode.
     * Each entry is removed on either success or failure.
     */
    private final Set<NailShow> praising = new HashSet<>();
    private MBaseImpl mvpView;

    public NailShowAdapter(Context context, MBasePresenter presenter, MBaseImpl mvpView) {
        super(context);
        this.presenter = presenter;
        this.mvpView = mvpView;
        ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
        requestOptions = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_200), context.getResources().getDimensionPixelSize(R.dimen.dp_200))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
    }

    @Override
    public void onBindViewHolder(NailShowViewHolder holder, int position) {
        NailShow item = getItem(position);
        holder.bind(item);
    }

    @Override
    public NailShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nail_show, parent, false);
        return new NailShowViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull NailShowViewHolder holder) {
        // Both the cover and the like icon can hold Glide loads, since the like animation is
        // loaded into the icon. Both are cleared before the holder is reused.
        if (holder.imageView != null)
            Glide.with(mContext).clear(holder.imageView);
        if (holder.likeStatusView != null)
            Glide.with(mContext).clear(holder.likeStatusView);
        super.onViewRecycled(holder);
    }

    class NailShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView titleView;
        private ImageView headView;
        private TextView usernameView;
        private TextView likeNumberView;
        private ImageView likeStatusView;
        private TextView nailShowView;

        public NailShowViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            titleView = (TextView) itemView.findViewById(R.id.titleTv);
            headView = (ImageView) itemView.findViewById(R.id.headIv);
            usernameView = (TextView) itemView.findViewById(R.id.usernameTv);
            likeNumberView = (TextView) itemView.findViewById(R.id.likeNumberTv);
            likeStatusView = (ImageView) itemView.findViewById(R.id.likeStatusIv);
            likeStatusView.setOnClickListener(this);
            nailShowView = (TextView) itemView.findViewById(R.id.nailShowTv);
        }

        private void bind(NailShow nailShow) {
            // Column width is the screen width minus dp_42, halved. The height divides that width
            // by the post's rate; for example, width 500 with rate 0.8 gives 625, and the cast
            // truncates.
            int width = (DeviceInfoUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_42)) / 2;
            int height = (int) (width / nailShow.getRate());

            imageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            nailShowView.setText(AppApplication.getInstance().getString(R.string.found_same_nailshow));
            titleView.setText(nailShow.content);
            usernameView.setText(nailShow.creatorName);
            likeNumberView.setText(MyUtil.formatPaiseAndShare(nailShow.praiseNum));
            // The icon is set on every bind so a reused row does not keep another post's liked
            // state.
            likeStatusView.setImageResource(nailShow.userPraise ? R.drawable.home_btn_praise_pre : R.drawable.home_btn_praise_nor);
            ImageLoader.loadImageWithOptions(mContext, nailShow.creatorPortrait, headView, false, requestOptions);
            // articleType 1 uses the image cover and articleType 2 the video cover. Any other type
            // starts no cover load.
            if (nailShow.articleType == 1) {
                ImageLoader.loadImageWithOptions(mContext, nailShow.imagesFallsUrl, imageView, false, requestOptions);
            } else if (nailShow.articleType == 2) {
                ImageLoader.loadImageWithOptions(mContext, nailShow.videoFallsUrl, imageView, false, requestOptions);
            }
        }

        @Override
        public void onClick(View v) {
            final NailShow item = getItem(getLayoutPosition());
            switch (v.getId()) {
                // The like icon has its own click listener, so its taps arrive here with its id.
                // All other taps fall to the default branch.
                case R.id.likeStatusIv:
                    if (GreenDaoHelp.getUserInfo() == null) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        // The finish callback redraws every row when the login screen finishes.
                        LoginActivity.newInstance(mContext, new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object object) {
                                notifyDataSetChanged();
                            }
                        });
                        return;
                    }
                    // Plays the GIF on the tapped icon and swaps in the liked drawable when the
                    // loader reports success. This happens whether or not the post was already
                    // liked.
                    ImageLoader.loadGif(mContext, R.drawable.home_icon_refresh_norgif, (ImageView) v, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            ((ImageView) v).setImageResource(R.drawable.home_btn_praise_pre);
                        }
                    });
                    // Only posts not yet liked send a request. The position captured now is the
                    // one redrawn when the reply arrives.
                    if (!item.userPraise)
                        praiseNailShow(item, getLayoutPosition());
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }
            }
        }
    }

    /**
     * Removes the object by equality and redraws the whole list.
     */
    public void removeItem(ImageUrl image) {
        mDataList.remove(image);
        notifyDataSetChanged();
    }

    public void setClickListener(ValueCallback callback) {
        this.clickListener = callback;
    }

    private void praiseNailShow(final NailShow nailShow, final int position) {
        // Set.add returns false when the post is already present, so a second tap during a pending
        // request is dropped.
        if (!praising.add(nailShow)) {
            return;
        }
        presenter.nailShowPraise(nailShow.id, new ResultCallback<BaseResponse>() {
            @Override
            public void onFailed(String code, String msg) {
                praising.remove(nailShow);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                praising.remove(nailShow);
                // Only a stateCode of "200", compared without case, counts as success; any other
                // reply leaves the post unchanged. praiseNum is parsed as a decimal integer, so
                // "41" becomes "42".
                if (baseResponse == null || baseResponse.stateCode == null || !baseResponse.stateCode.equalsIgnoreCase("200"))
                    return;
                nailShow.userPraise = true;
                nailShow.praiseNum = String.valueOf(Integer.valueOf(nailShow.praiseNum) + 1);
                notifyItemChanged(position);
            }
        });
    }

    private void praiseAlbum(final Album album, final int position) {
        // Album likes follow the same pattern. On success, booleanPraise becomes the string "true"
        // and praiseNum is incremented, for example from "9" to "10".
        presenter.albumPraise(1, album.albumsId, new SuccessCallback<Praise>() {
            @Override
            public void onSuccess(Praise praise) {
                album.booleanPraise = "true";
                album.praiseNum = String.valueOf(Integer.valueOf(album.praiseNum) + 1);
                notifyItemChanged(position);
            }
        });
    }
}
