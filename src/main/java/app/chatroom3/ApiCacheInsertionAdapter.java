/*
 * Binds an ApiCacheEntity's three fields into the insert statement that Room builds from
 * createQuery, for the DAO's insert path.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

public final class ApiCacheInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Items must be ApiCacheEntity, or the cast throws ClassCastException. Positions 1 and 2
        // take the key and the JSON, each bound as NULL when absent, and position 3 takes the
        // timestamp.
        ApiCacheEntity entity = (ApiCacheEntity) o;
        if (entity.getCacheKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getCacheKey());
        }
        if (entity.getDataJson() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getDataJson());
        }
        statement.bindLong(3, entity.getUpdatedAt());
    }

    @Override
    public final String createQuery() {
        return util.StringDecoder.decode("ITRCTpc(hyas`ttA ,E E c e,_,e)E?RPN_`kt`dV?SL`e_ap`(  acjaUNI``dSRi`_?OeaOcuEd,a)nhaoLA ");
    }

    public ApiCacheInsertionAdapter(androidx.room.RoomDatabase db, int type) {
        super(db);
    }
}
