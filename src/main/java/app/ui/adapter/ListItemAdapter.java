/*
 * Base for list adapters on BaseAdapter that applies the view-holder pattern. getView creates a
 * holder only when no recycled row is offered and keeps it in the row's tag. A recycled row gets
 * its holder back from that tag, and bindViewHolder runs on every call. Subclasses supply row
 * creation and binding, while count and items come directly from the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListItemAdapter<VH extends ListItemAdapter.ViewHolder, T> extends BaseAdapter {

    private Context context;

    private List<T> items;

    private LayoutInflater inflater;

    public ListItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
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

    public View inflate(int layoutId, ViewGroup root) {
        // With attachToRoot false, root only supplies layout parameters and the ListView adds the
        // row itself.
        return inflater.inflate(layoutId, root, false);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items are inserted, removed or reordered.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder;
        // Recycled rows must carry the holder set here, because the cast below relies on that tag.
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

    public abstract VH createViewHolder(ViewGroup parent, int position);

    public abstract void bindViewHolder(VH holder, int position);


    public static class ViewHolder {

        View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
