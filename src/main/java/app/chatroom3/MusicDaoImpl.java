package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes and reads MusicInfo rows through db. Each write sits between db.bD() and db.jY(), and
 * db.jv() is reached only when the write returns without throwing.
 */
public final class MusicDaoImpl implements MusicInfoDao {
    public final b9V.s2 db;

    public final MusicInsertAdapter insertAdapter;

    public final MusicUpsertAdapter upsertAdapter;

    public final MusicClearQuery clearQuery;

    public MusicDaoImpl(final b9V.s2 __db) {
        this.db = __db;
        this.insertAdapter = new MusicInsertAdapter(__db, 1);
        new MusicInsertIgnoreAdapter(__db, 1);
        new MusicDeleteAdapter(__db, 0);
        new MusicReplaceAdapter(__db, 0);
        this.upsertAdapter = new MusicUpsertAdapter(__db, 0);
        this.clearQuery = new MusicClearQuery(__db);
        new MusicUpdateAdapter(__db, 1);
        new MusicUpsertAdapter2(__db, 0);
    }

    @Override
    public Object insertAll(final List<MusicInfo> list,
                            final rEv.aZ_2<? super rCY.qI> $completion) {
        return Qu.Qu_2.sP(db, new Callable<rCY.qI>() {
            @Override
            public rCY.qI call() throws Exception {
                db.bD();
                try {
                    // The whole list is written inside one bracket. If any item throws, jv() is
                    // skipped for all of them and jY() still runs.
                    insertAdapter.eN((List)list);
                    db.jv();
                    return rCY.qI.y;
                } finally {
                    // This is in finally so the bracket closes whether the adapter returned or
                    // threw.
                    db.jY();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final rEv.aZ_2<? super List<MusicInfo>> $completion) {
        // The statement is built on the calling thread but released only inside call(), after the
        // cursor closes.
        final b9V.wT _statement = aQo.aZ_2.ct("struiw le* _hn= mfed ieifnvco0saceirlm o", "struiw le* _hn= mfed ieifnvco0saceirlm o", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return Qu.Qu_2.xs(db, _cancellationSignal, new Callable<List<MusicInfo>>() {
            @Override
            public List<MusicInfo> call() throws Exception {
                final Cursor _cursor = YI.de.ue(db, _statement, false);
                try {
                    final int _cursorIndexOfId = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("id"));
                    final int _cursorIndexOfPath = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("path"));
                    final int _cursorIndexOfName = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("name"));
                    final int _cursorIndexOfSize = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("size"));
                    final int _cursorIndexOfDuration = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("diartnuo"));
                    final int _cursorIndexOfInvalid = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("iildvan"));
                    // The list is sized from the row count, so zero rows gives an empty list,
                    // never null.
                    final List<MusicInfo> _result = new ArrayList<MusicInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MusicInfo _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPath;
                        // The null checks keep a missing path or name as null instead of reading
                        // it as a string.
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
                        // Any nonzero stored value reads as true, matching the 1 or 0 the adapters
                        // bind. For example, 1 gives true and 0 gives false.
                        _tmpInvalid = _tmp != 0;
                        _item = new MusicInfo(_tmpId,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpInvalid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes before the statement is released, on success and on
                    // exception alike.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final MusicInfo info, final rEv.aZ_2<? super rCY.qI> $completion) {
        return Qu.Qu_2.sP(db, new Callable<rCY.qI>() {
            @Override
            public rCY.qI call() throws Exception {
                db.bD();
                try {
                    // A single insert goes through upsertAdapter, not insertAdapter, so it binds
                    // seven values with the id twice.
                    upsertAdapter.ct(info);
                    db.jv();
                    return rCY.qI.y;
                } finally {
                    db.jY();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final rEv.aZ_2<? super rCY.qI> $completion) {
        return Qu.Qu_2.sP(db, new Callable<rCY.qI>() {
            @Override
            public rCY.qI call() throws Exception {
                // The statement is taken before the bracket opens and is handed back to
                // clearQuery.bD() after jY(), even when execution throws.
                final cd5.iu _stmt = clearQuery.y();
                db.bD();
                try {
                    _stmt.eN();
                    db.jv();
                    return rCY.qI.y;
                } finally {
                    db.jY();
                    clearQuery.bD(_stmt);
                }
            }
        }, $completion);
    }
}
