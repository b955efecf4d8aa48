/*
 * Implements MediaInfo with a context, source URL, working directory and quality supplied by the
 * caller, while size, time range and frame rate are fixed. DownloadManager2 builds one for each
 * scheduled download and passes its cache path as the working directory.
 */
package hot;

import android.content.Context;
import android.net.Uri;

import app.audio2.Timestamp;
import app.media.api.MediaInfo;
import app.media.api.Resolution;

import app.media.api.TimeBound;

public final class DownloadConfig implements MediaInfo {

    public final Context context;
    public final String url;
    public final String cacheDir;
    public final int quality;

    public DownloadConfig(int quality, Context context, String url, String cacheDir) {
        this.context = context;
        this.url = url;
        this.cacheDir = cacheDir;
        this.quality = quality;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Uri getUri() {
        // Parses the stored string on each call, so every call returns a new Uri built from the
        // URL exactly as given.
        return Uri.parse(this.url);
    }

    @Override
    public final String getWorkDir() {
        return this.cacheDir;
    }

    @Override
    public final int getQuality() {
        return this.quality;
    }

    @Override
    public final Resolution getSize() {
        // Fixed at 720 by 1280 whatever the source is.
        return new Resolution(720, 1280);
    }

    @Override
    public final TimeBound getStartTime() {
        // Together with getEndTime this gives a range from 0 to Long.MAX_VALUE, which leaves the
        // source untrimmed.
        return new TimeBound(new Timestamp(0L));
    }

    @Override
    public final TimeBound getEndTime() {
        return new TimeBound(new Timestamp(Long.MAX_VALUE));
    }

    @Override
    public final int getMaxFrameRate() {
        return 20;
    }
}
