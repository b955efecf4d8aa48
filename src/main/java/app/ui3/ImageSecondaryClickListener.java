/*
 * Shows a tooltip anchored on the activity's secondaryIcon, with string resource text, when the
 * stored image view is clicked. The view is made unclickable before the tooltip, and a
 * SecondaryClickReenableTask restores it 600 ms later, so taps inside that window are dropped.
 */
package app.ui3;

import app.module.main.feature.ui.pages.GameListActivity;
import app.support.CommonHelpers;

import android.view.View;
import android.widget.ImageView;

import com.normetra.app.live.R;

public final class ImageSecondaryClickListener implements View.OnClickListener {
    public final GameListActivity activity;
    public final View view;
    public final GameListActivity host;

    public ImageSecondaryClickListener(ImageView imageView, GameListActivity gameListActivity, GameListActivity gameListActivity2) {
        this.view = imageView;
        this.host = gameListActivity;
        this.activity = gameListActivity2;
    }

    @Override
    public final void onClick(View view) {
        view = this.view;
        GameListActivity gameListActivity = this.host;
        GameListActivity gameListActivity2 = this.activity;
        view.setClickable(false);
        // host is used as the tooltip's context, while activity provides the anchor view and the
        // text.
        CommonHelpers.showTooltip(gameListActivity, gameListActivity2.secondaryIcon, gameListActivity2.getString(R.string.ns6));
        view.postDelayed(new SecondaryClickReenableTask(view), 600L);
    }
}
