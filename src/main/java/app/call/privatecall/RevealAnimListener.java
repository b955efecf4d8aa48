/*
 * Acts only when the animation ends: it fills the fragment's titleText3 with a string resource and
 * makes that view visible. The start, repeat and cancel callbacks are left empty.
 */
package app.call.privatecall;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;

public final class RevealAnimListener implements Animator.AnimatorListener {
    public final CallCoinPromptFragment fragment;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }

    public RevealAnimListener(CallCoinPromptFragment callCoinPromptFragment) {
        this.fragment = callCoinPromptFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        String string;
        Resources resources;
        TextView textView = this.fragment.titleText3;
        if (textView != null) {
            Context context = this.fragment.getActivity();
            // A detached fragment has no activity, so the text is set to null and the view is
            // cleared, yet it is still made visible below.
            if (context == null || (resources = context.getResources()) == null || (string = resources.getString(R.string.sel)) == null) {
                string = null;
            }
            textView.setText(string);
        }
        // The field is read again, so the visibility change does not depend on whether the text
        // lookup succeeded.
        TextView textView2 = this.fragment.titleText3;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
    }
}
