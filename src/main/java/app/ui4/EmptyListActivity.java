/*
 * Base for list screens. It supplies a fixed layout, and after BaseActivity.onCreate has set that
 * layout and bound the title, it gives the list a vertical layout manager and an empty view.
 * Subclasses supply only the string resource for the empty-state text.
 */
package app.ui4;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvero.yapsdk.yap.widget.EmptyRecyclerView;
import com.normetra.app.live.R;

public abstract class EmptyListActivity extends BaseActivity {
    public EmptyRecyclerView emptyRecyclerView;

    /**
     * Must return a string resource id; initViews passes it to TextView.setText(int).
     */
    public abstract int getEmptyTextResId();

    @Override
    public final int getLayoutResId() {
        return R.layout.m9j;
    }

    public void initViews() {
        // These ids must exist in the layout; a missing list or empty-text view leads to a
        // NullPointerException here.
        this.emptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.iq0);
        View findViewById = findViewById(R.id.im4);
        ((TextView) findViewById(R.id.im2)).setText(getEmptyTextResId());
        TextView hintView = (TextView) findViewById(R.id.ima);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(R.string.tqu);
        }
        // Orientation 1 is vertical, and false keeps the item order unreversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        this.emptyRecyclerView.setLayoutManager(linearLayoutManager);
        this.emptyRecyclerView.setEmptyView(findViewById);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate sets the layout and runs bindViews first, so titleView is in place when
        // initViews sets the title.
        super.onCreate(bundle);
        initViews();
    }
}
