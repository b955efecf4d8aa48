/*
 * Reads one page of audio entries from the device media store inside a coroutine and returns the
 * page metadata together with the entries kept. The query uses AudioUris.audioUri, a fixed
 * projection and a sort on one column; on API 30 and later the paging values go in a query Bundle,
 * and before that they are folded into the sort-order string. Each row becomes a MusicInfo and is
 * filtered by size and file extension, and a failure on one row is logged and skipped. The result
 * pairs a MusicPage for the next index with a copy of the kept list.
 */
package app.music;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.camera.dispatch.ListHasher;


import app.live.dispatch.ErrorCodes;

import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;







public final class MusicScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MusicPage query;

    public MusicScanner(Context context, MusicPage musicPage, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.query = musicPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch copies the context and query into a new instance; the scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new MusicScanner(context, query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicScanner) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Uri uri = AudioUris.audioUri;

        String[] strArr = {AppUtils.unscramble("_di"), AppUtils.unscramble("_dtaa"), AppUtils.unscramble("_szei"),
                AppUtils.unscramble("_lasnpe_ymiad"), AppUtils.unscramble("diartnuo"), AppUtils.unscramble("mtmepi_ye"),
                AppUtils.unscramble("daad_eddte")};
        // Same column text as the last projection entry, reused as the sort column in both
        // branches.
        String strUnscramble = AppUtils.unscramble("daad_eddte");
        MusicPage musicPage = this.query;
        int i = musicPage.page;
        int i2 = musicPage.pageSize;
        // Number of rows before this page, for example page 2 with pageSize 20 gives 40.
        int i3 = i * i2;
        int i4 = Build.VERSION.SDK_INT;
        Context context = this.context;
        Cursor cursorQuery;
        // Chooses between the Bundle form of query on API 30 and later and the sort-order-string
        // form before it; both branches pass the same page size and row count.
        if (i4 >= 30) {
            Bundle bundle = new Bundle();
            bundle.putInt(AppUtils.unscramble("aiermrugt:anriqi-doyld-"), i2);
            bundle.putInt(AppUtils.unscramble("aierfdqasoyfdgn-roru-t:e"), i3);
            bundle.putStringArray(AppUtils.unscramble("aierrln:-ourrsmdgoqtd-ocay-sun"), new String[]{strUnscramble});
            bundle.putInt(AppUtils.unscramble("aierrroor-did-tt:gersnycadi-nuoq"), 1);
            cursorQuery = context.getContentResolver().query(uri, strArr, bundle, null);
        } else {
            String sortOrder = ListHasher.buildMessage(" TI IML", ErrorCodes.toSortOrder(strUnscramble.concat(AppUtils.unscramble(" DSCE"))), i2, " EFFS OT", i3);
            cursorQuery = context.getContentResolver().query(uri, strArr, null, null, sortOrder);
        }
        // A null cursor from the resolver ends the scan with an IllegalStateException instead of
        // returning an empty page.
        if (cursorQuery == null) {
            throw new IllegalStateException(AppUtils.unscramble("Fteuwocr rin ! meuiyhrocnq a les pous"));
        }
        final ArrayList musicList = new ArrayList();
        Closeable cursor = (Closeable) cursorQuery;
        try {
            Cursor cursor2 = (Cursor) cursor;
            while (cursorQuery.moveToNext()) {
                try {
                    // Column indexes are looked up on every row with getColumnIndexOrThrow, so a
                    // missing column throws inside the row try, and that row is logged and skipped
                    // without ending the scan.
                    long id = cursor2.getLong(cursor2.getColumnIndexOrThrow(AppUtils.unscramble("_di")));
                    MusicInfo musicInfo = new MusicInfo(
                            id,
                            cursor2.getString(cursor2.getColumnIndexOrThrow(AppUtils.unscramble("_dtaa"))),
                            cursor2.getString(cursor2.getColumnIndexOrThrow(AppUtils.unscramble("_lasnpe_ymiad"))),
                            cursor2.getLong(cursor2.getColumnIndexOrThrow(AppUtils.unscramble("_szei"))),
                            cursor2.getLong(cursor2.getColumnIndexOrThrow(AppUtils.unscramble("diartnuo"))),
                            false
                    );
                    // 检查大小
                    if (musicInfo.getSize() < 1024) continue;

                    // 路径为空时直接加入列表，否则按扩展名过滤
                    String filePath = musicInfo.getPath();
                    if (filePath == null) {
                        musicList.add(musicInfo);
                        continue;
                    }

                    String[] audio = {AppUtils.unscramble("m3p"), AppUtils.unscramble("m4p"), AppUtils.unscramble("ma4"), AppUtils.unscramble("aca"),
                            AppUtils.unscramble("3pg"), AppUtils.unscramble("mvk"), AppUtils.unscramble("wva"), AppUtils.unscramble("ogg"),
                            AppUtils.unscramble("afs"), AppUtils.unscramble("a1v"), AppUtils.unscramble("ts"), AppUtils.unscramble("wam"),
                            AppUtils.unscramble("adts") };
                    // endsWith with ignoreCase false makes the suffix match case-sensitive; break
                    // stops at the first match, so a row is added at most once, and a path that
                    // matches no suffix is dropped.
                    for (String ext : audio) {
                        if (StringsKt.endsWith(filePath, ext, false)) {
                            musicList.add(musicInfo);
                            break;
                        }
                    }

                } catch (Exception e) {
                    Logger2.logger.e(AppUtils.unscramble("xolgs-h"), e.toString());
                }
            }
            // Read before the cursor is closed; it counts every row the query returned, including
            // the ones filtered out.
            int rowCount = cursorQuery.getCount();
            kotlin.io.CloseableKt.closeFinally(cursor, null);
            int size = musicList.size();
            // The returned page keeps the requested pageSize and advances the index by one, so
            // page 2 becomes page 3.
            int i6 = query.page + 1;
            // hasMore is true only when the count of rows read equals pageSize. For example, if 20 rows
            // are read and 3 are filtered out, 17 are kept and hasMore is still true.
            MusicPage result = new MusicPage(i2, i6, rowCount == i2 );
            // toList makes a new list, so callers cannot change the kept entries through the local
            // ArrayList.
            return new Pair<>(result, CollectionsKt.toList(musicList));
        } catch (Throwable th) {
            // closeFinally closes the cursor and attaches any close failure as suppressed, so the
            // original throwable is what propagates.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(cursor, th);
            }
        }
    }
}
