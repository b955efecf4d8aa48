/*
 * Binds PrivateRoomTag items as a single text label in the o16 layout, marking selection by
 * background.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutAdapter;

import com.normetra.app.live.R;

import model.PrivateRoomTag;

public final class TextItemAdapter extends LayoutAdapter<PrivateRoomTag> {
    public TextItemAdapter() {
        super(null);
    }

    @Override
    public final void bindItem(View view, Object obj) {
        PrivateRoomTag privateRoomTag = (PrivateRoomTag) obj;
        TextView textView = (TextView) view.findViewById(R.id.jcl);
        textView.setText(privateRoomTag.getValue());
        // Selected tags get hs5 and all others hs4; both branches set it, so no earlier background
        // survives a bind.
        textView.setBackgroundResource(privateRoomTag.getSelected() ? R.drawable.hs5 : R.drawable.hs4);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.o16;
    }
}
