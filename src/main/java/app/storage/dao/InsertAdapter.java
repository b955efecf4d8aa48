package app.storage.dao;

import app.util3.AppUtils;

import b9V.kO;
import b9V.s2;

import cd5.iu;

//绑定 CacheRow 的全部四个字段
public final class InsertAdapter extends kO {

    public InsertAdapter(s2 database, int i) {
        super(database, i);
    }

    /**
     * Binds positions 1 to 4 as key, value, type, note; a null field goes through NH instead of
     * being bound as a string.
     */
    @Override
    public final void aZ(iu statement, Object obj) {
        CacheRow entity = (CacheRow) obj;
        if (entity.key == null) {
            statement.NH(1);
        } else {
            statement.xs(1, entity.key);
        }
        if (entity.value == null) {
            statement.NH(2);
        } else {
            statement.xs(2, entity.value);
        }
        if (entity.type == null) {
            statement.NH(3);
        } else {
            statement.xs(3, entity.type);
        }
        if (entity.note == null) {
            statement.NH(4);
        } else {
            statement.xs(4, entity.note);
        }
    }

    @Override
    public final String ab() {
        return AppUtils.unscramble("ITRCTige`ho,ddioIVS?) PIb_`rT`c``dL??OA n anuud (N Ni(er,eU?ROrcpd`,R`re`),Ed`, LptAEu`Sor oEIl,Elkrs");
    }
}
