/*
 * Turns a TicketEntity into the six bound values of an insert whose text comes from
 * StringDecoder2. TicketDaoImpl uses one instance for both single and list inserts.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.TicketEntity;

public final class TicketInsertAdapter
        extends androidx.room.EntityInsertionAdapter<Object> {

    public TicketInsertAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("ITRCTi_t`_`cattw`dsa)U?,?RE `tyi`esr,c`idL,,S Ictl,,s`,`lA?,OEk`i`a_ivE?EAe(__si , Oift`i(RtetuV) dsn?e`,?n_SN`Ns lL`_Pve ");
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TicketEntity entity = (TicketEntity) obj;
        // Positions run liveId, fSec, lastStartTs, wSec, uid, invalid. The two strings become NULL
        // when absent. invalid is stored as 1 when true and 0 otherwise, and getTickets reads it
        // back with a nonzero test.
        if (entity.getLiveId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, entity.getLiveId());
        }
        supportSQLiteStatement.bindLong(2, entity.getFSec());
        supportSQLiteStatement.bindLong(3, entity.getLastStartTs());
        supportSQLiteStatement.bindLong(4, entity.getWSec());
        if (entity.getUid() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, entity.getUid());
        }
        supportSQLiteStatement.bindLong(6, entity.isInvalid() ? (long) 1 : (long) 0);
    }
}
