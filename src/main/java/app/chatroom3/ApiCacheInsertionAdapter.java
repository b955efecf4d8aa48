package app.chatroom3;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

public final class ApiCacheInsertionAdapter extends b9V.kO {
    @Override
    public final void aZ(cd5.iu statement, Object o) {
        ApiCacheEntity entity = (ApiCacheEntity) o;
        if (entity.getCacheKey() == null) {
            statement.NH(1);
        } else {
            statement.xs(1, entity.getCacheKey());
        }
        if (entity.getDataJson() == null) {
            statement.NH(2);
        } else {
            statement.xs(2, entity.getDataJson());
        }
        statement.Ad(3, entity.getUpdatedAt());
    }

    @Override
    public final String ab() {
        return util.StringDecoder.decode("ITRCTpc(hyas`ttA ,E E c e,_,e)E?RPN_`kt`dV?SL`e_ap`(  acjaUNI``dSRi`_?OeaOcuEd,a)nhaoLA ");
    }

    public ApiCacheInsertionAdapter(b9V.s2 db, int type) {
        super(db, type);
    }
}
