/*
 * Click handler that HeaderListAdapter attaches to each item row. It looks up the tapped entry by
 * the position captured at bind time and hands it to the adapter's listener, cast to
 * ItemClickCallback.
 */
package app.ui.list2;

import app.live.dispatch.ConfigHolderKt;

import android.view.View;

import com.renvero.yapsdk.yap.model.HeaderListData;

import ui.base.ListActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final HeaderListAdapter adapter;
    public final int position;

    public ItemClickListener(HeaderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HeaderListAdapter adt = adapter;
        // The tap is dropped when no listener is set or when ConfigHolderKt.isDebounced() returns
        // true.
        if (adt.listener == null || ConfigHolderKt.isDebounced()) {
            return;
        }
        ListActivity listener = adt.listener;
        @SuppressWarnings("unchecked")
        final HeaderListAdapter.ItemClickCallback<HeaderListData> cb = (HeaderListAdapter.ItemClickCallback<HeaderListData>) listener;
        // The entry is read from the adapter's items when the tap happens, not from a reference
        // stored at bind time.
        cb.onItemClick((HeaderListData) adt.items.get(position));
    }
}
