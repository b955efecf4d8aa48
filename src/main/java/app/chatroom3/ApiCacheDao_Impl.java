/*
 * Reads and writes cached API responses stored as ApiCacheEntity rows through Room. Writes wrap
 * the entity in an ApiCacheInsertTask and run it through CoroutinesRoom.execute inside a
 * transaction. Reads bind the cache key into a pooled one-argument query and run an anonymous
 * Callable that maps at most the first row into an ApiCacheEntity, or null. Both paths share the
 * db given to the constructor, and the insertion adapter is built once per instance.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import java.util.concurrent.Callable;

public final class ApiCacheDao_Impl implements ApiCacheDao {
    public final androidx.room.RoomDatabase db;
    public final ApiCacheInsertionAdapter insertionAdapter;

    public ApiCacheDao_Impl(androidx.room.RoomDatabase db) {
        this.db = db;
        insertionAdapter = new ApiCacheInsertionAdapter(db, 1);
        new ApiCacheStatement(db);
    }

    @Override
    public final Object insertApiCache(ApiCacheEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ApiCacheInsertTask callable = new ApiCacheInsertTask(this, entity);
        // The true flag makes Room run the callable inside a transaction.
        return androidx.room.CoroutinesRoom.execute(db, true, callable, continuation);
    }

    @Override
    public final Object getApiCache(String cacheKey, kotlin.coroutines.Continuation<? super ApiCacheEntity> continuation) {
        // One argument, at position 1. A null cacheKey goes through bindNull, and any other key goes
        // through bindString.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(util.StringDecoder.decode("STRpcHc_=I1 McWae  *ae yME  h?LiR E_cIOeCETEFL  hka"), 1);
        if (cacheKey == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cacheKey);
        }
        // Handed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                androidx.room.RoomDatabase database = ApiCacheDao_Impl.this.db;
                androidx.room.RoomSQLiteQuery statement = query;
                Cursor cursor = androidx.room.util.DBUtil.query(database, statement, false);
                Object result;
                try {
                    // Each lookup throws if the result set lacks that column, so a mismatched
                    // schema fails here rather than filling the entity from the wrong fields.
                    int cacheKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("c_cyeaekh"));
                    int dataJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("djtnoa_sa"));
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, util.StringDecoder.decode("uep_tadtda"));
                    boolean moveToFirst = cursor.moveToFirst();
                    String dataJson = null;
                    result = null;
                    // With no matching row, result stays null, so a key that was never cached
                    // resumes the caller with null. With several rows, only the first is mapped.
                    if (moveToFirst) {
                        String key = cursor.isNull(cacheKeyIndex) ? null : cursor.getString(cacheKeyIndex);
                        if (!cursor.isNull(dataJsonIndex)) {
                            dataJson = cursor.getString(dataJsonIndex);
                            result = dataJson;
                        }
                        // Read without an isNull check, so a NULL updatedAt comes back as 0.
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        result = new ApiCacheEntity(key, dataJson, updatedAt);
                    }
                } finally {
                    // Closing and releasing in finally returns the pooled query even when mapping
                    // throws. The query must not be touched after this point.
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        };
        // The same db field and a fresh signal go to CoroutinesRoom.execute with this callable.
        return androidx.room.CoroutinesRoom.execute(this.db, false, signal, callable, continuation);
    }
}
