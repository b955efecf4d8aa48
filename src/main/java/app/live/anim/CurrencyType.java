package app.live.anim;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The dialog over an effect's download. AnimEffectListener, an AnimEffectView's download listener,
 * shows loadingLayout while the file loads (ShowCoroutine), hides it when the download ends and
 * closes the dialog when it failed (DismissCoroutine).
 */
public class CurrencyType extends Dialog {
    public LinearLayout loadingLayout;

    public CurrencyType(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        layout.setVisibility(View.GONE);
        setContentView(layout);
        loadingLayout = layout;
    }
}
