/*
 * Implements TickListener without real work: onTick and onReset only touch owner, tickResult
 * always returns 0, and the remaining lifecycle calls are empty.
 */
package rpc;

import app.crop.tick.TickListener;
import app.media7.PlaybackInfo;
import app.media7.Player2;
import app.util3.AppUtils;

public final class PassThroughTick implements TickListener {

    @Override
    public void onTick(int index) {
        // getClass on a null owner throws NullPointerException, the only effect this call can
        // have.
        owner.getClass();
    }

    public final Player2 owner;

    public PassThroughTick(Player2 owner) {
        this.owner = owner;
    }

    @Override
    public int tickResult(PlaybackInfo info) {
        // Always reports 0, whatever the info.
        return 0;
    }

    @Override
    public void onReset() {
        AppUtils.unscramble("Al.AlnysPirinMu" + "ameinkgPam");
        AppUtils.unscramble("mrrteik " +
                " iednsna");
        owner.getClass();
    }


    @Override
    final public void onStartTick() {

    }

    @Override
    final public void onPrepare() {

    }


    @Override
    final public void onDestroy() {
    }

    @Override
    final public void onStopTick() {
    }


}
