/*
 * Stores and looks up payment records through Room. insertPay wraps the PayInfo in a PayInsertTask
 * and runs it in a transaction. findPayByOrder binds payTag into a pooled one-argument query and
 * hands it to PayJsonQueryCallable, which resumes the caller with a single string or null. Both
 * methods share the db field given to the constructor.
 */
package app.chatroom3;

import android.os.CancellationSignal;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

import app.util3.StringDecoder2;

public final class PayDao_Impl implements PayDao {
    public final androidx.room.RoomDatabase db;
    public final PayInfoInsertionAdapter insertionAdapter;

    public PayDao_Impl(androidx.room.RoomDatabase db) {
        this.db = db;
        insertionAdapter = new PayInfoInsertionAdapter(db, 1);
    }

    @Override
    public final Object findPayByOrder(String payTag, kotlin.coroutines.Continuation<? super String> continuation) {
        // The query has one argument, at position 1. A null payTag is bound as NULL, and any other
        // value as its text.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(StringDecoder2.unscramble("st_  iw t teyfaoeaiear_e_mcoyr=1snaijfg p?nppyml ohl "), 1);
        if (payTag == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, payTag);
        }
        CancellationSignal signal = new CancellationSignal();
        // The callable takes over the query and releases it after reading, so this method must not
        // use the query again.
        PayJsonQueryCallable callable = new PayJsonQueryCallable(this, query);
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @Override
    public final Object insertPay(PayInfo info, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        PayInsertTask callable = new PayInsertTask(this, info);
        // The true flag runs the insert inside a transaction.
        return androidx.room.CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
