/*
 * Click listener bound to one view: it makes the view unclickable, runs the action, then posts a
 * ClickReenabler that makes the view clickable again 600 ms later.
 */
package app.util3;

import android.view.View;

import com.normetra.app.live.design.component.text.DtTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedClickHandler implements View.OnClickListener {
    public final View view;
    public final Function0<Unit> action;

    public DebouncedClickHandler(DtTextView dtTextView, Function0 function0) {
        this.view = dtTextView;
        this.action = function0;
    }

    @Override
    public void onClick(View view) {
        // Acts on the view stored at construction, not on the view passed to onClick.
        View targetView = this.view;
        targetView.setClickable(false);
        action.invoke();
        targetView.postDelayed(new ClickReenabler(targetView), 600);
    }

    public static final class ClickReenabler implements Runnable {
        public final View view;

        public ClickReenabler(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.setClickable(true);
        }
    }
}
