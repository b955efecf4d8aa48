/*
 * Reacts to a compound button being toggled on the private call screen: the new checked state is
 * logged through the owning fragment, then an analytics event is built and flushed. The event
 * carries the saved session uid, the call's peer id and channel name, the fragment's role and the
 * checked flag.
 */
package app.call.privatecall;

import android.widget.CompoundButton;

import app.analytics2.EventBuilder;
import app.callstate.CallState;
import app.data.UserSession;
import app.log.Logs;
import app.util3.AppUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivateCallFragment owner;

    public CheckedChangeListener(PrivateCallFragment privateCallFragment) {
        this.owner = privateCallFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        owner.logEvent(AppUtils.decode("vieod"), AppUtils.decode("sawoMkhs"), Boolean.valueOf(isChecked));
        EventBuilder builder = new EventBuilder(AppUtils.decode("cnsilacgcilmla__kk"));
        builder.putParam(AppUtils.decode("udi"), UserSession.getSavedUid());
        CallState state = owner.getContent();
        // With no call state, the peer id param and the channel name param below are both put as
        // null.
        builder.putParam(AppUtils.decode("ttgredaI"), state != null ? state.peerId : null);
        // getRoleType's result is cast to Number before intValue, so a null or non-numeric value
        // would throw here.
        builder.putParam(AppUtils.decode("role"), String.valueOf(((Number) owner.getRoleType()).intValue()));
        CallState state2 = owner.getContent();
        builder.putParam(AppUtils.decode("ci_dath"), state2 != null ? state2.channelName : null);
        builder.putParam(AppUtils.decode("iwshoS"), String.valueOf(isChecked));
        Logs.flush(builder, false, 3);
    }
}
