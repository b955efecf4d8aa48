package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

import java.util.concurrent.Callable;

/**
 * Inserts one PayInfo inside the database bracket. endTransaction() runs in finally, and
 * setTransactionSuccessful() runs only after insert returns normally.
 */
public final class PayInsertTask implements Callable {

    public final PayDao_Impl owner;
    public final PayInfo payInfo;

    public PayInsertTask(PayDao_Impl owner, PayInfo payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public Object call() throws Exception {
        PayDao_Impl dao = owner;
        androidx.room.RoomDatabase database = dao.db;
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(payInfo);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
