/*
 * Chooses a frame rate range from the camera's advertised auto-exposure target ranges and keeps it
 * in fpsRange for callers to read. Only ranges whose upper bound is 30 after scaling count, and
 * among them the one with the lowest lower bound is kept.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public final class FpsRangeSelector implements Quirk {
    public final Range<Integer> fpsRange;

    public FpsRangeSelector(CameraCharacteristicsCompat characteristics) {
        Range<Integer> range;
        Range<Integer>[] available = (Range[]) characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (available == null || available.length == 0) {
            range = null;
        } else {
            Range<Integer> best = null;
            for (Range<Integer> r : available) {
                // Bounds of 1000 or more are divided by 1000, so [15000, 30000] becomes [15, 30]
                // while [24, 30] stays as it is.
                Range<Integer> normalized = new Range<>(Integer.valueOf(r.getLower().intValue() >= 1000 ? r.getLower().intValue() / 1000 : r.getLower().intValue()), Integer.valueOf(r.getUpper().intValue() >= 1000 ? r.getUpper().intValue() / 1000 : r.getUpper().intValue()));
                if (normalized.getUpper().intValue() == 30) {
                    // Only a strictly lower lower bound replaces the pick, so among [24, 30], [15,
                    // 30] and a second [15, 30], the first [15, 30] wins.
                    if (best == null || normalized.getLower().intValue() < best.getLower().intValue()) {
                        best = normalized;
                    }
                }
            }
            range = best;
        }
        // No advertised ranges, or none ending at 30, leave fpsRange null.
        this.fpsRange = range;
    }
}
