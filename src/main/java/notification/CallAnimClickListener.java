/*
 * Handles a click on the call animation image view. It first disables the view and runs the
 * layout's end callback when the animation is active. It then logs the active flag, posts an
 * ErrorWrapper with code 4124 on the EventBus and records an analytics event holding the time
 * elapsed since the layout's createdAt stamp. The view is made clickable again 600 ms later
 * through ClickReenableRunnable.
 */
package notification;

import adv.ListAppender;

import android.view.View;
import android.widget.ImageView;

import app.analytics2.EventBuilder;
import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.log.Reporter;
import app.log.Logs;
import com.normetra.app.live.internal.widget.CallAnimLayout;

import kotlin.jvm.functions.Function0;

import V2.ErrorDispatcher;

public final class CallAnimClickListener implements View.OnClickListener {

    public final CallAnimLayout animLayout;

    public final View view;

    public CallAnimClickListener(ImageView imageView, CallAnimLayout callAnimLayout) {
        this.view = imageView;
        this.animLayout = callAnimLayout;
    }

    @Override
    public void onClick(View view) {
        // Clicking is switched off first, so further taps in the next 600 ms are not handled.
        this.view.setClickable(false);
        CallAnimLayout callAnimLayout = this.animLayout;

        // The end callback runs only while getAnimationActive is true, the flag
        // CallAnimStartListener sets when its animation ends.
        if (callAnimLayout.getAnimationActive()) {
            Function0 leftInsets = callAnimLayout.getOnEndCallback();
            if (leftInsets != null) {
                leftInsets.invoke();
            }
        }

        String tag = app.util3.AppUtils.unscramble("CnylLaaAtulmoi");
        ErrorDispatcher.appendAndLog(new StringBuilder().append(app.util3.AppUtils.unscramble("dnvSaB-psnngacq Chhth=wIuolae")), callAnimLayout.getAnimationActive(), tag);
        EventBus eventBus = EventBus.INSTANCE;
        EventBus.post(new ErrorWrapper(4124, (Object)null));
        EventBuilder event = new EventBuilder(app.util3.AppUtils.unscramble("anl_tlacoci"));
        // The elapsed value is now minus getCreatedAtMillis, which CallAnimEndListener stamps. For
        // example, a stamp of 10,000 and a click at 12,500 give "2500".
        event.putParam(ListAppender.appendParam("hu_pnga", event, app.util3.AppUtils.unscramble("scuia_tnbo"), "time"), String.valueOf(System.currentTimeMillis() - this.animLayout.getCreatedAtMillis()));
        Logs.Defaults.flush(event, false, 3);
        // Restores clickability through the view's message queue once 600 ms have passed.
        this.view.postDelayed(new ClickReenableRunnable(this.view), 600L);
    }
}
