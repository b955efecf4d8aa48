package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.filter.DrainContinuation;

public final class ChatMessageDaoImpl
        implements ChatMessageDao {

    public final b9V.s2 db;

    /**
     * Despite its name, this field holds an insert adapter. Only insertBatch uses it, and
     * findMsgUuids reads through its own statement.
     */
    public final ChatMessageInsertAdapter findMsgUuidsAdapter;

    public ChatMessageDaoImpl(b9V.s2 db) {
        this.db = db;
        this.findMsgUuidsAdapter = new ChatMessageInsertAdapter(db, 1);
    }

    @Override
    public Object insertBatch(ArrayList messages, DrainContinuation completion) {
        // MessageBatchInsertTask opens and closes the db bracket itself.
        return Qu.Qu_2.sP(db, new MessageBatchInsertTask(this, messages), completion);
    }

    @Override
    public Object findMsgUuids(String actioncode, rEv.aZ_2<? super List<String>> completion) {
        final String _sql = "st_  mgfeil lsdnsihdm0mfmew=tci_n i oae6uer0roimug u _s?eie";
        final b9V.wT _statement = aQo.aZ_2.ct(_sql, _sql, 1);
        // A null actioncode is bound as NULL rather than skipped, so position 1 is always set.
        if (actioncode == null) {
            _statement.NH(1);
        } else {
            _statement.xs(1, actioncode);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return Qu.Qu_2.xs(db, _cancellationSignal, new Callable<List<String>>() {

            @Override
            public List<String> call()
                    throws Exception {
                Cursor _cursor = YI.de.ue(db, _statement, false);
                ArrayList list;
                try {
                    list = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Only the first result column is read, by position. Null values stay as
                        // null entries in the list.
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
