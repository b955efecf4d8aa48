/*
 * Binds a plain String into R.id.iq3 of layout R.layout.o0k and registers that same view as a
 * click target. The registration happens even when the item is null.
 */
package app.live.content;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import com.normetra.app.live.R;

public final class StringItemBinder extends BaseAdapter {
    public StringItemBinder() {
        super(R.layout.o0k, null);
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        String str = (String) item;
        if (viewHolder != null) {
            viewHolder.addOnClickListener(R.id.iq3);
        }
        if (str != null && viewHolder != null) {
            viewHolder.setText(R.id.iq3, str);
        }
    }
}
