/*
 * Click listener on a text view that opens a duration picker from DateTimePickerHelper, given the
 * current value of the page's itemsLiveData. The choice goes through a new DurationCallbackAdapter
 * to the page's adapter. The view stops taking clicks until TextViewReenabler runs 600 ms later.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import app.home.main.screens.activity.SearchPageActivity;
import ui.dialog2.DateTimePickerHelper;

import java.util.List;

public final class TextViewClickDebouncer implements View.OnClickListener {
    public final View view;
    public final SearchPageActivity host;
    public final SearchPageActivity model;

    public TextViewClickDebouncer(TextView view, SearchPageActivity host, SearchPageActivity model) {
        this.view = view;
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        DurationCallbackAdapter adapter = new DurationCallbackAdapter(this.model);
        List durations = (List) model.itemsLiveData.getValue();
        DateTimePickerHelper.showPicker(host, adapter, false, durations);
        // The 600 ms is counted from the click, not from when the picker closes.
        v.postDelayed(new TextViewReenabler(v), 600);
    }
}
