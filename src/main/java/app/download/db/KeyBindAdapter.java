package app.download.db;

import b9V.kO;
import b9V.s2;

import cd5.iu;

import app.util3.AppUtils;

/**
 * Binds only taskKey, as parameter 1. A null key goes through NH, and every other TaskRecord field
 * is ignored.
 */
public final class KeyBindAdapter extends kO {
    @Override
    public final String ab() {
        String query = AppUtils.unscramble("DEMDofH`_ LRba`Ek=T`l tyEDIRe wWkFdaEn`osn? E  oO");
        return query;
    }

    @Override
    public final void aZ(iu statement, Object value) {
        TaskRecord key = (TaskRecord) value;
        String text = key.taskKey;
        if (text == null) {
            statement.NH(1);
        } else {
            statement.xs(1, text);
        }

    }

    public KeyBindAdapter(s2 __db, int insertion) {
        super(__db, insertion);
    }
}
