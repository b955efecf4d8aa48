/*
 * Holds the query constants for a media-store files listing, plus helpers that group media paths
 * into folders and build a duration filter string from the selection config. getOrCreateFolder
 * matches a folder by name in a list the caller owns, and appends a new folder when none matches.
 * config must be set before either instance method runs.
 */
package folders;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;

import app.util3.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

@Deprecated
public final class FolderFinder
{
    /**
     * MediaStore.Files content URI for the volume named by the string that AppUtils.unscramble
     * returns.
     */
    public static final Uri filesUri = MediaStore.Files.getContentUri(AppUtils.unscramble("enetrlxa"));

    /**
     * Ten projection column names, each produced by AppUtils.unscramble when the class
     * initializes.
     */
    public static final String[] projection =
    {
        AppUtils.unscramble("_di"),
        AppUtils.unscramble("_dtaa"),
        AppUtils.unscramble("mtmepi_ye"),
        AppUtils.unscramble("withd"),
        AppUtils.unscramble("hteghi"),
        AppUtils.unscramble("diartnuo"),
        AppUtils.unscramble("_szei"),
        AppUtils.unscramble("btpnci_klesuyd_amea"),
        AppUtils.unscramble("_lasnpe_ymiad"),
        AppUtils.unscramble("btcdiue_k")
    };

    /**
     * Selection arguments holding the MediaStore image and video type constants as strings, in
     * that order.
     */
    public static final String[] mediaTypeArgs =
    {
        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
        String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    public PictureSelectionConfig config;
    public boolean enabled;

    public final LocalMediaFolder getOrCreateFolder(
        String path,
        String dirName, ArrayList folders)
    {
        // With the fallback flag off, dirName is matched directly. With it on, the name to match
        // comes from the parent directory of path.
        if (!config.isFallbackVersion)
        {
            Iterator<LocalMediaFolder> iterator = folders.iterator();

            while (iterator.hasNext())
            {
                LocalMediaFolder checkFolder = iterator.next();
                String checkFolderName = checkFolder.gK();
                // Folders with a null or empty name are skipped, so they can never match.
                if (TextUtils.isEmpty(checkFolderName)) continue;
                if (!checkFolderName.equals(dirName)) continue;
                return checkFolder;
            }

            // When nothing matches, the new folder takes dirName as its name and path as its path,
            // and is appended to the caller's list, which this method changes.
            LocalMediaFolder folder = new LocalMediaFolder();
            folder.pX(dirName);
            folder.mJ(path);
            folders.add(folder);
            return folder;
        }

        File file = new File(path);
        // getParentFile returns null for a path with no parent, such as a bare file name. No
        // existing folder can then match, so a new folder is created every time.
        File dirFile = file.getParentFile();

        Iterator<LocalMediaFolder> iterator = folders.iterator();

        while (iterator.hasNext())
        {
            LocalMediaFolder checkFolder = iterator.next();
            String checkFolderName = checkFolder.gK();
            if (TextUtils.isEmpty(checkFolderName)) continue;
            if (dirFile == null) continue;
            if (!checkFolderName.equals(dirFile.getName())) continue;
            return checkFolder;
        }

        LocalMediaFolder folder = new LocalMediaFolder();
        folder.pX(dirFile != null ? dirFile.getName() : AppUtils.unscramble(""));
        folder.mJ(path);
        folders.add(folder);
        return folder;
    }

    public final String formatDurationRange(long min)
    {
        PictureSelectionConfig config = this.config;

        int maxSecond = config.videoMaxSecond;
        // A videoMaxSecond of zero means no upper limit. For example, 0 gives Long.MAX_VALUE and
        // 30 gives 30.
        long maxValue = maxSecond == 0 ? Long.MAX_VALUE : (long) maxSecond;
        // The lower bound is the larger of the argument and config.videoMinSecond. For example,
        // min 500 with videoMinSecond 2 gives 500.
        long minValue = Math.max(min, config.videoMinSecond);

        // The middle format argument depends on whether that same lower bound, computed again
        // here, is zero.
        return String.format(AppUtils.unscramble("%sa di= ununddaa  no<o rr%tid%t <d"), new Object[]
        {
            minValue,
            AppUtils.unscramble(Math.max(min, this.config.videoMinSecond) == 0 ? "" : "="),
            maxValue
        });
    }
}
