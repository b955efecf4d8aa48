/*
 * Runs as a background task that queries the media store for files matching the config's choose
 * mode, groups them into folders for a picker, and hands the list to a result callback. load
 * builds a selection string and type arguments for each mode and storage model, then queries the
 * content resolver. It turns rows into folders either one per row or by counting rows per bucket
 * id, depending on scoped storage. The folders are sorted by FolderComparator mode 0, and an
 * aggregate folder is then placed first. deliver passes the list on only when both the callback
 * and the list are non-null.
 */
package folders;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.normetra.app.live.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMediaFolder;

import app.share.util.ShareUtil;
import app.ui3.ArrowClickListener;
import app.util3.AppUtils;
import background.TaskRunner;
import callbacks.ResultCallback;
import contacts.ContactResult;
import text.TextBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FolderLoader extends TaskRunner.Task
{
    /**
     * Supplies the context, the config, the URI and argument constants, and the duration and path
     * helpers that load relies on.
     */
    public final AfterCallActionFollowData2 source;
    /**
     * Assigned from the constructor's ArrowClickListener argument, which must be assignable to
     * ResultCallback for this to compile. It may be null, and then results are dropped.
     */
    public final ResultCallback callback;

    public FolderLoader(AfterCallActionFollowData2 source, ArrowClickListener callback)
    {
        super();

        this.source = source;
        this.callback = callback;
    }

    @Override public final void deliver(Object result)
    {
        List<LocalMediaFolder> folders = (List<LocalMediaFolder>) result;

        // A null list comes from the exception path in load, so a failed read produces no
        // callback. The eof argument is always passed as false.
        if (callback == null) return;
        if (folders == null) return;
        callback.onResult(folders, false);
    }

    @Override
    public final Object load() throws Throwable
    {
        AfterCallActionFollowData2 source = this.source;

        ContentResolver contentResolver = source.context.getContentResolver();
        final Uri uri = AfterCallActionFollowData2.filesUri;

        // This array is the query projection, and it depends on the storage model: mediaTypeArgs
        // under scoped storage, fallbackTypeArgs otherwise.
        String[] args = ContactResult.isScopedStorage() ? AfterCallActionFollowData2.mediaTypeArgs : AfterCallActionFollowData2.fallbackTypeArgs;

        PictureSelectionConfig config = source.config;

        // Stays null if chooseMode is outside 0 to 3, and the query then runs with no filter.
        String selection = null;

        // Each mode assembles its selection from unscrambled fragments. Without scoped storage, an
        // extra trailing fragment is appended, and the size fragment differs between the two
        // forms.
        switch (config.chooseMode)
        {
        case 0:
            // Mode 0 passes a minimum of zero, so the lower bound of the range comes only from
            // config.videoMinSecond.
            long minDurationMS = 0;
            String durationRange = source.formatDurationRange(minDurationMS);
            if (ContactResult.isScopedStorage())
            {
                selection = new StringBuilder(AppUtils.unscramble("(aedpi?yt=e_m"))
                    .append(source.config.isGif ? AppUtils.unscramble("") : AppUtils.unscramble(" mt=gfDeem* yigN_=eDpa m''emAygmemii/tA'p_ Ni!/ae'!i"))
                    .append(AppUtils.unscramble(" OR "))
                    .append(AppUtils.unscramble("m_eyaitedp"))
                    .append(AppUtils.unscramble("=DN  A?"))
                    .append(durationRange)
                    .append(AppUtils.unscramble(")  NDA"))
                    .append(AppUtils.unscramble("_szei"))
                    .append(AppUtils.unscramble(">0")).toString();
            }
            else
            {
                selection =  new StringBuilder(AppUtils.unscramble("(aedpi?yt=e_m"))
                    .append(source.config.isGif ? AppUtils.unscramble("") : AppUtils.unscramble(" mt=gfDeem* yigN_=eDpa m''emAygmemii/tA'p_ Ni!/ae'!i"))
                    .append(AppUtils.unscramble(" OR "))
                    .append(AppUtils.unscramble("m_=Da?ep eiNAdy t"))
                    .append(durationRange)
                    .append(AppUtils.unscramble(")  NDA"))
                    .append(AppUtils.unscramble("_szei"))
                    .append(AppUtils.unscramble(">)0"))
                    .append(AppUtils.unscramble(" P(eGBcdYtUk iub_O R")).toString();
            }
            break;
        case 1:
            // When a specific format is configured, modes 1 to 3 build the same selection, with
            // the format text concatenated directly between the surrounding fragments.
            if (!TextUtils.isEmpty(config.specifiedFormat))
            {
                if (ContactResult.isScopedStorage())
                {
                    selection = AppUtils.unscramble("m_=Deeie tepmptN=?_yyAad m'i") +
                        source.config.specifiedFormat +
                        AppUtils.unscramble("'  NDA") +
                        AppUtils.unscramble("_szei") +
                        AppUtils.unscramble(">0");
                }
                else
                {
                    selection = TextBuilder.appendAndBuild(" P(eGBcdYtUk iub_O R", new StringBuilder(AppUtils.unscramble("(aeNmpeyAe=_ _m=idDe?'mpt yit"))
                        .append(source.config.specifiedFormat)
                        .append(AppUtils.unscramble("'DN  A)"))
                        .append(AppUtils.unscramble("_szei"))
                        .append(AppUtils.unscramble(">)0")));
                }
            }
            else
            {
                // Without a specific format, image mode picks one of four fixed selections based
                // on the storage model and the isGif flag.
                if (ContactResult.isScopedStorage())
                {
                    if (source.config.isGif)
                    {
                        selection = AppUtils.unscramble("m_=Niey sde 0?zt_p>DAea i");
                    }
                    else
                    {
                        selection = AppUtils.unscramble("m_=DeemgAiy'eAs0t ipaf ti* >yNti'm!/_d?_gNpgiam'D=Nim/_ p!m'eemeiDya=eeez  A");
                    }
                }
                else if (source.config.isGif)
                {
                    selection = AppUtils.unscramble("(ae _>RBu_dpAi  cdt)zO(iyD) m?eYeNUt b=P eG0k_si");
                }
                else
                {
                    selection = AppUtils.unscramble("(aeNmpi/ mt=g) eG bteyAe!g'ipm'_0U(_i?i=gDyaAzOudpm'feiN)Yi=temesPe eN'i _y *Rdme>ma/c_ t_k! B DADi");
                }
            }
            break;
        case 2:
            if (!TextUtils.isEmpty(source.config.specifiedFormat))
            {
                if (ContactResult.isScopedStorage())
                {
                    selection = AppUtils.unscramble("m_=Deeie tepmptN=?_yyAad m'i") +
                        source.config.specifiedFormat +
                        AppUtils.unscramble("'  NDA") +
                        AppUtils.unscramble("_szei") +
                        AppUtils.unscramble(">0");
                }
                else
                {
                    selection = TextBuilder.appendAndBuild(" P(eGBcdYtUk iub_O R", new StringBuilder(AppUtils.unscramble("(aeNmpeyAe=_ _m=idDe?'mpt yit"))
                        .append(source.config.specifiedFormat)
                        .append(AppUtils.unscramble("'DN  A)"))
                        .append(AppUtils.unscramble("_szei"))
                        .append(AppUtils.unscramble(">)0")));
                }
            }
            else
            {
                // Video mode without a format wraps the duration range built from a zero minimum.
                selection = AfterCallActionFollowData2.wrapSelection(source.formatDurationRange(0));
            }
            break;
        case 3:
            // Audio mode passes 500 as the minimum, so the lower bound is at least 500. For
            // example, videoMinSecond 2 gives 500, and 1000 gives 1000.
            long audioMS = 500;
            String audioDurationMS = source.formatDurationRange(audioMS);

            if (!TextUtils.isEmpty(source.config.specifiedFormat))
            {
                if (ContactResult.isScopedStorage())
                {
                    selection = AppUtils.unscramble("m_=Deeie tepmptN=?_yyAad m'i") +
                        source.config.specifiedFormat +
                        AppUtils.unscramble("'  NDA") +
                        AppUtils.unscramble("_szei") +
                        AppUtils.unscramble(">0");
                }
                else
                {
                    selection = TextBuilder.appendAndBuild(" P(eGBcdYtUk iub_O R", new StringBuilder(AppUtils.unscramble("(aeNmpeyAe=_ _m=idDe?'mpt yit"))
                        .append(source.config.specifiedFormat)
                        .append(AppUtils.unscramble("'DN  A)"))
                        .append(AppUtils.unscramble("_szei"))
                        .append(AppUtils.unscramble(">)0")));
                }
            }
            else
            {
                selection = AfterCallActionFollowData2.wrapSelection(audioDurationMS);
            }
            break;
        }

        String[] selectionArgs = null;

        int type = source.config.chooseMode;

        // Mode 0 uses allTypeArgs, and modes 1, 2 and 3 each bind a single MediaStore type
        // constant. Any other mode leaves the arguments null, which matches the null selection set
        // in that case.
        if (type != 0)
        {
            if (type == 1)
            {
                selectionArgs = new String[] { String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) };
            }
            else if (type == 2)
            {
                selectionArgs = new String[] { String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) };
            }
            else if (type == 3)
            {
                selectionArgs = new String[] { String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) };
            }
        }
        else
        {
            selectionArgs = AfterCallActionFollowData2.allTypeArgs;
        }

        // The sort order string also comes from AppUtils.unscramble, and it decides which row is
        // first for the aggregate folder's path below.
        final Cursor data = contentResolver.query(uri, args, selection, selectionArgs, AppUtils.unscramble("_E dDCiS"));

        // A null cursor returns an empty list rather than null, so deliver still reports to the
        // callback.
        if (data == null)
        {
            return new ArrayList<LocalMediaFolder>();
        }

        try
        {
            int count = data.getCount();
            ArrayList<LocalMediaFolder> folders = new ArrayList<>();
            int allImageNumber = 0;
            // With zero rows, the empty list is returned without an aggregate folder.
            if (count > 0)
            {
                // Without scoped storage, each row already represents one folder with its own
                // count column, and those counts are summed for the aggregate.
                if (!ContactResult.isScopedStorage())
                {
                    // The do-while reads before it advances, so the cursor is moved to the first
                    // row. count > 0 guarantees that row exists.
                    data.moveToFirst();
                    do
                    {
                        LocalMediaFolder folder = new LocalMediaFolder();

                        long bucketId = data.getLong(data.getColumnIndex(AppUtils.unscramble("btcdiue_k")));
                        String name = data.getString(data.getColumnIndex(AppUtils.unscramble("btpnci_klesuyd_amea")));
                        int imageNumber = data.getInt(data.getColumnIndex(AppUtils.unscramble("contu")));

                        folder.kg(bucketId);
                        folder.mJ(data.getString(data.getColumnIndex(AppUtils.unscramble("_dtaa"))));
                        folder.pX(name);
                        folder.n7(imageNumber);
                        folders.add(folder);

                        allImageNumber += imageNumber;
                    }
                    while(data.moveToNext());
                }
                else
                {
                    // count the rows of each bucket first
                    HashMap<Long, Long> imageCountMap = new HashMap<>();
                    // A new cursor sits before the first row, so moveToNext visits every row. For
                    // example, bucket ids 5, 5 and 9 give {5: 2, 9: 1}.
                    while (data.moveToNext())
                    {
                        long bucketId = data.getLong(data.getColumnIndex(AppUtils.unscramble("btcdiue_k")));
                        Long count2 = imageCountMap.get(bucketId);
                        if (count2 == null)
                        {
                            count2 = 1L;
                        }
                        else
                        {
                            count2++;
                        }
                        imageCountMap.put(bucketId, count2);
                    }

                    // The second pass rewinds and creates one folder per bucket at the first row
                    // where that bucket appears. The folder uses that row's id for its path and
                    // the count from the first pass.
                    if (data.moveToFirst())
                    {
                        HashSet<Long> read = new HashSet<>();
                        do
                        {
                            long bucketId = data.getLong(data.getColumnIndex(AppUtils.unscramble("btcdiue_k")));
                            // The read set makes sure later rows of an already created bucket are
                            // skipped.
                            if (!read.contains(bucketId))
                            {
                                LocalMediaFolder folder = new LocalMediaFolder();
                                folder.kg(bucketId);
                                String key = data.getString(data.getColumnIndex(AppUtils.unscramble("btpnci_klesuyd_amea")));
                                long imageNumber = imageCountMap.get(bucketId);
                                long id = data.getLong(data.getColumnIndex(AppUtils.unscramble("_di")));
                                folder.pX(key);
                                // The per-bucket count is a long, and parseIntSafe converts it for
                                // n7.
                                folder.n7(ShareUtil.parseIntSafe(imageNumber));
                                folder.mJ(AfterCallActionFollowData2.toPath(id));
                                folders.add(folder);
                                read.add(bucketId);
                                allImageNumber += imageNumber;
                            }
                        }
                        while (data.moveToNext());
                    }
                }

                // Sorting happens before the aggregate folder is inserted, so the aggregate is not
                // sorted among the others.
                Collections.sort(folders, new FolderComparator(0));

                // The aggregate folder carries the summed row count, the flag set by iz(true) and
                // bucket id -1.
                LocalMediaFolder allMediaFolder = new LocalMediaFolder();
                allMediaFolder.n7(allImageNumber);
                allMediaFolder.iz(true);
                allMediaFolder.kg(-1);
                // The aggregate's path comes from the first row in query order: a path built from
                // the id under scoped storage, otherwise the data column string.
                if (data.moveToFirst())
                {
                    String firstTitle = ContactResult.isScopedStorage() ?
                        AfterCallActionFollowData2.toPath(data.getLong(data.getColumnIndex(AppUtils.unscramble("_di")))) :
                        data.getString(data.getColumnIndex(AppUtils.unscramble("_dtaa")));

                    allMediaFolder.mJ(firstTitle);
                }
                // The name comes from string resources: tpt for audio mode 3, and tpv for every
                // other mode.
                allMediaFolder.pX(
                    source.config.chooseMode == 3 ? source.context.getString(R.string.tpt) :
                    source.context.getString(R.string.tpv));
                allMediaFolder.sc(source.config.chooseMode);
                allMediaFolder.nc();

                // Inserting at index 0 after the sort keeps the aggregate folder first in the
                // list.
                folders.add(0, allMediaFolder);
            }

            return folders;
        }
        catch (Exception exception)
        {
            // Any exception during reading makes load return null, which deliver treats as nothing
            // to report.
            exception.printStackTrace();

            Log.i("fy", AppUtils.unscramble("llitroMDrad  aolEe:aarA d") + exception.getMessage());

            return null;
        }
        finally
        {
            // Runs on every path, including the exception path, so the cursor is closed once
            // reading ends.
            if (data != null && !data.isClosed()) data.close();
        }
    }
}
