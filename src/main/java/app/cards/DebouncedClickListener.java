/*
 * Debounced click listener for a BannerItem. It makes its stored view unclickable and runs the
 * action. When the item's icon URL is non-null, it passes that URL to the item's click action.
 * Finally it posts a ReEnableClickTask to restore clickability after 600 ms.
 */
package app.cards;

import android.view.View;

import animation.ResumeCallback;


/**
 * Handles debounced click.
 */
public final class DebouncedClickListener implements View.OnClickListener {


    public final ResumeCallback action;
    public final BannerItem model;

    public final View view;

    public DebouncedClickListener(View view, final ResumeCallback function, BannerItem object) {
        this.view = view;
        action = function;
        model = object;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        view2.setClickable(false);
        action.invoke();
        String str = model.getIconUrl();

        if (!(str == null)) {
            model.getClickAction().invoke(str);
        }

        view2.postDelayed(new ReEnableClickTask(view2), 600);
    }
}
