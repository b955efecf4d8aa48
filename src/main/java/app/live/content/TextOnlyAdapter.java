/*
 * Binds String items into the jq7 text view of layout m2b; a null item or holder leaves the view
 * untouched, so it keeps its earlier text.
 */
package app.live.content;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;

import com.normetra.app.live.R;

/**
 * an adapter for text
 */
public class TextOnlyAdapter extends BaseAdapter {
    public TextOnlyAdapter() {
        super(R.layout.m2b, null);
    }

    @Override
    public void convert(ViewHolder helper, Object item) {
        String itemdesc = (String) item;
        if(helper == null || itemdesc == null) {
            return;
        }
        helper.setText(R.id.jq7, itemdesc);
    }
}
