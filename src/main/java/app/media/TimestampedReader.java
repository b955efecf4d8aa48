/*
 * Positions a popup by adding the window origin, the clock's latest value rounded to a pixel pair,
 * and the source's alignment offset. lastValue keeps the last accepted clock reading so an
 * unspecified reading can reuse it. Before any valid reading it is 0.
 */
package app.media;

import app.coroutine.util.GiftResource;
import app.download.DownloadHelper2;
import ui.popup.PositionProvider;
import ui.unit.LayoutDirection;
import ui.unit.OffsetMath;
import ui.unit.PixelRect;

public final class TimestampedReader implements PositionProvider {

    public final TimeSource clock;
    public final GiftResource source;
    public long lastValue;

    public TimestampedReader(GiftResource source, TimeSource clock) {
        this.source = source;
        this.clock = clock;
        this.lastValue = 0L;
    }

    @Override
    public final long computePosition(PixelRect density, long boxes, LayoutDirection layoutDirection, long rows) {
        long now = clock.currentTime();
        // An unspecified value falls back to the last known one.
        if ((0x7fffffff7fffffffL & now) == 0x7FC000007FC00000L) {
            now = lastValue;
        }
        // A fallback value is stored again, so lastValue only ever changes on a valid reading.
        lastValue = now;
        long sourceValue = source.align(rows, 0L, layoutDirection);
        long result = OffsetMath.add(density.origin(), DownloadHelper2.roundFloatPair(now));
        return OffsetMath.add(result, sourceValue);
    }
}
