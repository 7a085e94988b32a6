/*
 * Builds the nearby-shop list as one flat ShopInfo list that mixes title rows and shop rows, and
 * picks each row's layout from the item's type field. Shops arrive through appendShops or
 * replaceNearShops, and search results through setSearchResults. rebuildData recomposes mDataList
 * from nearShops and searchResults, with title entries between them. Shop rows send taps on the
 * row, the phone icon and the route icon to separate listeners, while title rows only show text.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;

import java.util.ArrayList;
import java.util.List;

public class NearShopAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, ShopInfo> {
    /**
     * View-type codes compared against ShopInfo.type: 1 search title, 2 result title, 3 shop row,
     * 4 near title, 5 extra. The numbers this class passes to ShopInfo.build match these codes.
     */
    public int searchTitleType = 0b01;
    public int resultTitleType = 0b10;
    public int shopItemType = 0b11;
    public int nearTitleType = 0b100;
    public int extraType = 0b101;
    private MBaseImpl presenter;
    /**
     * null means no search is active, while an empty list means a search ran and found nothing;
     * rebuildData lays out these two cases differently.
     */
    private List<ShopInfo> searchResults = null;
    private List<ShopInfo> nearShops = new ArrayList<>();

    public NearShopAdapter(Context context, MBaseImpl presenter) {
        super(context);
        this.presenter = presenter;
    }

    public void appendShops(List<ShopInfo> shops) {
        if (nearShops == null) {
            nearShops = new ArrayList<>();
        }
        // Appends to both nearShops and the displayed list without calling rebuildData, so the new
        // shops go straight after the current last row.
        nearShops.addAll(shops);

        mDataList.addAll(shops);
        notifyDataSetChanged();
    }

    public List<ShopInfo> getNearShops() {
        return nearShops;
    }

    public void rebuildData() {
        // Three layouts are possible. With no search: near title, then near shops. With an empty
        // search: search title, result title, near title, then near shops. With search hits:
        // search title, the hits, near title, then near shops.
        if (searchResults == null) {
            mDataList.clear();
            mDataList.add(ShopInfo.build(4));
            if (nearShops != null) {
                mDataList.addAll(nearShops);
            }
        } else {
            mDataList.clear();
            if (searchResults.size() == 0) {
                mDataList.add(ShopInfo.build(1));
                mDataList.add(ShopInfo.build(2));

                mDataList.add(ShopInfo.build(4));
                mDataList.addAll(nearShops);
            } else {
                mDataList.add(ShopInfo.build(1));
                mDataList.addAll(searchResults);
                mDataList.add(ShopInfo.build(4));
                mDataList.addAll(nearShops);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSearch() {
        // Dropping the results returns the list to the layout with the near title and near shops
        // only.
        searchResults = null;
        rebuildData();
    }

    public void replaceNearShops(List<ShopInfo> mShops) {
        // Clearing first makes this a replace rather than an append; a null list leaves no near
        // shops.
        nearShops.clear();
        if (mShops!= null) {
            nearShops.addAll(mShops);
        }
        rebuildData();
        notifyDataSetChanged();
    }

    private ShopActionListener shopClickListener;

    public void setShopClickListener(ShopActionListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        ShopInfo item = getItem(position);
        // The item's type becomes the view type, so title rows and shop rows get their own holders
        // from onCreateViewHolder.
        return item.type;
    }

    public void setSearchResults(List<ShopInfo> searchResults) {
        this.searchResults = searchResults;
        rebuildData();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopInfo item = getItem(position);
        // Any holder that is not a title holder is a shop holder, because onCreateViewHolder makes
        // only these two kinds.
        if (holder instanceof ShopTitleViewHolder) {
            ((ShopTitleViewHolder)holder).bind(item);
        } else {
            ((ShopViewHolder)holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == searchTitleType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopinfo_near_title, parent, false);
            return new ShopTitleViewHolder(view);
        } else if (viewType == resultTitleType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopinfo_near_title, parent, false);
            return new ShopTitleViewHolder(view);
        } else if (viewType == shopItemType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopinfo_near, parent, false);
            return new ShopViewHolder(view);
        } else if (viewType == nearTitleType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopinfo_near_title, parent, false);
            return new ShopTitleViewHolder(view);
        }
        // Codes not matched above, such as extraType, fall back to the shop row layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopinfo_near, parent, false);
        return new ShopViewHolder(view);
    }

    class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView shopNameView;
        private TextView distanceView;
        private TextView addressView;
        private ImageView phoneIcon;
        private ImageView openIcon;

        private ShopInfo shop;

        public ShopViewHolder(View itemView) {
            super(itemView);
            shopNameView = itemView.findViewById(R.id.shopNameTv);
            distanceView = itemView.findViewById(R.id.distanceTv);
            addressView = itemView.findViewById(R.id.addressTv);
            phoneIcon = itemView.findViewById(R.id.phoneIv);
            openIcon = itemView.findViewById(R.id.openIv);

            itemView.setOnClickListener(this);
            phoneIcon.setOnClickListener(this);
            openIcon.setOnClickListener(this);
        }

        public void bind(ShopInfo shop) {
            // The bound shop is kept so the icon click handlers report the shop shown in this row.
            this.shop = shop;

            shopNameView.setText(shop.shopName);
            distanceView.setText(shop.getDistance());
            addressView.setText(shop.address);
            // Items typed as shop rows get dark styling with white text; any other type bound
            // here, such as extraType, gets the light styling.
            if (shop.type == shopItemType) {
                itemView.setBackgroundColor(Color.BLACK);
                shopNameView.setTextColor(Color.WHITE);
                addressView.setTextColor(Color.WHITE);
                phoneIcon.setImageResource(R.drawable.phone_icon);
                openIcon.setImageResource(R.drawable.route_icon);
            } else {
                itemView.setBackgroundColor(Color.WHITE);
                shopNameView.setTextColor(Color.BLACK);
                addressView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                phoneIcon.setImageResource(R.drawable.phone_icon_nor);
                openIcon.setImageResource(R.drawable.route_icon_nor);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id: the phone and route icons go to the shop listener with the
            // bound shop, and any other id (the row itself) goes to the item click listener with
            // the current layout position.
            switch (v.getId()) {
                case R.id.phoneIv :
                    if (shopClickListener != null) {
                        shopClickListener.onPhoneClick(shop);
                    }
                    break;
                case R.id.openIv :
                    if (shopClickListener != null) {
                        shopClickListener.onRouteClick(shop);
                    }
                    break;
                default :
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                    break;
            }


        }
    }

    class ShopTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ShopTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
        }

        public void bind(ShopInfo shopInfo) {
            if (shopInfo.type == searchTitleType) {
                itemView.setBackgroundColor(Color.WHITE);
                titleView.setText(R.string.uc_near_shop_search);
                titleView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            } else if (shopInfo.type == resultTitleType) {
                itemView.setBackgroundColor(Color.BLACK);
                titleView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                titleView.setText(R.string.uc_near_shop_search_result);
            } else if (shopInfo.type == nearTitleType) {
                itemView.setBackgroundColor(Color.WHITE);
                titleView.setText(R.string.uc_near_shop);
                titleView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }
    }

    /**
     * Callbacks for the two icon buttons on a shop row, each receiving the shop bound to that row.
     */
    public interface ShopActionListener {
        void onRouteClick(ShopInfo shop);
        void onPhoneClick(ShopInfo shop);
    }
}
