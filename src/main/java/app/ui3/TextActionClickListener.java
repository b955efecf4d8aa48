/*
 * Shows a tooltip anchored on the activity's titleView, with string resource text, when the stored
 * text view is clicked. The view is set unclickable first, and a TextClickReenableTask posted with
 * a 600 ms delay makes it clickable again, so repeat taps in between are ignored.
 */
package app.ui3;

import app.module.main.feature.ui.pages.GameListActivity;
import app.support.CommonHelpers;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;

public final class TextActionClickListener implements View.OnClickListener {
    public final GameListActivity activity;
    public final View view;
    public final GameListActivity host;

    public TextActionClickListener(TextView textView, GameListActivity gameListActivity, GameListActivity gameListActivity2) {
        this.view = textView;
        this.host = gameListActivity;
        this.activity = gameListActivity2;
    }

    @Override
    public final void onClick(View view) {
        view = this.view;
        GameListActivity gameListActivity = this.host;
        GameListActivity gameListActivity2 = this.activity;
        view.setClickable(false);
        // host is the tooltip's context, while activity supplies the titleView anchor and the
        // text.
        CommonHelpers.showTooltip(gameListActivity, gameListActivity2.titleView, gameListActivity2.getString(R.string.s9g));
        view.postDelayed(new TextClickReenableTask(view), 600L);
    }
}
