package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.TicketEntity;

/**
 * Binds liveId, fSec, lastStartTs, wSec, uid and invalid to positions 1 to 6. This is the same
 * order the TicketEntity constructor takes them in getTickets.
 */
public final class TicketInsertAdapter
        extends b9V.kO {

    public TicketInsertAdapter(b9V.s2 database, int i) {
        super(database, i);
    }

    @Override
    public String ab() {
        return StringDecoder2.unscramble("ITRCTi_t`_`cattw`dsa)U?,?RE `tyi`esr,c`idL,,S Ictl,,s`,`lA?,OEk`i`a_ivE?EAe(__si , Oift`i(RtetuV) dsn?e`,?n_SN`Ns lL`_Pve ");
    }

    @Override
    public void aZ(cd5.iu supportSQLiteStatement, Object obj) {
        TicketEntity entity = (TicketEntity) obj;
        if (entity.getLiveId() == null) {
            supportSQLiteStatement.NH(1);
        } else {
            supportSQLiteStatement.xs(1, entity.getLiveId());
        }
        supportSQLiteStatement.Ad(2, entity.getFSec());
        supportSQLiteStatement.Ad(3, entity.getLastStartTs());
        supportSQLiteStatement.Ad(4, entity.getWSec());
        if (entity.getUid() == null) {
            supportSQLiteStatement.NH(5);
        } else {
            supportSQLiteStatement.xs(5, entity.getUid());
        }
        // invalid is stored as 1 or 0, and getTickets treats any nonzero value as true.
        supportSQLiteStatement.Ad(6, entity.isInvalid() ? (long) 1 : (long) 0);
    }
}
