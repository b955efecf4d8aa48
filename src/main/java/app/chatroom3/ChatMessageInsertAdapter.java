package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.NimMessageInfo;

public final class ChatMessageInsertAdapter extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("ITRCTis_`sicansiVS?) PInsn`uat`uA(,RLOmim`_,dU,EA`g(,i,L?RNaglt ?E_ l`? eu` EfcE _`Od,e)oS`oNm` ");
    }

    public ChatMessageInsertAdapter(b9V.s2 database, int i) {
        super(database, i);
    }

    @Override
    public void aZ(cd5.iu supportSQLiteStatement, Object o) {
        // Binds msgUUID, callAction, ts and uid to positions 1 to 4. The two strings go in as NULL
        // when absent, while the two numbers always bind.
        NimMessageInfo info = (NimMessageInfo) o;
        if (info.getMsgUUID() == null) {
            supportSQLiteStatement.NH(1);
        } else {
            supportSQLiteStatement.xs(1, info.getMsgUUID());
        }
        supportSQLiteStatement.Ad(2, info.getCallAction());
        supportSQLiteStatement.Ad(3, info.getTs());
        if (info.getUid() == null) {
            supportSQLiteStatement.NH(4);
        } else {
            supportSQLiteStatement.xs(4, info.getUid());
        }
    }
}
