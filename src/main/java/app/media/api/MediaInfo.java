package app.media.api;

import android.content.Context;
import android.net.Uri;


/**
 * What a media export is asked to do: the source (a content or file uri), the directory it works
 * in (title), the quality in percent (state, 1..100), the largest output size, the time range
 * (clock to renderer, each holding a Timestamp) and the highest frame rate (duration).
 */
public interface MediaInfo {
    Context getContext();

    Uri getUri();

    String getTitle();

    int getState();

    Resolution getSize();

    Tf_2 getClock();

    Tf_2 getRenderer();

    int getDuration();
}
