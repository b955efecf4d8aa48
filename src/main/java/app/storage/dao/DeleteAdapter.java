package app.storage.dao;

import app.util3.AppUtils;

import b9V.kO;
import b9V.s2;

import cd5.iu;

//只绑定 CacheRow 的 key
public final class DeleteAdapter extends kO {

    public DeleteAdapter(s2 database, int i) {
        super(database, i);
    }

    @Override
    public final void aZ(iu statement, Object obj) {
        CacheRow entity = (CacheRow) obj;
        if (entity.key == null) {
            statement.NH(1);
        } else {
            statement.xs(1, entity.key);
        }
    }

    @Override
    public final String ab() {
            return AppUtils.unscramble("DEMl_rEpak=EOlrW`snERieEh`Tbd T?``r   e ooiuFcgL nReH");
    }
}
