package com.normetra.app.live.internal.dialog;

import positioning.OffsetCalculator;
import unit.DensityScope;
import unit.MeasureScope;

public final class SpriteOffsetProvider implements OffsetCalculator {
    public final DensityScope source;

    public SpriteOffsetProvider(DensityScope densityScope) {
        this.source = densityScope;
    }

    /**
     * x is half of j2's packed width minus half of j's. For example, 1080 and 400 give 540 - 200 =
     * 340. Each half is truncated on its own, so odd widths can shift x by one. y is always 198
     * converted to pixels.
     */
    @Override
    public final long computeOffset(long j, long j2, MeasureScope measureScope) {
        // Packs a horizontally centered x (high 32 bits) and a fixed y (low 32 bits) into one long
        return (long) ((int) (j2 >> 32) / 2 - (int) (j >> 32) / 2) << 32 | (int) this.source.toPixels(198) & 0xffffffffL;
    }
}
