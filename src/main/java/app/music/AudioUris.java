/*
 * Picks the audio media content URI once, at class load: a named-volume URI on Android Q and
 * later, the external content URI before that.
 */
package app.music;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.util3.AppUtils;

public final class AudioUris {
    public static final Uri audioUri =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Audio.Media.getContentUri(AppUtils.unscramble("enetrlxa"))
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
}
