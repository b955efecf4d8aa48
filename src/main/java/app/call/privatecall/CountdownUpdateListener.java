/*
 * On each animator frame, formats the current animated integer and the call's duration in seconds
 * into a string resource. The result is shown in the coin prompt fragment's titleText3 view, which
 * is also made visible.
 */
package app.call.privatecall;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CallCoinPromptFragment owner;
    public CountdownUpdateListener(CallCoinPromptFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int coinReceived = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        TextView textView = owner.titleText3;
        if (textView != null) {
            String string;
            // With no attached activity or no resources the text becomes null, which empties the
            // view. A missing call state passes a null duration argument into the format.
            if (owner.getActivity() == null) {
                string = null;
            } else {
                Resources resources = owner.getActivity().getResources();
                string = resources == null
                        ? null
                        : resources.getString(
                        R.string.t7e,
                        String.valueOf(coinReceived),
                        owner.getContent() == null ? null : Integer.valueOf(owner.getContent().durationSec).toString()
                );
            }
            textView.setText(string);
        }
        View view = owner.titleText3;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
