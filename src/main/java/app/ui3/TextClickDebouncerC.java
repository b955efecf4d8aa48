/*
 * Click listener on a text view that shows a tooltip anchored at the page's subtitleText, with the
 * text of R.string.nnt. host supplies the context, and model supplies the anchor and string. The
 * view is made unclickable first, and TextViewReenablerC restores it 600 ms later, so taps in
 * between are not taken as clicks.
 */
package app.ui3;

import android.view.View;
import android.widget.TextView;

import app.home.main.screens.activity.SearchPageActivity;
import app.support.CommonHelpers;

import com.normetra.app.live.R;

public final class TextClickDebouncerC implements View.OnClickListener {
    public final View view;
    public final SearchPageActivity host;
    public final SearchPageActivity model;

    public TextClickDebouncerC(TextView view, SearchPageActivity host, SearchPageActivity model) {
        this.view = view;
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        CommonHelpers.showTooltip(host, model.subtitleText, model.getString(R.string.nnt));
        v.postDelayed(new TextViewReenablerC(v), 600);
    }
}
