/*
 * Drives a horizontal image picker that has three views sharing one set of on-screen controls: a
 * paged list of single images, a paged list of albums, and the images of one chosen album. The int
 * field mode picks which recycler is visible, and refreshViews applies it, starting the first
 * request when that mode's list is still empty. Paged results arrive through DevicePresenter
 * callbacks, which either replace or append adapter data and then advance the page counters.
 * End-of-list scrolling, clicks and the public selectImage and selectAlbum calls change the mode
 * or the selection, and chosen images reach the ImageSelectListener set through setSelectListener.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DevicePrintImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.AlbumAdapter;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.ImageAdapter;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.android.commonbase.Utils.Utils.TopSmoothScroller;

import java.util.List;
import java.util.Objects;

/**
 * 图集控制区域
 * 统一图集图片接口
 */
public class DeviceGalleryHolder extends RecyclerView.OnScrollListener implements View.OnClickListener, AdapterListeners.ItemClickListener {

    /**
     * Values for mode. Only 0 and 1 have their own paging state; 2 shows the images of the
     * selected album, which arrive with the album and are never paged.
     */
    private static final int MODE_SINGLE=0;
    private static final int MODE_ALBUM=1;
    private static final int MODE_ALBUM_IMAGES=2;


    private int mode = MODE_SINGLE;
    /**
     * Page numbers start at 1 and advance only after a full page arrives. The HasMore flags go
     * false as soon as a page comes back shorter than its page size.
     */
    private int singlePage=1,singlePageSize=1000;
    private boolean singleHasMore=true;
    private int albumPage=1,albumPageSize=500;
    private boolean albumHasMore=true;

    private TextView singleImgTextView,albumTextView,noDataTextView;
    private View albumSwitchView,backToSwitchView;
    private RecyclerView singleImgRecycler,albumRecycler,albumImgRecycler;

    private ImageAdapter singleImgAdapter,albumImgAdapter;
    private AlbumAdapter albumAdapter;
    private TopSmoothScroller singleImgScroller,albumScroller;
    private ImageSelectListener selectListener;
    private ImageUrl selectedImage;
    private AlbumCollect selectedAlbum;
    private DevicePrintImpl host;
    private Context context;
    private DevicePresenter presenter;


    /**
     * Views are bound first because the scroll listeners attach to the recyclers found there.
     * bindViews already requests the first page of single images, so only the albums are loaded
     * here.
     */
    public DeviceGalleryHolder(DevicePrintImpl host) {
        this.host = host;
        this.context = host.getContext();
        this.presenter = (DevicePresenter) host.mPresenter;
        bindViews();
        addScrollListeners();
        loadAlbums();
    }

