package media;

import android.media.MediaFormat;

import app.marker.Marker;
import app.util3.AppUtils;
import contracts.Mergeable;

public final class FormatHolder implements Mergeable, Marker {

    public MediaFormat format;

    @Override
    public final void copyFrom(final FormatHolder dest) {
        // dest is already typed FormatHolder, so this throws only when dest is null.
        if (!(dest instanceof FormatHolder)) {
            throw new RuntimeException(AppUtils.unscramble("crrp oeFroymro"));
        }

        // Shares the MediaFormat reference; no copy is made.
        format = dest.format;
    }
    
}
