/*
 * Click handler that opens the language selection screen from the account settings screen. It
 * makes the clicked view unclickable first, then starts the activity, then posts a runnable that
 * restores clickability 600 ms later.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.internal.activity.me.MyLanguageActivity;

import java.util.Map;

public final class LanguageClickListener implements View.OnClickListener {

    public final View renderer;
    public final AccountSettingsFragment mount;

    public LanguageClickListener(TextView view, AccountSettingsFragment screen) {
        this.renderer = view;
        this.mount = screen;
    }

    @Override
    public final void onClick(View view) {
        renderer.setClickable(false);

        Map<String, String> langMap = MyLanguageActivity.languageNames;

        // The settings screen itself serves as the Context, both to build the intent and to start
        // it.
        Context ctx = mount;
        ctx.startActivity(new Intent(ctx, MyLanguageActivity.class));

        // Blocks repeated taps until the delay has passed.
        renderer.postDelayed(new LanguageReenableRunnable(renderer), 600L);
    }
}