    /**
     * Shows the empty hint only when no full page has been loaded yet and the list is empty. For
     * example, page 1 with 0 items shows it, while page 1 with 3 items, or page 2 with any count,
     * hides it.
     */
    private void updateNoDataVisibility(int page,int count){
        if(page==1&&count==0){
            noDataTextView.setVisibility(View.VISIBLE);
        }else {
            noDataTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Each branch sets the visibility of all five switchable views, so exactly one recycler is
     * shown at a time.
     */
    private void refreshViews() {
        if (mode == MODE_SINGLE) {
            albumSwitchView.setVisibility(View.VISIBLE);
            backToSwitchView.setVisibility(View.GONE);
            singleImgRecycler.setVisibility(View.VISIBLE);
            albumRecycler.setVisibility(View.GONE);
            albumImgRecycler.setVisibility(View.GONE);

            singleImgTextView.setTextColor(context.getResources().getColor(R.color.common_29DEB0));
            albumTextView.setTextColor(context.getResources().getColor(R.color.color_B8B8B8));

            // An empty adapter triggers the first request for this mode. The hint below reflects
            // the count before that request answers.
            if(singleImgAdapter.getItemCount()==0){
                loadMore();
            }


            updateNoDataVisibility(singlePage,singleImgAdapter.getItemCount());
        } else if (mode == MODE_ALBUM) {
            albumSwitchView.setVisibility(View.VISIBLE);
            backToSwitchView.setVisibility(View.GONE);
            singleImgRecycler.setVisibility(View.GONE);
            albumRecycler.setVisibility(View.VISIBLE);
            albumImgRecycler.setVisibility(View.GONE);

            singleImgTextView.setTextColor(context.getResources().getColor(R.color.color_B8B8B8));
            albumTextView.setTextColor(context.getResources().getColor(R.color.common_29DEB0));


            if(albumAdapter.getItemCount()==0){
                loadMore();
            }

            updateNoDataVisibility(albumPage,albumAdapter.getItemCount());
        } else {
            // Album-image mode hides the switch and shows the back control. It leaves the hint and
            // the label colors as they were and starts no load, because its data comes from the
            // chosen album.
            albumSwitchView.setVisibility(View.GONE);
            backToSwitchView.setVisibility(View.VISIBLE);
            singleImgRecycler.setVisibility(View.GONE);
            albumRecycler.setVisibility(View.GONE);
            albumImgRecycler.setVisibility(View.VISIBLE);
        }
    }

    private View findView(int id) {
        return host.findViewById(id);
    }


    /**
     * Album-image mode reports no further pages, so end-of-list scrolling never pages there.
     */
    private boolean hasMorePages(){
        if(mode==MODE_SINGLE){
            return singleHasMore;
        }
        if(mode==MODE_ALBUM){
            return albumHasMore;
        }
        return false;
    }

    /**
     * Set from the last horizontal scroll delta in onScrolled. It is true when the latest dx was
     * positive, meaning the list moved toward its end.
     */
    boolean scrolledDown = false;

    /**
     * True while the last scroll state reported by either listened recycler is idle. Callers read
     * it through isIdle.
     */
    private boolean idle=true;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            idle=true;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int itemCount = layoutManager.getItemCount();
            int lastIndex = layoutManager.findLastCompletelyVisibleItemPosition();

            if (lastIndex == (itemCount-1) && scrolledDown&&hasMorePages()) {
                loadMore();
            }
        }else {
            idle=false;
        }
    }

