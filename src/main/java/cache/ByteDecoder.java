package cache;

import com.normetra.app.live.lib_commons.model.AnchorQualityInfo;

/**
 * Holds the anchor's quality review that AnchorQualityLoader last loaded (null until a load
 * succeeds); ThrottledClickListener shows its tooltip only once it is set.
 */
public final class ByteDecoder {
    public static volatile AnchorQualityInfo anchorQualityInfo;

    private ByteDecoder() {
    }
}
