/*
 * Binds one NimMessageInfo to a four-placeholder insert whose text comes from StringDecoder2.
 * ChatMessageDaoImpl's batch task drives it once for each list element.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.NimMessageInfo;

public final class ChatMessageInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("ITRCTis_`sicansiVS?) PInsn`uat`uA(,RLOmim`_,dU,EA`g(,i,L?RNaglt ?E_ l`? eu` EfcE _`Od,e)oS`oNm` ");
    }

    public ChatMessageInsertAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object o) {
        // An element of any other type fails this cast with ClassCastException.
        NimMessageInfo info = (NimMessageInfo) o;
        // The order is uuid, callAction, ts, uid. The two strings go in as NULL when absent, and
        // the two numbers go in as longs.
        if (info.getMsgUUID() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, info.getMsgUUID());
        }
        supportSQLiteStatement.bindLong(2, info.getCallAction());
        supportSQLiteStatement.bindLong(3, info.getTs());
        if (info.getUid() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, info.getUid());
        }
    }
}
