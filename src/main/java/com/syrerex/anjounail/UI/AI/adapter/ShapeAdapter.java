/*
 * Lists nail shapes as icons and highlights the one whose id equals selectedId by showing its
 * imgOn image instead of imgIn. The selection changes either from outside through setSelectedId or
 * from a tap on a row. Either way every row is redrawn, so the old and new icons swap in the same
 * pass.
 */
package com.syrerex.anjounail.UI.AI.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AModel.NailShape;

public class ShapeAdapter extends BaseRecyclerAdapter<ShapeAdapter.ShapeViewHolder, NailShape> {
    /**
     * Starts at 0, so a shape whose id is 0 shows as selected before any choice is made.
     */
    private int selectedId = 0;

    public ShapeAdapter(Context context) {
        super(context);
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ai_shape_img, parent, false);

        return new ShapeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        private void bind(NailShape data) {
            int position = getLayoutPosition();
            int itemCount = getItemCount();
            // The first row gets a smaller 35dp icon only when the list has exactly six items.
            // With six shapes, position 0 is 35dp and positions 1 to 5 are 44dp; with five or
            // seven shapes every row is 44dp.
            if (position == 0 && itemCount == 6) {
                int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_35);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                imageView.setLayoutParams(params);
            } else {
                int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_44);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                imageView.setLayoutParams(params);
            }
            // The icon is chosen on every bind, so a recycled row always shows the state that
            // matches the current selectedId.
            imageView.setImageResource(selectedId == data.id ? data.imgOn : data.imgIn);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            NailShape data = getItem(position);
            selectedId = data.id;
            // Rows are redrawn before the listener is called, which is the reverse of the order in
            // AlbumAdapter's click handler.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}
