package app.state2;

import java.util.Vector;

/**
 * Checks a requested media format against an offered one: the same major type (audio or video)
 * and data kind, and for PCM the same sample encoding and channel count, a 0 count standing for
 * any. A result's name is that of the ConnectStatus it becomes (ConnectStatus.fromMatch).
 */
public final class FormatMatcher {

    public enum MatchResult {
        MEDIA_FORMAT_MATCHED,
        FORMAT_TYPE_NOT_OFFER,
        MAJOR_TYPE_NOT_MATCHED,
        SUB_TYPE_NOT_MATCHED,
        CHANNEL_NOT_MATCHED,
        BIT_WIDTH_NOT_MATCHED
    }

    public static MatchResult match(Format2 request, Format2 offer) {
        if (request == null || offer == null) {
            return MatchResult.FORMAT_TYPE_NOT_OFFER;
        }
        if (request.mediaType != offer.mediaType) {
            return MatchResult.MAJOR_TYPE_NOT_MATCHED;
        }
        if (request.dataKind != offer.dataKind) {
            return MatchResult.SUB_TYPE_NOT_MATCHED;
        }
        if (request.dataKind == Format2.DataKind.PCM_DATA) {
            if (request.audioConfig.encoding != offer.audioConfig.encoding) {
                return MatchResult.BIT_WIDTH_NOT_MATCHED;
            }
            int requested = request.audioConfig.channelCount;
            int offered = offer.audioConfig.channelCount;
            if (requested != 0 && offered != 0 && requested != offered) {
                return MatchResult.CHANNEL_NOT_MATCHED;
            }
        }
        return MatchResult.MEDIA_FORMAT_MATCHED;
    }

    /** The first offer that matches wins; otherwise the result for the last offer tried. */
    public static MatchResult matchAny(Format2 request, Vector<Format2> offers) {
        if (offers == null || offers.isEmpty()) {
            return MatchResult.FORMAT_TYPE_NOT_OFFER;
        }
        MatchResult result = MatchResult.FORMAT_TYPE_NOT_OFFER;
        for (Format2 offer : offers) {
            result = match(request, offer);
            if (result == MatchResult.MEDIA_FORMAT_MATCHED) {
                return result;
            }
        }
        return result;
    }
}
