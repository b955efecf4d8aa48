/*
 * Binds each BottomListAction row into one fixed row layout, setting its text and showing the
 * row's second view on every row but the last.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.dialog.BottomListAction;

import app.base.LayoutAdapter;

import java.util.List;

public final class BottomListAdapter extends LayoutAdapter<BottomListAction> {
    public BottomListAdapter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o0e;
    }

    @Override
    public final void bindItem(View view, Object obj) {
        // The cast relies on every item in this adapter being a BottomListAction.
        BottomListAction bottomListAction = (BottomListAction) obj;
        TextView textView = (TextView) view.findViewById(R.id.tvConfirm);
        View findViewById = view.findViewById(R.id.kf_);
        textView.setText(bottomListAction.getText());
        int position = this.position;
        List<? extends BottomListAction> items = this.items;
        // Position and items come from the superclass. With 3 items, i becomes 2 after the
        // pre-decrement, so row 2 gets GONE and rows 0 and 1 stay VISIBLE. With null items, i
        // becomes -1 and no row matches.
        int i = items != null ? items.size() : 0;
        findViewById.setVisibility(position == --i ? View.GONE : View.VISIBLE);
    }
}