    /**
     * Routes to the loader of the visible mode. In album-image mode it does nothing.
     */
    private void loadMore(){
        if(mode==MODE_SINGLE){
            loadImages();
        }else if(mode==MODE_ALBUM){
            loadAlbums();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only dx is checked because all three lists use horizontal layout managers.
        if (dx > 0) {
            scrolledDown = true;
        } else {
            scrolledDown = false;
        }
    }

    /**
     * Every recycler gets the same decoration, a horizontal LinearLayoutManager and this holder as
     * click listener, so onItemClick must tell them apart by mode. refreshViews runs last, once
     * every field it touches exists.
     */
    private void bindViews() {
        singleImgTextView = (TextView) findView(R.id.singleImgTv);
        albumTextView = (TextView) findView(R.id.albumTv);
        noDataTextView = (TextView) findView(R.id.noDataTv);
        albumSwitchView = findView(R.id.albumSwichView);
        backToSwitchView = findView(R.id.backToSwichIv);
        albumSwitchView.setOnClickListener(this);
        backToSwitchView.setOnClickListener(this);

        singleImgRecycler = (RecyclerView) findView(R.id.singleImgRv);
        addItemDecoration(singleImgRecycler);
        singleImgRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        singleImgAdapter = new ImageAdapter(context);
        singleImgRecycler.setAdapter(singleImgAdapter);
        singleImgAdapter.setOnItemClickListener(this);

        albumRecycler = (RecyclerView) findView(R.id.albumRv);
        addItemDecoration(albumRecycler);
        albumRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        albumAdapter = new AlbumAdapter(context);
        albumRecycler.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        albumImgRecycler = (RecyclerView) findView(R.id.albumImgRv);
        addItemDecoration(albumImgRecycler);
        albumImgRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        albumImgAdapter = new ImageAdapter(context);
        albumImgRecycler.setAdapter(albumImgAdapter);
        albumImgAdapter.setOnItemClickListener(this);

        singleImgScroller=new TopSmoothScroller(context);
        albumScroller=new TopSmoothScroller(context);
        refreshViews();
    }

    /**
     * Requests the page named by albumPage. Page 1 replaces the adapter contents and later pages
     * append to them.
     */
    private void loadAlbums() {
        presenter.collectionAlbumList(albumPage, albumPageSize, true, new ResultCallback<List<AlbumCollect>>() {
            @Override
            public void onSuccess(List<AlbumCollect> albumCollects) {
                if (albumPage == 1) {
                    albumAdapter.setDataList(albumCollects);
                } else {
                    albumAdapter.addData(albumCollects);
                }
                // A page exactly albumPageSize long may have a successor, so the counter moves on.
                // For example, 500 albums move the page to 2, while 499 albums or a null list end
                // paging. The failure callback leaves all state unchanged.
                if (albumCollects!=null&&albumCollects.size() == albumPageSize) {
                    //可能有下一页
                    albumPage++;
                    albumHasMore=true;
                }else {
                    albumHasMore=false;
                }

                // Touches the hint only when the album list is the one shown.
                if (mode == MODE_ALBUM) {
                    updateNoDataVisibility(albumPage,albumAdapter.getItemCount());
                }
            }

            @Override
            public void onFailed(String error, String desc) {

            }
        });
    }

    /**
     * Pages the same way as loadAlbums, using singlePage and a page size of 1000.
     */
    private void loadImages() {
        presenter.collectionList(singlePage, singlePageSize, true, new ResultCallback<List<ImageUrl>>() {
            @Override
            public void onSuccess(List<ImageUrl> imageUrls) {
                if (singlePage == 1) {
                    singleImgAdapter.setDataList(imageUrls);
                } else {
                    singleImgAdapter.addData(imageUrls);
                }
                if (imageUrls!=null&&imageUrls.size() == singlePageSize) {
                    //可能有下一页
                    singlePage++;
                    singleHasMore=true;
                }else {
                    singleHasMore=false;
                }
                if (mode == MODE_SINGLE) {
                    // Checked after the counter update, so singlePage is still 1 here only when
                    // the first page came back short.
                    if (singlePage == 1&&(imageUrls==null||imageUrls.size()==0)) {
                        noDataTextView.setVisibility(View.VISIBLE);
                    } else {
                        noDataTextView.setVisibility(View.GONE);
                    }
                }

                // Selects the first single image only while nothing is selected, whatever the
                // current mode.
                if(selectedImage==null&&singleImgAdapter.getItemCount()>0){
                    ImageUrl first=singleImgAdapter.getItem(0);
                    if(first!=null&&selectListener!=null){
                        selectedImage=first;
                        selectListener.onImageSelected(first);
                    }
                }
            }

            @Override
            public void onFailed(String error, String desc) {

            }
        });
    }

    /**
     * The album-image recycler gets no listener, so it is never paged and never changes the idle
     * flag.
     */
    private void addScrollListeners() {
        singleImgRecycler.addOnScrollListener(this);
        albumRecycler.addOnScrollListener(this);
    }

    /**
     * Each item gets half of dp_10 on both sides. Neighbours end up a full dp_10 apart and the
     * outer items half that from the edges. For example, 30 px gives 15 px per side and 30 px
     * between items.
     */
    private void addItemDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space = context.getResources().getDimensionPixelSize(R.dimen.dp_10) / 2;
                outRect.set(space, 0, space, 0);
            }
        });
    }



    /**
     * 选择某个图集，并展示
     */
    public AlbumCollect selectAlbum(AlbumCollect item){
        // item must be non-null. An album not among the loaded pages (a new screen loads them
        // later) is shown as it was handed over, and its first image stays selected.
        int index=albumAdapter.indexOfId(item.id);
        if(index>=0) {
            albumScroller.setTargetPosition(index);
            Objects.requireNonNull(albumRecycler.getLayoutManager()).startSmoothScroll(albumScroller);
        }
        // The view switches to album images even when the album was not found, and selectedAlbum
        // is not updated here.
        mode = MODE_ALBUM_IMAGES;
        refreshViews();
        AlbumCollect albumCollect = index >= 0 ? albumAdapter.getItem(index) : item;
        // The images come from the loaded AlbumCollect when there is one.
        albumImgAdapter.setDataList(albumCollect.galleryList);
        // An empty or null gallery keeps the previous selection. Unlike item clicks, this call
        // does not notify the listener.
        if (albumCollect.galleryList != null && albumCollect.galleryList.size() > 0) {
            selectedImage = albumCollect.galleryList.get(0);
        }
        return albumCollect;
    }

    @Override
    public void onClick(View v) {
        // albumSwichView toggles between the single-image and album lists. backToSwichIv always
        // returns from an album's images to the album list.
        switch (v.getId()) {
            case R.id.albumSwichView: {
                if(mode==MODE_SINGLE){
                    mode=MODE_ALBUM;
                }else {
                    mode=MODE_SINGLE;
                }
                refreshViews();
            }
            break;
            case R.id.backToSwichIv: {
                mode = MODE_ALBUM;
                refreshViews();
            }
            break;
        }
    }

    /**
     * 选择某个图片，并显示
     */
    public  ImageUrl selectImage(ImageUrl image){
        // A picture not among the loaded pages (a new screen loads them later) is kept as handed
        // over, and the first page then does not replace it. The mode switches before the scroll
        // starts, so the single-image list is visible while it moves.
        selectedImage = image;
        int index=singleImgAdapter.indexOfId(image.id);
        if(index>=0) {
            mode = MODE_SINGLE;
            refreshViews();
            singleImgScroller.setTargetPosition(index);
            Objects.requireNonNull(singleImgRecycler.getLayoutManager()).startSmoothScroll(singleImgScroller);
            // Returns the adapter's loaded instance rather than the argument. Neither path
            // notifies the listener.
            return singleImgAdapter.getItem(index);
        }
        return image;
    }
    @Override
    public void onItemClick(View view, int position) {
        if(mode==MODE_SINGLE){
            ImageUrl imageUrl=singleImgAdapter.getItem(position);
            if(imageUrl!=null){
                if(selectListener!=null) {
                    selectedImage=imageUrl;
                    selectListener.onImageSelected(imageUrl);
                }
            }
        }else if(mode==MODE_ALBUM){
            // The mode changes and the view refreshes before the album is looked up, so a missing
            // item still leaves the album-image view shown with its previous images.
            mode=MODE_ALBUM_IMAGES;
            refreshViews();
            selectedAlbum = albumAdapter.getItem(position);
            if(selectedAlbum==null){
                return;
            }
            albumImgAdapter.setDataList(selectedAlbum.galleryList);

            // The album's first image is offered only when nothing is selected yet.
            if(selectedImage==null){
                if(selectListener!=null) {
                    selectedImage = albumImgAdapter.getItem(0);
                    selectListener.onImageSelected(selectedImage);
                }
            }
        }else {
            ImageUrl imageUrl=albumImgAdapter.getItem(position);
            if(imageUrl!=null){
                if(selectListener!=null) {
                    selectedImage=imageUrl;
                    selectListener.onImageSelected(imageUrl);
                }
            }
        }

    }

    /**
     * Lets callers check whether the listened recyclers have stopped scrolling.
     */
    public boolean isIdle()
    {
        return idle;
    }

    /**
     * Receives each image the holder chooses, both from clicks and from the first page of single
     * images.
     */
    public interface ImageSelectListener {
        void onImageSelected(ImageUrl bean);
    }

    public void setSelectListener(ImageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
