/*
 * Passes a GroupMemberInfo result on to the fragment. Each onResult, whatever its boolean,
 * launches a new PauseSvgaCoroutine on the fragment's lifecycle scope, so the work is cancelled
 * when that lifecycle is destroyed.
 */
package app.live.gift;

import app.call.flow.GroupMemberInfo;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SvgaPauseCallback implements GroupMemberInfo {

    public final MeetMatchFragment owner;

    public SvgaPauseCallback(MeetMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean result) {
        MeetMatchFragment fragment = owner;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseSvgaCoroutine(fragment, null));
    }
}
