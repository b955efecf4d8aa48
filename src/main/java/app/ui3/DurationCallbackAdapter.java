/*
 * Time callback that passes a picked duration in milliseconds to the search page's adapter, along
 * with the page itself; TextViewClickDebouncer hands one of these to the picker.
 */
package app.ui3;

import app.home.main.screens.activity.SearchPageActivity;
import ui.dialog2.TimeCallback;

public final class DurationCallbackAdapter implements TimeCallback {
    public final SearchPageActivity model;

    public DurationCallbackAdapter(SearchPageActivity model) {
        this.model = model;
    }

    @Override
    public void onTimeSelected(long durationMs) {
        int flags = SearchPageActivity.FLAGS;
        model.getAdapter().setDuration(model, durationMs);
    }
}
