/*
 * Adapts a list to ViewPager pages on top of RecyclingPagerAdapter. Subclasses supply
 * createViewHolder and bindViewHolder. getView calls createViewHolder only when no recycled view
 * is offered and stores the new holder in the view's tag. A recycled view gets its holder back
 * from that tag, and binding runs on every call. The page count is the list size.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Utils.ViewpagerScale.RecyclingPagerAdapter;

import java.util.List;

public abstract class GenericAdapter<VH extends GenericAdapter.PagerViewHolder, T> extends RecyclingPagerAdapter<T> {

    private Context context;

    private List<T> items;

    private LayoutInflater inflater;

    public GenericAdapter(Context context, List<T> items) {
        super(context);
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder;
        // The cast of a recycled view's tag assumes it was created by this adapter, so subclasses
        // must not replace itemView's tag.
        if (convertView == null) {
            // create view
            holder = createViewHolder(parent, position);
            holder.itemView.setTag(holder);
        } else {
            // reuse
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * inflate 指定布局
     *
     * @param layoutId
     * @param root
     * @return itemView
     */
    public View inflate(int layoutId, ViewGroup root) {
        // attachToRoot is false, so root only supplies layout parameters. The pager attaches the
        // returned view itself.
        return inflater.inflate(layoutId, root, false);
    }

    public abstract VH createViewHolder(ViewGroup parent, int position);

    public abstract void bindViewHolder(VH holder, int position);

    public static class PagerViewHolder  {

        View itemView;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
