/*
 * Fills in a missing integer entry, read and written under the key AppUtils.unscramble("btaetri"),
 * on audio or video track formats that ExtractorMediaSource returns. prepare records the file's
 * byte length first, and getTrackMediaFormat relies on it. The value is copied from an alternative
 * key if one is present. Otherwise it is estimated from that length, less the other tracks' share,
 * divided by the track's duration value.
 */
package app.media.source;

import android.media.MediaFormat;

import app.util3.AppUtils;

import app.status2.ErrorStatus;
import app.status2.StatusValue;

import java.io.File;
import java.util.Locale;

public final class BitrateAwareExtractorSource extends ExtractorMediaSource {

    /**
     * Set by prepare to the file's byte length, or 0 when the file does not exist.
     */
    public long fileLength;

    @Override
    public MediaFormat getTrackMediaFormat(final int trackIndex) {
        final MediaFormat mediaFormat = super.getTrackMediaFormat(trackIndex);
        if (mediaFormat == null) {
            return null;
        }
        // Upper-casing with Locale.ROOT keeps the match independent of the device language.
        final String mimeUpper = mediaFormat.getString(AppUtils.unscramble("mime")).toUpperCase(Locale.ROOT);
        // Formats whose type string contains neither unscrambled marker are returned untouched.
        if (!mimeUpper.contains(AppUtils.unscramble("AUIOD")) && !mimeUpper.contains(AppUtils.unscramble("VIEOD"))) {
            return mediaFormat;
        }
        // An existing entry is never overwritten.
        if (mediaFormat.containsKey(AppUtils.unscramble("btaetri"))) {
            return mediaFormat;
        }
        if (mediaFormat.containsKey(AppUtils.unscramble("mietxtaabr-"))) {
            mediaFormat.setInteger(AppUtils.unscramble("btaetri"), mediaFormat.getInteger(AppUtils.unscramble("mietxtaabr-")));
            return mediaFormat;
        }
        if (mediaFormat.containsKey(AppUtils.unscramble("diuntaosrU"))) {
            final long durationUs = mediaFormat.containsKey(AppUtils.unscramble("diuntaosrU")) ? mediaFormat.getLong(AppUtils.unscramble("diuntaosrU")) : 0L;
            // A non-positive duration returns early, which also keeps the division in the estimate
            // from dividing by zero.
            if (durationUs <= 0L) {
                return mediaFormat;
            }
            // Estimate the value from the file size minus the bytes taken by the other tracks
            long fileLength = this.fileLength;
            final int trackCount = this.getTrackCount();
            if (trackCount > 1) {
                for (int i = 0; i < trackCount; ++i) {
                    if (i != trackIndex) {
                        final MediaFormat trackMediaFormat = super.getTrackMediaFormat(i);
                        int otherValue;
                        if (trackMediaFormat.containsKey(AppUtils.unscramble("btaetri"))) {
                            otherValue = trackMediaFormat.getInteger(AppUtils.unscramble("btaetri"));
                        }
                        else {
                            if (!trackMediaFormat.containsKey(AppUtils.unscramble("mietxtaabr-"))) {
                                // A track with neither key contributes nothing to the subtraction.
                                continue;
                            }
                            otherValue = trackMediaFormat.getInteger(AppUtils.unscramble("mietxtaabr-"));
                        }
                        // The int is promoted to long before multiplying. For example, 128000
                        // times a duration of 10,000,000 gives 1.28e12, and dividing by 8 and then
                        // by 1e6 removes 160,000 bytes from the length.
                        final long otherBits = otherValue * (trackMediaFormat.containsKey(AppUtils.unscramble("diuntaosrU")) ? trackMediaFormat.getLong(AppUtils.unscramble("diuntaosrU")) : 0L);
                        fileLength -= otherBits / 8L / 1000L / 1000L;
                    }
                }
            }
            // For example, 1,000,000 remaining bytes times 8,000,000, divided by a duration of
            // 8,000,000, stores 1,000,000.
            final int estimated = (int)(fileLength * 8000000L / durationUs);
            mediaFormat.setInteger(AppUtils.unscramble("btaetri"), estimated);
        }
        return mediaFormat;
    }

    @Override
    public StatusValue prepare(final String path) {
        final File file = new File(path);
        long length;
        if (file.exists()) {
            length = file.length();
        }
        else {
            length = 0L;
        }
        this.fileLength = length;
        // A missing or empty file fails here, before any extractor is created by the superclass.
        if (length <= 0L) {
            return ErrorStatus.ERROR_HIGH;
        }
        return super.prepare(path);
    }
}
