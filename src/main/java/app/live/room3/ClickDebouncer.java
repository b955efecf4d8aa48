package app.live.room3;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie view click listener — dispatches showGemDialog(false) and blocks
 * further clicks for 600ms via View.setClickable toggle.
 */
public final class ClickDebouncer implements View.OnClickListener {

    public final GameGemPanel panel;
    public final View view;

    public ClickDebouncer(LottieAnimationView view, GameGemPanel panel) {
        this.view = view;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        // Clicks are turned off before the dialog opens, so more taps within the next 600 ms
        // cannot open it again.
        view.setClickable(false);
        panel.showGemDialog(false);
        view.postDelayed(new ClickableReset(view), 600L);
    }
}
