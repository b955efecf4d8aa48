/*
 * Implements ChatMessageDao over a Room database. Writes go through MessageBatchInsertTask, which
 * runs insertAdapter over the whole list in one transaction. Reads build a one-argument query, run
 * it on the read path with a cancellation signal, and collect the first column of every row into a
 * list of strings. Both calls pass their work to CoroutinesRoom.execute and return whatever it
 * returns for the given continuation.
 */
package app.chatroom3;

import app.util3.StringDecoder2;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.filter.DrainContinuation;

public final class ChatMessageDaoImpl
        implements ChatMessageDao {

    /**
     * MessageBatchInsertTask reads this directly to open and close its transaction.
     */
    public final androidx.room.RoomDatabase db;

    /**
     * The insert adapter. Only insertBatch uses it; findMsgUuids reads through its own statement.
     */
    public final ChatMessageInsertAdapter insertAdapter;

    public ChatMessageDaoImpl(androidx.room.RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new ChatMessageInsertAdapter(db, 1);
    }

    @Override
    public Object insertBatch(ArrayList messages, DrainContinuation completion) {
        return androidx.room.CoroutinesRoom.execute(db, true, new MessageBatchInsertTask(this, messages), completion);
    }

    @Override
    public Object findMsgUuids(String actioncode, kotlin.coroutines.Continuation<? super List<String>> completion) {
        final String _sql = "st_  mgfeil lsdnsihdm0mfmew=tci_n i oae6uer0roimug u _s?eie";
        // The pooled query reserves one bind slot, and call releases it in its finally block after
        // the cursor closes.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble(_sql), 1);
        if (actioncode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, actioncode);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {

            @Override
            public List<String> call()
                    throws Exception {
                Cursor _cursor = androidx.room.util.DBUtil.query(db, _statement, false, null);
                ArrayList list;
                try {
                    list = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Only column 0 is read, and a NULL cell becomes a null entry, so the
                        // returned list can hold nulls.
                        String value = _cursor.isNull(0) ? null : _cursor.getString(0);
                        list.add(value);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return list;
            }
        }, completion);
    }
}
