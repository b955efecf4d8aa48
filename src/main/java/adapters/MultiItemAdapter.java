package adapters;

import android.util.SparseIntArray;

import adapter.ChatMessage;
import app.adapter.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter whose rows are of several kinds: each item's getItemType picks the layout that
 * addItemType registered for that kind. A row of an unregistered kind uses the adapter's own layout.
 */
public abstract class MultiItemAdapter extends BaseAdapter<Object> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return ((ChatMessage) data.get(position)).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, layoutResId);
    }
}
