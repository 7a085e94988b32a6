/*
 * Feeds a two-column album feed in which each row shows a cover sized to the album's aspect ratio,
 * a title, the author's avatar and name, a praise count and button, and an AI button shown only
 * when nailSuitStatus is 1. Row taps go to the base adapter's item listener, the AI button opens
 * NailAIActivity for that album, and the praise button either opens LoginActivity or plays an
 * animation and posts a praise through the presenter. The praising set is shared by the click path
 * and the request callbacks, so one album has at most one praise request in flight. onViewRecycled
 * cancels image loads while the owning activity is alive.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.callback2.ValueCallback;

import java.util.HashSet;
import java.util.Set;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumAdapter.AlbumViewHolder, Album> {

    /**
     * Used by both the avatar and the cover loads. One flat-colour drawable serves as placeholder,
     * error and null-URL image. Images are decoded at a dp_200 square, stored on disk in all forms
     * and kept out of the memory cache.
     */
    private RequestOptions requestOptions;

    private ValueCallback listener;

    /**
     * Holds albums with a praise request in flight. An album is added before the request and
     * removed in both callbacks, so a second tap during the request sends nothing.
     */
    private final Set<Album> praising = new HashSet<>();

    private MBasePresenter presenter;
    private MBaseImpl baseImpl;

    public AlbumAdapter(Context context, MBasePresenter presenter, MBaseImpl baseImpl) {
        super(context);
        this.presenter = presenter;
        this.baseImpl = baseImpl;

        // A 2048 x 2048 ARGB_8888 bitmap takes 2048*2048*4 bytes, which is 16 MiB. It is built
        // once per adapter and reused by every load.
        Bitmap bitmap = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#F3F3F3"));
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        requestOptions = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_200), context.getResources().getDimensionPixelSize(R.dimen.dp_200))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
    }

    /**
     * Sends a praise for one album. On success it marks the album praised, adds one to praiseNum
     * ("12" becomes "13") and rebinds the row at the position taken at click time; praiseNum must
     * parse as an integer. On failure the album is only released from praising, so the row keeps
     * its old state.
     */
    private void praiseAlbum(Album album, int position) {
        if (!praising.add(album)) {
            return;
        }
        presenter.albumPraise(1, album.albumsId, new ResultCallback<Praise>() {
            @Override
            public void onSuccess(Praise praise) {
                praising.remove(album);
                album.booleanPraise = "true";
                album.praiseNum = "" + (Integer.valueOf(album.praiseNum) + 1);
                notifyItemChanged(position);
            }

            @Override
            public void onFailed(String code, String msg) {
                praising.remove(album);
            }
        });
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_home_album, parent, false);
        return new AlbumViewHolder(itemView);
    }

    /**
     * Clearing goes through Glide.with, which rejects a destroyed activity. For that reason the
     * cover and praise icon requests are cleared only while baseImpl's activity is neither
     * destroyed nor finishing.
     */
    @Override
    public void onViewRecycled(@NonNull AlbumViewHolder holder) {
        ImageView imageView = holder.imageView;
        ImageView statusIv = holder.likeStatusView;
        if (!baseImpl.getActivity().isDestroyed()  && !baseImpl.getActivity().isFinishing()){
            if (null != imageView) {
                Glide.with(mContext).clear(imageView);
            }
        }
        if (!baseImpl.getActivity().isDestroyed()  && !baseImpl.getActivity().isFinishing()){
            if (null != statusIv) {
                Glide.with(mContext).clear(statusIv);
            }
        }
        super.onViewRecycled(holder);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView titleView;

        private ImageView headView;
        private TextView usernameView;

        private TextView likeNumberView;
        private ImageView likeStatusView;

        private ImageView aiImageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.titleTv);

            headView = itemView.findViewById(R.id.headIv);
            usernameView = itemView.findViewById(R.id.usernameTv);

            likeNumberView = itemView.findViewById(R.id.likeNumberTv);
            likeStatusView = itemView.findViewById(R.id.likeStatusIv);

            aiImageView = itemView.findViewById(R.id.aiImageView);

            // 子控件点击事件
            likeStatusView.setOnClickListener(this);
            aiImageView.setOnClickListener(this);
        }

        /**
         * Cover width is half of the screen width less dp_42, and height is that width divided by
         * album.getRate(). For a 1080 px screen and dp_42 of 126 px, width is (1080-126)/2 = 477,
         * and a rate of 0.75 gives 636. Every view is set on each bind because the holder is
         * reused for other albums.
         */
        private void bind(Album album) {

            int width = (DeviceInfoUtils.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_42)) / 2;
            int height = (int) (width / album.getRate());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            imageView.setLayoutParams(layoutParams);

            titleView.setText(album.albumsTitle);
            usernameView.setText(album.authorNickname);
            likeNumberView.setText(MyUtil.formatPaiseAndShare(album.praiseNum));
            likeStatusView.setImageResource(album.isPraise() ? R.drawable.home_btn_praise_pre : R.drawable.home_btn_praise_nor);

            ImageLoader.loadImageWithOptions(mContext, album.authorHeadPortrait, headView, false, requestOptions);
            ImageLoader.loadImageWithOptions(mContext, album.waterfallFlowUrl, imageView, false, requestOptions);

            if (album.nailSuitStatus == 1) {
                aiImageView.setVisibility(View.VISIBLE);
            } else {
                aiImageView.setVisibility(View.GONE);
            }
        }

        /**
         * The item view, the praise icon and the AI icon share this listener and are told apart by
         * view id. getLayoutPosition picks the album shown at the moment of the tap.
         */
        @Override
        public void onClick(View v) {

            Album album = getItem(getLayoutPosition());

            switch (v.getId()) {
                case R.id.likeStatusIv:
                    // With no stored user, the login screen opens and no request is sent. When
                    // login finishes, the whole list is rebound so the signed-in user's praise
                    // states show.
                    if (GreenDaoHelp.getUserInfo() == null) {
                        LoginActivity.newInstance(mContext, new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object o) {
                                notifyDataSetChanged();
                            }
                        });
                        return;
                    }
                    // The GIF plays in the praise button, and 100 ms after it has loaded, the
                    // pressed icon replaces it. This runs on every logged-in tap, including taps
                    // on an album already praised, while the request below is sent only for
                    // unpraised albums.
                    ImageLoader.loadGif(mContext, R.drawable.home_icon_refresh_norgif, (ImageView) v, new SuccessCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ImageView) v).setImageResource(R.drawable.home_btn_praise_pre);
                                }
                            }, 100);
                        }
                    });
                    if (!album.isPraise()) {
                        praiseAlbum(album, getLayoutPosition());
                    }
                    break;

                case R.id.aiImageView:
                    NailAIActivity.startWithAlbum(mContext, album.albumsId);
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getLayoutPosition());
                    }

                    break;
            }
        }
    }

    /**
     * 删除相册
     */
    public void removeItem(Album album) {
        // Removes the album by equality and refreshes the whole list, since the removed row's
        // position is not known here.
        mDataList.remove(album);
        notifyDataSetChanged();
    }

    public void setListener(ValueCallback listener) {
        this.listener = listener;
    }
}
