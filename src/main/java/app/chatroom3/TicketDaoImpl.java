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

    public final b9V.s2 db;

    public final TicketInsertAdapter insertAdapter;

    public TicketDaoImpl(b9V.s2 db) {
        this.db = db;
        this.insertAdapter = new TicketInsertAdapter(db, 1);
    }

    @Override
    public Object insertTickets(final List<TicketEntity> tickets, rEv.aZ_2<? super rCY.qI> completion) {
        return Qu.Qu_2.sP(db, new Callable<rCY.qI>() {

            @Override
            public rCY.qI call()
                    throws Exception {
                db.bD();
                try {
                    // All tickets go through one bracket, so if one throws, jv() is skipped for
                    // the whole list.
                    insertAdapter.eN((List) tickets);
                    db.jv();
                    return rCY.qI.y;
                } finally {
                    db.jY();
                }
            }
        }, completion);
    }


    @Override
    public Object getTickets(String liveId, rEv.aZ_2<? super List<TicketEntity>> completion) {

        // The statement is bound on the calling thread and released inside call(), after the
        // cursor closes.
        final String string = "stri_teil te  efkieemnrccw?euoh =ytd*t ";
        final b9V.wT statement = aQo.aZ_2.ct(string, string, 1);

        // A null liveId binds NULL at position 1 instead of leaving it unset.
        if (liveId == null) {
            statement.NH(1);
        } else {
            statement.xs(1, liveId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();

        return Qu.Qu_2.xs(db, cancellationSignal, new Callable<List<TicketEntity>>() {

            @Override
            public List<TicketEntity> call()
                    throws Exception {

                Cursor _cursor = YI.de.ue(db, statement, false);
                ArrayList list;

                try {
                    int _index = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("li_dvei"));
                    int _index2 = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("f_ecs"));
                    int _index3 = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("ls_tt_sratsta"));
                    int _index4 = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("w_ecs"));
                    int _index5 = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("udi"));
                    int _index6 = Qu.Qu_2.C0(_cursor, StringDecoder2.unscramble("ivslniad_i"));

                    // The list is sized from the row count, so no rows gives an empty list.
                    list = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String liveIdValue;
                        if (_cursor.isNull(_index)) {
                            liveIdValue = null;
                        } else {
                            liveIdValue = _cursor.getString(_index);
                        }

                        // fSec and wSec are read back as int and lastStartTs as long. A stored
                        // value outside int range would not come back intact in fSec or wSec.
                        int fSec = _cursor.getInt(_index2);
                        long lastStartTs = _cursor.getLong(_index3);
                        int wSec = _cursor.getInt(_index4);
                        String uid;
                        if (_cursor.isNull(_index5)) {
                            uid = null;
                        } else {
                            uid = _cursor.getString(_index5);
                        }

                        // Any nonzero value reads as true, and TicketInsertAdapter stores 1 or 0.
                        boolean invalid = _cursor.getInt(_index6) != 0;
                        TicketEntity entity = new TicketEntity(liveIdValue, fSec, lastStartTs, wSec, uid, invalid);
                        list.add(entity);
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }

                return list;
            }
        }, completion);
    }

    @Override
    public Object insertTicket(final TicketEntity t, rEv.aZ_2<? super rCY.qI> completion) {
        return Qu.Qu_2.sP(db, new Callable<rCY.qI>() {

            @Override
            public rCY.qI call()
                    throws Exception {
                db.bD();
                try {
                    // A single ticket uses gK on the same adapter that insertTickets drives with
                    // eN.
                    insertAdapter.gK(t);
                    db.jv();
                    return rCY.qI.y;
                } finally {
                    db.jY();
                }
            }
        }, completion);
    }
}
