/*
 * Base screen for a vertical list with an empty-state view, using a fixed layout and a title
 * resource supplied by each subclass.
 */
package ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvero.yapsdk.yap.widget.EmptyRecyclerView;

public abstract class ListActivity extends BaseActivity {

    public TextView titlebar;
    public EmptyRecyclerView rvList;

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.mdc;
    }

    public void initViews() {

        rvList = findViewById(com.normetra.app.live.R.id.iq0);
        final View empty = findViewById(com.normetra.app.live.R.id.iaa);

        final TextView title = findViewById(com.normetra.app.live.R.id.i6f);
        // The title view must exist in the layout, and getTitleId must return a string resource
        // ID.
        title.setText(getTitleId());
        titlebar = findViewById(com.normetra.app.live.R.id.jjc);

        // statusText was looked up in BaseActivity.onCreate and may be null.
        if (statusText != null)
            statusText.setText(com.normetra.app.live.R.string.tm8);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        // The empty view, which may be null if the layout lacks it, is what the list shows when it
        // has no items.
        rvList.setEmptyView(empty);
    }

    public final void setHeaderTitle(final String headerTitle) {
        // A null or empty title, or a call before initViews has found the view, leaves the header
        // unchanged.
        if (titlebar != null && !TextUtils.isEmpty(headerTitle))
            titlebar.setText(headerTitle);
    }

    public abstract int getTitleId();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs after super.onCreate, which has already set the content view that the
        // lookups depend on.
        initViews();
    }

}
