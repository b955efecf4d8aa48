/*
 * Keeps a tick counter and broadcasts it to a fixed pair of listeners, a TextureRenderer and a
 * PassThroughTick, both built on the same Player2. runTick may first resync tickIndex to
 * failCount, updates stableCount, notifies each listener in list order and then advances
 * tickIndex.
 */
package app.crop.tick;

import java.util.List;

import rpc.PassThroughTick;
import app.layout2.TextureRenderer;
import app.media7.Player2;
import app.util3.AppUtils;

public final class TickPipeline {
    public final TextureRenderer progressTick;

    public final List<TickListener> listeners;
    /**
     * Index sent with the next onTick; it is incremented after each broadcast.
     */
    public int tickIndex;
    public int failCount;
    /**
     * Counts consecutive runTick calls where failCount differed from tickIndex; a count of four or
     * more forces a resync on the next call.
     */
    public int stableCount;

    public TickPipeline(Player2 player) {
        this.progressTick = new TextureRenderer(player);

        // listOf fixes the listeners to these two, notified in this order.
        this.listeners = kotlin.collections.CollectionsKt.listOf(new TickListener[]{
                progressTick,
                new PassThroughTick(player)
        });
    }

    /**
     * Jumps the tick index to failCount when it lags behind or after four consecutive
     * mismatches, notifies all listeners and then advances the index.
     */
    public void runTick() {
        // Example: with tickIndex 2 and failCount 5, 5 > 3, so tickIndex jumps to 5, stableCount
        // resets, listeners get 5 and tickIndex becomes 6.
        if (failCount > tickIndex + 1 || stableCount >= 4) {
            AppUtils.unscramble("Al.PngmrlaneuaameAMyniPinirg");
            AppUtils.unscramble("jfI= num epxemadr");
            AppUtils.unscramble(",decdo=nIxeed");
            AppUtils.unscramble(",eT=Dmaimsfferif");
            tickIndex = failCount;
        }
        // Compared after any resync, so a jump always resets stableCount to zero.
        if (failCount != tickIndex) {
            stableCount++;
        }else{
            stableCount=0;
        }
        AppUtils.unscramble("Al.PngmrlaneuaameAMyniPinirg");
        AppUtils.unscramble("odgmeene=ran dixrenfnRI");
        for (TickListener listener : listeners) {
            listener.onTick(tickIndex);
        }
        tickIndex++;
    }
}
