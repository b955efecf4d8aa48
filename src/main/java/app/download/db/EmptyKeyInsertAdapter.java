package app.download.db;

import b9V.kO;
import b9V.s2;

import cd5.iu;

import app.util3.AppUtils;

public final class EmptyKeyInsertAdapter extends kO {
    @Override
    public final String ab() {
        String query = AppUtils.unscramble("ITRCTbsa(k`sd)U?SRAOte _`e`E? L easraA,O Btku ( NmamLEIDyaN``_)DeSE,R` tPVtEueR");
        return query;
    }

    @Override
    public final void aZ(iu statement, Object value) {
        // The entity holds no values, so both columns are bound to null
        ((EmptyKey) value).getClass();
        statement.NH(1);
        statement.NH(2);
    }

    public EmptyKeyInsertAdapter(s2 __db, int insertion) {
        super(__db, insertion);
    }
}
