package app.media.api;

import android.content.Context;
import android.net.Uri;


/**
 * What a media export is asked to do: the source (a content or file uri), the directory it works
 * in, the quality in percent (1..100), the largest output size, the time range (start to end, each
 * holding a Timestamp) and the highest frame rate.
 */
public interface MediaInfo {
    Context getContext();

    Uri getUri();

    String getWorkDir();

    int getQuality();

    Resolution getSize();

    TimeBound getStartTime();

    TimeBound getEndTime();

    int getMaxFrameRate();
}
