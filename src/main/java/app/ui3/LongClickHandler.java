/*
 * On long-press of a view in AboutActivity, starts an Intent naming HelpListFragment, then calls
 * RuntimeGuard.verify. It returns true, which marks the long-press as consumed.
 */
package app.ui3;

import app.home.main.ui.pages.help.HelpListFragment;
import app.home.live.ui.pages.tabs.AboutActivity;
import app.runtime.guard.RuntimeGuard;

import android.content.Intent;
import android.view.View;

public final class LongClickHandler implements View.OnLongClickListener {

    public final AboutActivity owner;

    public LongClickHandler(AboutActivity aboutActivity) {
        this.owner = aboutActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        AboutActivity this$0 = this.owner;
        AboutActivity aboutActivity = this$0;
        if (aboutActivity != null) {
            this$0.startActivity(new Intent(this$0, HelpListFragment.class));
        }
        RuntimeGuard.verify(4869346742293188861L, 997333736, 27082, 1973490679217502888L, 9152251541915955129L);
        // Returning true consumes the long-press, so Android does not also deliver a normal click
        // to the view.
        return true;
    }
}
