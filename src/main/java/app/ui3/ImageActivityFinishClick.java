/*
 * Click listener for the search screen. It stops clicks on the captured image view and finishes
 * the host activity, then ViewReenablerB makes the view clickable again 600 ms later.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;

import app.home.live.ui.pages.tabs.SearchActivity;

public final class ImageActivityFinishClick implements View.OnClickListener {
    public final View view;
    public final SearchActivity host;

    public ImageActivityFinishClick(ImageView view, SearchActivity host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        host.finish();
        v.postDelayed(new ViewReenablerB(v), 600);
    }
}
