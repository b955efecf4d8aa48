/*
 * Sets two boolean MediaParser parameters by their string keys: ignoring the splice info stream in
 * transport streams, and in-band crypto info.
 */
package app.live.dispatch;

import android.media.MediaParser;

public final class MediaParserParams {
    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", bool);
    }

    public static void setInBandCryptoInfo(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", bool);
    }
}
