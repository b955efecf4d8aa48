/*
 * Binds a PayInfo's pay tag and pay JSON into the insert statement that Room builds from
 * createQuery.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

public final class PayInfoInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Items must be PayInfo, or the cast throws. The pay tag goes to position 1 and the pay
        // JSON to position 2, each bound as NULL when absent.
        PayInfo info = (PayInfo) o;
        if (info.getPayTag() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.getPayTag());
        }
        if (info.getPayJson() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, info.getPayJson());
        }
    }

    @Override
    public final String createQuery() {
        return util.StringDecoder.decode("ITRCTaf`t`j)U?SRAO_ _poA(EEIy(g_V, Epp,` ONo` )LnaE iy? aN`L`Sy PanRs");
    }

    public PayInfoInsertionAdapter(androidx.room.RoomDatabase db, int type) {
        super(db);
    }
}
