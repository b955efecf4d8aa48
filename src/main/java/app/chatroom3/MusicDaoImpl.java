/*
 * Implements MusicInfoDao on a Room database, pairing each operation with a statement adapter
 * built once in the constructor. Inserts use insertAdapter, deletes by entity use deleteAdapter,
 * and upserts go through upsertionAdapter. Deleting everything runs the shared clearQuery
 * statement. Every write goes to CoroutinesRoom.execute with the transaction flag set. getAll
 * reads on the non-transaction path with a cancellation signal and maps six named columns into
 * MusicInfo objects.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes and reads MusicInfo rows through db. Each write sits between db.beginTransaction() and db.endTransaction(), and
 * db.setTransactionSuccessful() is reached only when the write returns without throwing.
 */
public final class MusicDaoImpl implements MusicInfoDao {
    /**
     * The callables and lambdas below capture this and reach it only when CoroutinesRoom.execute
     * runs them.
     */
    public final androidx.room.RoomDatabase db;

    public final MusicInsertAdapter insertAdapter;

    public final MusicUpsertAdapter upsertAdapter;

    /**
     * This is a SharedSQLiteStatement, so deleteAll must release what it acquires before the
     * compiled statement can be reused.
     */
    public final MusicClearQuery clearQuery;

    public MusicDaoImpl(final androidx.room.RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new MusicInsertAdapter(__db, 1);
        new MusicInsertIgnoreAdapter(__db, 1);
        this.deleteAdapter = new MusicDeleteAdapter(__db, 0);
        new MusicReplaceAdapter(__db, 0);
        this.upsertAdapter = new MusicUpsertAdapter(__db, 0);
        this.clearQuery = new MusicClearQuery(__db);
        // Room's upsertion adapter pairs an insert adapter with an update adapter. It tries the
        // insert first and runs the update only on a unique-key conflict. Here MusicUpdateAdapter
        // supplies the insert and MusicUpsertAdapter2 supplies the update.
        this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(
                new MusicUpdateAdapter(__db, 1), new MusicUpsertAdapter2(__db, 0));
    }

    public final MusicDeleteAdapter deleteAdapter;

    public final androidx.room.EntityUpsertionAdapter<Object> upsertionAdapter;

    @Override
    public Object insertAll(final MusicInfo[] list, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // The array variants share inTransaction, so all items of one array commit together or not
        // at all.
        return inTransaction(() -> insertAdapter.insert(list), $completion);
    }

    @Override
    public Object deleteAll(final MusicInfo[] list, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Deletion binds only each entity's id, so the other MusicInfo fields play no part in
        // choosing rows. handleMultiple returns the number of affected rows, and that count is
        // dropped here.
        return inTransaction(() -> deleteAdapter.handleMultiple(list), $completion);
    }

    @Override
    public Object upsertAll(final MusicInfo[] list, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Each item is tried as an insert and falls back to an update only on a unique-key
        // conflict. Any other failure aborts the whole array.
        return inTransaction(() -> upsertionAdapter.upsert(list), $completion);
    }

    @Override
    public Object insertAll(final List<MusicInfo> list,
                            final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // The whole list is written inside one bracket. If any item throws, setTransactionSuccessful() is
                    // skipped for all of them and endTransaction() still runs.
                    insertAdapter.insert(list);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final kotlin.coroutines.Continuation<? super List<MusicInfo>> $completion) {
        // There are zero bind slots because the query takes no arguments. The pooled statement is
        // released in call's finally block after the cursor closes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("struiw le* _hn= mfed ieifnvco0saceirlm o"), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.<List<MusicInfo>>execute(db, false, _cancellationSignal, new Callable<List<MusicInfo>>() {
            @Override
            public List<MusicInfo> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false);
                try {
                    // Each column is looked up by name once, before the loop. A missing column
                    // makes getColumnIndexOrThrow throw, and the finally block still frees the
                    // cursor and statement.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("id"));
                    final int _cursorIndexOfPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("path"));
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("name"));
                    final int _cursorIndexOfSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("size"));
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("diartnuo"));
                    final int _cursorIndexOfInvalid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("iildvan"));
                    // The list is sized from the row count, so it does not grow while it fills.
                    final List<MusicInfo> _result = new ArrayList<MusicInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MusicInfo _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPath;
                        // Only path and name are checked for NULL, so only they can come back
                        // null. The numeric columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final boolean _tmpInvalid;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfInvalid);
                        // Any nonzero stored value reads as true. A stored 1 gives true and 0
                        // gives false, matching the 1 or 0 the adapters bind.
                        _tmpInvalid = _tmp != 0;
                        // The constructor order is id, path, name, size, duration, invalid, the
                        // same order the adapters bind positions 1 to 6.
                        _item = new MusicInfo(_tmpId,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpInvalid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final MusicInfo info, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // A single insert goes through insertAdapter, the same adapter the list
                    // inserts use.
                    insertAdapter.insert(info);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // This clears through the shared statement rather than an adapter, so no entity is bound.
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The statement is taken before the bracket opens and is handed back to
                // clearQuery.beginTransaction() after endTransaction(), even when execution throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearQuery.acquire();
                db.beginTransaction();
                try {
                    // The affected-row count returned here is unused. If this throws,
                    // setTransactionSuccessful is skipped and nothing is committed.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    clearQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /** Runs work in one transaction on the database's transaction executor. */
    private Object inTransaction(Runnable work, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                // work is a Runnable, so any value the adapter call returns is lost. A runtime
                // failure skips setTransactionSuccessful, and endTransaction then rolls the
                // transaction back.
                work.run();
                db.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }
}
