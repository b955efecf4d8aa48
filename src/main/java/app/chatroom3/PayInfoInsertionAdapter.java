package app.chatroom3;

import com.normetra.app.live.lib_commons.model.pay.PayInfo;

public final class PayInfoInsertionAdapter extends b9V.kO {
    @Override
    public final void aZ(cd5.iu statement, Object o) {
        PayInfo info = (PayInfo) o;
        if (info.getPayTag() == null) {
            statement.NH(1);
        } else {
            statement.xs(1, info.getPayTag());
        }
        if (info.getPayJson() == null) {
            statement.NH(2);
        } else {
            statement.xs(2, info.getPayJson());
        }
    }

    @Override
    public final String ab() {
        return util.StringDecoder.decode("ITRCTaf`t`j)U?SRAO_ _poA(EEIy(g_V, Epp,` ONo` )LnaE iy? aN`L`Sy PanRs");
    }

    public PayInfoInsertionAdapter(b9V.s2 db, int type) {
        super(db, type);
    }
}
