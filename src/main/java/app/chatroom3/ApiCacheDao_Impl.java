package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

public final class ApiCacheDao_Impl implements ApiCacheDao {
    public final b9V.s2 db;
    public final ApiCacheInsertionAdapter insertionAdapter;

    public ApiCacheDao_Impl(b9V.s2 db) {
        this.db = db;
        insertionAdapter = new ApiCacheInsertionAdapter(db, 1);
        new ApiCacheStatement(db);
    }

    @Override
    public final Object insertApiCache(ApiCacheEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        InsertApiCacheCallable callable = new InsertApiCacheCallable(this, entity);
        return Qu.Qu_2.sP(db, callable, continuation);
    }

    @Override
    public final Object getApiCache(String cacheKey, kotlin.coroutines.Continuation<? super ApiCacheEntity> continuation) {
        // One argument, at position 1. A null cacheKey goes through NH, and any other key goes
        // through xs.
        b9V.wT query = aQo.aZ_2.ct("STRpcHc_=I1 McWae  *ae yME  h?LiR E_cIOeCETEFL  hka",
                "STRpcHc_=I1 McWae  *ae yME  h?LiR E_cIOeCETEFL  hka", 1);
        if (cacheKey == null) {
            query.NH(1);
        } else {
            query.xs(1, cacheKey);
        }
        CancellationSignal signal = new CancellationSignal();
        // Reads at most one row. It returns null when nothing matches, and otherwise an
        // ApiCacheEntity built from the first row.
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                b9V.s2 database = ApiCacheDao_Impl.this.db;
                b9V.wT statement = query;
                Cursor cursor = YI.de.ue(database, statement, false);
                Object result;
                try {
                    int cacheKeyIndex = Qu.Qu_2.C0(cursor, util.StringDecoder.decode("c_cyeaekh"));
                    int dataJsonIndex = Qu.Qu_2.C0(cursor, util.StringDecoder.decode("djtnoa_sa"));
                    int updatedAtIndex = Qu.Qu_2.C0(cursor, util.StringDecoder.decode("uep_tadtda"));
                    boolean moveToFirst = cursor.moveToFirst();
                    String dataJson = null;
                    result = null;
                    if (moveToFirst) {
                        String key = cursor.isNull(cacheKeyIndex) ? null : cursor.getString(cacheKeyIndex);
                        // result briefly holds dataJson, then the entity replaces it. key and
                        // dataJson may be null in that entity.
                        if (!cursor.isNull(dataJsonIndex)) {
                            dataJson = cursor.getString(dataJsonIndex);
                            result = dataJson;
                        }
                        // updatedAt has no isNull check, unlike the two text columns.
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        result = new ApiCacheEntity(key, dataJson, updatedAt);
                    }
                } finally {
                    // Runs even when reading throws, and closes the cursor before releasing the
                    // statement.
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        };
        // The same db field and a fresh signal go to Qu_2.xs with this callable.
        return Qu.Qu_2.xs(this.db, signal, callable, continuation);
    }
}
