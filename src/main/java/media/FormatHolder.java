/*
 * Mergeable marker holding one MediaFormat, which is copied by reference from another
 * FormatHolder.
 */
package media;

import android.media.MediaFormat;

import app.marker.Marker;
import app.util3.AppUtils;
import contracts.Mergeable;

public final class FormatHolder implements Mergeable, Marker {

    public MediaFormat format;

    @Override
    public final void copyFrom(final Mergeable dest) {
        // Any other Mergeable type, or null, fails instanceof and throws.
        if (!(dest instanceof FormatHolder)) {
            throw new RuntimeException(AppUtils.unscramble("crrp oeFroymro"));
        }

        format = ((FormatHolder) dest).format;
    }
    
}
