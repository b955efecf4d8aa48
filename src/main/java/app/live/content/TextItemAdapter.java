/*
 * Binds String items into the koa text view of layout m2_.
 */
package app.live.content;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;

import com.normetra.app.live.R;

/**
 * Adapter for plain text items.
 */
public class TextItemAdapter extends BaseAdapter {

    public TextItemAdapter() {
        super(R.layout.m2_, null);
    }
    @Override
    public void convert(ViewHolder helper, Object item) {
        String content = (String) item;
        if (helper != null) {
            // The clear runs before the null check, so it also applies when the item is null.
            helper.clear(R.id.koa);
        }
        if(content == null || helper == null) {
            return;
        }
        helper.setText(R.id.koa, content);
    }
}
