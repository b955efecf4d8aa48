/*
 * Click listener on an image that shows a tooltip anchored at the page's badgeImage, with the text
 * of R.string.tas. host supplies the context, and model supplies the anchor and string. The
 * captured view is made unclickable first, and ImageViewReenablerC restores it 600 ms later, so
 * taps in between are not taken as clicks.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;

import app.home.main.screens.activity.SearchPageActivity;
import app.support.CommonHelpers;

import com.normetra.app.live.R;

public final class ImageClickDebouncerC implements View.OnClickListener {
    public final View view;
    public final SearchPageActivity host;
    public final SearchPageActivity model;

    public ImageClickDebouncerC(ImageView view, SearchPageActivity host, SearchPageActivity model) {
        this.view = view;
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        CommonHelpers.showTooltip(host, model.badgeImage, model.getString(R.string.tas));
        v.postDelayed(new ImageViewReenablerC(v), 600);
    }
}
