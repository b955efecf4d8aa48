/*
 * Click listener that finishes the host activity. It turns off clicks on the captured view first,
 * then posts a ViewReenabler that turns them back on 600 ms later.
 */
package app.ui3;

import android.view.View;

import app.home.main.screens.activity.FinishableActivity;

public final class ActivityFinishClick implements View.OnClickListener {
    public final View view;
    public final FinishableActivity host;

    public ActivityFinishClick(View view, FinishableActivity host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        View v = this.view;
        v.setClickable(false);
        host.finish();
        v.postDelayed(new ViewReenabler(v), 600);
    }
}
