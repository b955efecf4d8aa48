/*
 * Stores and reads TicketEntity rows through a Room database. Both inserts send their work through
 * insertAdapter inside one transaction run by CoroutinesRoom.execute. getTickets binds one string
 * argument, runs its query on the read path with a cancellation signal, and maps six named columns
 * back into TicketEntity objects. The field order used when reading matches the order
 * TicketInsertAdapter binds, so the two must change together.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TicketDaoImpl
        implements TicketDao {

    /**
     * Used both to open the write transactions and to run the read query inside the callables.
     */
    public final androidx.room.RoomDatabase db;

    /**
     * Built once and reused for every insert. Its statement text comes from
     * TicketInsertAdapter.createQuery.
     */
    public final TicketInsertAdapter insertAdapter;

    public TicketDaoImpl(androidx.room.RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new TicketInsertAdapter(db, 1);
    }

    @Override
    public Object insertAll(final List<TicketEntity> tickets, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {

            @Override
            public kotlin.Unit call()
                    throws Exception {
                db.beginTransaction();
                try {
                    // All tickets go through one bracket, so if one throws, setTransactionSuccessful() is skipped for
                    // the whole list.
                    insertAdapter.insert(tickets);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, completion);
    }


    @Override
    public Object getTickets(String liveId, kotlin.coroutines.Continuation<? super List<TicketEntity>> completion) {

        final String string = "stri_teil te  efkieemnrccw?euoh =ytd*t ";
        // There is one bind slot, and call releases the pooled query in its finally block after
        // closing the cursor.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble(string), 1);

        // A null liveId is bound as SQL NULL, so the slot is always filled.
        if (liveId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, liveId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();

        return androidx.room.CoroutinesRoom.<List<TicketEntity>>execute(db, false, cancellationSignal, new Callable<List<TicketEntity>>() {

            @Override
            public List<TicketEntity> call()
                    throws Exception {

                Cursor _cursor = androidx.room.util.DBUtil.query(db, statement, false);
                ArrayList list;

                try {
                    // All six column positions are resolved by name before the loop. If one is
                    // missing, getColumnIndexOrThrow throws, and the finally block still closes
                    // the cursor and releases the statement.
                    int _index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("li_dvei"));
                    int _index2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("f_ecs"));
                    int _index3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("ls_tt_sratsta"));
                    int _index4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("w_ecs"));
                    int _index5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("udi"));
                    int _index6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder2.unscramble("ivslniad_i"));

                    list = new ArrayList(_cursor.getCount());

                    // Each row yields one TicketEntity. liveId and uid may be null, fSec and wSec
                    // are read as int, and lastStartTs is read as long.
                    while (_cursor.moveToNext()) {
                        String liveIdValue;
                        if (_cursor.isNull(_index)) {
                            liveIdValue = null;
                        } else {
                            liveIdValue = _cursor.getString(_index);
                        }

                        int fSec = _cursor.getInt(_index2);
                        long lastStartTs = _cursor.getLong(_index3);
                        int wSec = _cursor.getInt(_index4);
                        String uid;
                        if (_cursor.isNull(_index5)) {
                            uid = null;
                        } else {
                            uid = _cursor.getString(_index5);
                        }

                        // Any nonzero value is true, so a stored 1 reads back as true and 0 as
                        // false, matching TicketInsertAdapter's encoding.
                        boolean invalid = _cursor.getInt(_index6) != 0;
                        // The argument order liveId, fSec, lastStartTs, wSec, uid, invalid matches
                        // the order TicketInsertAdapter binds positions 1 to 6.
                        TicketEntity entity = new TicketEntity(liveIdValue, fSec, lastStartTs, wSec, uid, invalid);
                        list.add(entity);
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }

                // The list is returned only after the cursor and statement are freed. No rows
                // gives an empty list, not null.
                return list;
            }
        }, completion);
    }

    @Override
    public Object insert(final TicketEntity t, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        // This has the same transaction shape as insertAll. A throwing insert skips
        // setTransactionSuccessful, and endTransaction then rolls it back.
        return androidx.room.CoroutinesRoom.execute(db, true, new Callable<kotlin.Unit>() {

            @Override
            public kotlin.Unit call()
                    throws Exception {
                db.beginTransaction();
                try {
                    // A single ticket uses the same adapter that insertTickets drives with a list.
                    insertAdapter.insert(t);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, completion);
    }
}
