/*
 * Adapter for a grid of picked media that keeps a special "add" Resource next to the real entries
 * as the tap target for adding more. The append methods make sure that entry exists and then
 * insert new items just before the last position. checkToShowAddPic then decides from the real
 * item count whether the entry stays: it stays for 0 to 8 items, and it goes for 9 or more or for
 * a single video. getImageList, getDataSize and getCheckPics skip the add entry, so callers see
 * only real media.
 */
package com.syrerex.anjounail.UI.Found.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.model.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageSelectDoneAdapter
		extends BaseRecyclerAdapter<ImageSelectDoneAdapter.ViewHolder, Resource> {

	private Context mContext;
	private int curIndex;

	public ImageSelectDoneAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	private AdapterListeners.ItemDeleteListener mDeleteListener;

	public void setOnItemDeleteLinstener(AdapterListeners.ItemDeleteListener mDeleteListener){
		this.mDeleteListener = mDeleteListener;
	}

	/**
	 * Linear scan, because the add entry is found by its flag and not by a fixed index.
	 */
	private boolean hasAddPic() {
		if(mDataList == null)return false;
		for(Resource resource : mDataList){
			if(resource.isAddResource()){
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts only real media, e.g. [a, b, add] gives 2, which feeds the limit check in
	 * checkToShowAddPic.
	 */
	public int getDataSize() {
		int size = 0;
		if (mDataList != null) {
			for (Resource resource : mDataList) {
				if (!resource.isAddResource()) {
					size++;
				}
			}
		}
		return size;
	}

	public void appendDatas(String path) {
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		if(hasAddPic() == false){
			appendAddPic();
		}
		// Inserting at size()-1 puts the new item before the last entry, where appendAddPic puts
		// the add entry: [a, b, add] with c appended becomes [a, b, c, add].
		mDataList.add(mDataList.size() - 1, new Resource(path));
		checkToShowAddPic();
	}

	public void appendDatas(List<String> path) {
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		if(hasAddPic() == false){
			appendAddPic();
		}
		// Each path goes in at size()-1, so the order is kept and the add entry stays last, e.g.
		// [add] plus [x, y] gives [x, y, add].
		for(int i=0; i<path.size();i++){
			String d = path.get(i);
			mDataList.add(mDataList.size() - 1, new Resource(d));
		}
		checkToShowAddPic();
		notifyDataSetChanged();
	}

	@Override
	public void setDataList(List<Resource> datas) {
		// The caller's list is used as is, and checkToShowAddPic may add or remove the add entry
		// inside it.
		this.mDataList = datas;
		checkToShowAddPic();
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds from paths in the given order without an add entry, then lets checkToShowAddPic
	 * append one at the end if needed.
	 */
	public void setDatas(List<String> datas) {
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}else{
			mDataList.clear();
		}
		for(int i=0;i<datas.size();i++){
			String path = datas.get(i);
			mDataList.add(new Resource(path));
		}
		//判断是不是需要显示添加按钮 小于九张的时候和没有的时候
		checkToShowAddPic();
	}

	public void removeAddPic() {
		if (mDataList != null) {
			// Removes only the first add entry found, and at most one.
			for (int i = 0; i < mDataList.size(); i++) {
				if (((Resource) mDataList.get(i)).isAddResource()) {
					mDataList.remove(i);
					break;
				}
			}
		}
		notifyDataSetChanged();
	}

	public boolean hasData(){
		// A list holding just the add entry counts as empty; any two or more entries count as
		// data.
		if(getItemCount() == 0){
			return  false;
		}else if(getItemCount() == 1){
			if(getItem(0).isAddResource()){
				return false;
			}
		}
		return true;
	}

	public boolean isVideo(){
		// True only when the one real item is a video; getItem(0) is that item when the add entry
		// sits after it.
		if(getDataSize() == 1 && getItem(0).isVideo()){
			return true;
		}
		return false;
	}

	public void appendAddPic() {
		// The add entry is appended at the end and never duplicated.
		if(hasAddPic())return;
		Resource res = new Resource("add_image");
		mDataList.add(res);

		notifyDataSetChanged();
	}

	public void checkToShowAddPic(){
		int dataSize = getDataSize();
		// Order matters here: the video check comes before the count check, so a single video
		// removes the add entry even though 1 < 9. Example: 8 images give 8 < 9 and the entry is
		// kept; a 9th image reaches the else branch and the entry is removed.
		if (dataSize == 0) {
			appendAddPic();
		} else if (isVideo()) {
			removeAddPic();
		} else if (dataSize < 9) {
			appendAddPic();
		} else {
			removeAddPic();
		}
	}

	public List<String> getImageList() {
		List<String> imageList = new ArrayList<>();
		if (this.mDataList != null) {
			for (int i = 0; i < mDataList.size(); i++) {
				if (!mDataList.get(i).isAddResource()) {
					imageList.add(mDataList.get(i).getFileUrl());
				}
			}
		}
		return imageList;
	}

	/**
	 * Keeps only entries whose file URL appears in cutedImages and removes the rest.
	 */
	public void mergeImageData(String[] cutedImages) {
		List<String> imageList = new ArrayList<>();
		if (cutedImages != null) {
			imageList.addAll(Arrays.asList(cutedImages));
		}
		if (this.mDataList != null) {
			for (int i = 0; i < mDataList.size(); i++) {
				if (!imageList.contains(mDataList.get(i).getFileUrl())) {
					mDataList.remove(i);
					// Stepping back after a removal makes the next pass recheck the index that the
					// following entry has moved into.
					i--;
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * After a removal the add entry may come back, e.g. deleting one of 9 images leaves 8 and the
	 * entry is appended again.
	 */
	public void deleteItem(int position) {
		mDataList.remove(position);
		checkToShowAddPic();
		notifyDataSetChanged();
	}

	public String getCheckPics(){
		// Joins the real file URLs with "@@" between them and no leading separator, e.g. "p1@@p2";
		// this is an empty string when there are no real items.
		StringBuffer sb = new StringBuffer();
		for(Resource res : mDataList){
			if(res.isAddResource() == false){
				if(sb.length() == 0){
					sb.append(res.getFileUrl());
				}else{
					sb.append("@@");
					sb.append(res.getFileUrl());
				}
			}
		}
		String check = sb.toString();
		return check;
	}

	/**
	 * Reads the size from the first entry; returns null when getItem(0) gives null.
	 */
	public int[] getCoverPicSize(){
		Resource mResource = getItem(0);
		if(mResource != null){
			return mResource.getCoverPicSize(this.mContext);
		}else{
			return null;
		}
	}

	@Override public void onBindViewHolder(ViewHolder holder, int position) {
		Resource res = getItem(position);

		// The add entry shows a fixed drawable and no delete button; real entries load their
		// image, and videos prefer their cover URL.
		if (res.isAddResource()) {
			holder.iconImage
					.setImageDrawable(AppApplication.getInstance().getDrawable(R.drawable.discover_icon_add_picture_nor));
			holder.deleteIcon.setVisibility(res.isAddResource() ? View.GONE : View.VISIBLE);
			holder.videoIcon.setVisibility(res.isVideo() ? View.VISIBLE : View.GONE);
		} else {
			holder.deleteIcon.setVisibility(res.isAddResource() ? View.GONE : View.VISIBLE);
			holder.videoIcon.setVisibility(res.isVideo() ? View.VISIBLE : View.GONE);

			if (res.isVideo()) {
				// When a video has no cover URL, the file URL itself is passed to the image
				// loader.
				if (!TextUtils.isEmpty(res.getCoverImgUrl())) {
					ImageLoader.load(mContext, res.getCoverImgUrl(), holder.iconImage);
				} else {
					ImageLoader.load(mContext, res.getFileUrl(), holder.iconImage);
				}
			} else {
				ImageLoader.load(mContext, res.getFileUrl(), holder.iconImage);
			}
		}
	}

	@Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.image_select_done_item, parent, false);

		return new ViewHolder(view);
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		View videoIcon, deleteIcon;
		ImageView iconImage;

		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			videoIcon = itemView.findViewById(R.id.videoIcon);
			iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
			deleteIcon = itemView.findViewById(R.id.deleteIcon);
			// The delete icon shares this listener; onClick tells the two apart by view id.
			deleteIcon.setOnClickListener(this);
		}

		@Override public void onClick(View v) {
			curIndex = this.getLayoutPosition();
			// A tap on the delete icon goes only to the delete listener and not to the item
			// listener, so deleting never also counts as a row tap.
			if (v.getId() == R.id.deleteIcon) {
				mDeleteListener.onItemDelete(v, curIndex);
			} else {
				mOnItemClickListener.onItemClick(v, getLayoutPosition());
			}
			// 处理item点击事件
			notifyDataSetChanged();
		}
	}
}
