/*
 * Lists server entries by label and URL, and checks each entry whose URL equals selectedUrl. The
 * selection is set either from outside through setSelectedUrl or by tapping a row. Both paths
 * store the URL and redraw all rows, so only matching entries show the check view. A tap also
 * passes the row position to the base item click listener after the selection changes.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners.ItemClickListener;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ServerSetPage;

public class ServerUrlAdapter extends BaseRecyclerAdapter<ServerUrlAdapter.ServerUrlViewHolder, ServerSetPage
        .ServerEntry> {
    /**
     * Null means no row is checked. Entries sharing the same URL are checked together.
     */
    private String selectedUrl;

    public ServerUrlAdapter(Context context) {
        super(context);
    }

    @Override
    public ServerUrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_setting_item_server_url, parent, false);
        return new ServerUrlViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ServerUrlViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public void setSelectedUrl(String url) {
        this.selectedUrl = url;
        notifyDataSetChanged();
    }

    class ServerUrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameTv;
        private TextView urlTv;
        private View checkView;

        public ServerUrlViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            urlTv = (TextView) itemView.findViewById(R.id.urlTv);
            checkView = itemView.findViewById(R.id.checkView);

        }

        private void bind(ServerSetPage.ServerEntry entry) {
            nameTv.setText(entry.label);
            urlTv.setText(entry.url);
            // Compares URL text, so a selectedUrl of "a" checks every entry whose url is "a". A
            // null entry url never matches.
            boolean selected = selectedUrl != null && selectedUrl.equals(entry.url);
            checkView.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The selection changes before the listener check, so the check moves to the tapped
            // row even when no listener is set.
            ServerUrlAdapter.this.selectedUrl = getItem(getLayoutPosition()).url;
            ServerUrlAdapter.this.notifyDataSetChanged();
            ItemClickListener l = mOnItemClickListener;
            if (l != null) {
                l.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
