/*
 * Finishes the game list activity on click. The stored view is made unclickable first, and a
 * FinishClickReenableTask posted on it restores clickability 600 ms later, so a quick second tap
 * is ignored.
 */
package app.ui3;

import app.module.main.feature.ui.pages.GameListActivity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final GameListActivity host;
    public final View view;

    public FinishClickListener(View view, GameListActivity gameListActivity) {
        this.view = view;
        this.host = gameListActivity;
    }

    @Override
    public final void onClick(View view) {
        view = this.view;
        GameListActivity gameListActivity = this.host;
        view.setClickable(false);
        gameListActivity.finish();
        view.postDelayed(new FinishClickReenableTask(view), 600L);
    }
}
