/*
 * Binds room background options by passing each UiState to the RoomBackgroundItemView found in
 * layout m78.
 */
package app.live.adapter;

import android.view.View;

import com.normetra.app.live.R;
import com.normetra.app.live.live.view.RoomBackgroundItemView;

import app.base.LayoutAdapter;
import app.live.model4.UiState;

public final class RoomBackgroundAdapter extends LayoutAdapter<UiState> {
    public RoomBackgroundAdapter() {
        super(null);
    }

    @Override // LayoutAdapter
    public void bindItem(View parent, Object item) {
        UiState uiState = (UiState)item;
        RoomBackgroundItemView roomBackgroundItemView = (RoomBackgroundItemView)parent.findViewById(R.id.krk);
        // If the layout lacks that view, the item is left unbound.
        if (roomBackgroundItemView != null) {
            roomBackgroundItemView.setInfo(uiState);
        }
    }

    @Override // LayoutAdapter
    public int getLayoutRes() {
        return R.layout.m78;
    }
}
