/*
 * Thin wrappers over MediaParser. One sets the caption-format exposure parameter; the other reads
 * into a buffer and returns the bytes read, or -1 at end of input.
 */
package app.live.dispatch;

import android.media.MediaParser;
import android.media.MediaParser.InputReader;

public final class MediaParserHelper {
    public static void setExposeCaptionFormats(MediaParser mediaParser, Object obj) {
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", obj);
    }

    public static int readInput(InputReader inputReader, byte[] bArr, int i, int i2) throws java.io.IOException {
        return inputReader.read(bArr, i, i2);
    }
}
