/*
 * Records which MIME types the device's decoders accept, and finds the first video track in a
 * media extractor. isCodecSupported fills the shared static codecTypes map on its first call
 * through loadCodecTypes, then answers each query by lowercase lookup. It is synchronized on the
 * instance it is called on. findVideoTrackIndex works on its own and returns the first track whose
 * MIME starts with an unscrambled prefix, or -1 if none does.
 */
package app.display2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Objects;

public final class CodecRegistry {

    public static boolean initialized = false;
    public static final CodecRegistry INSTANCE = new CodecRegistry();
    /**
     * Keys are lowercase MIME types and every stored value is true, so only the presence of a key
     * matters.
     */
    public static final HashMap<String, Boolean> codecTypes = new HashMap<>();

    // Collects the MIME types supported by the device's decoders.
    public static void loadCodecTypes() {
        // Any Throwable during enumeration stops the scan; types added before the failure stay in
        // the map.
        try {
            int count = MediaCodecList.getCodecCount();
            for (int i = 0; i < count; i++) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                // Encoders are skipped, so only decodable types enter the map.
                if (!info.isEncoder()) {
                    for (String type : info.getSupportedTypes()) {
                        codecTypes.put(type.toLowerCase(), true);
                    }
                }
            }
        } catch (Throwable t) {
            AppUtils.unscramble("Al.anydleUPiaieMtmri");
            AppUtils.unscramble("gpTeoep tuSrpty");
            t.toString();
            return;
        }
        AppUtils.unscramble("Al.anydleUPiaieMtmri");
        AppUtils.unscramble("sreo=Tpptpuy");
        Objects.toString(codecTypes.keySet());
    }

    public final synchronized boolean isCodecSupported(String trackMime) {
        if (!initialized) {
            // The flag is set before loading, so a load that fails partway is never retried on
            // later calls.
            initialized = true;
            loadCodecTypes();
        }
        // Lowercasing matches the lowercase keys stored during loading; a null trackMime throws
        // NullPointerException.
        return codecTypes.containsKey(trackMime.toLowerCase());
    }

    public static int findVideoTrackIndex(MediaExtractor extractor) {
        for (int i = 0, trackCount = extractor.getTrackCount(); i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(AppUtils.unscramble("mime"));
            // A track with no MIME entry is treated as an empty string, which fails the prefix
            // test, so the track is skipped.
            if (mime == null) {
                mime = AppUtils.unscramble("");
            }
            if (mime.startsWith(AppUtils.unscramble("v/ieod"))) {
                AppUtils.unscramble("Al.anydleUPiaieMtmri");
                AppUtils.unscramble("Ecstrxoett d eat rkeccalr");
                AppUtils.unscramble(" (");
                AppUtils.unscramble(") :");
                format.toString();
                return i;
            }
        }
        // -1 when no track matches, including when the extractor has no tracks at all.
        return -1;
    }

}
