package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

/**
 * Binds three parameters: the roomId at 1 and 3, and the count at 2.
 */
public final class DeviceRoomUpsertAdapter extends b9V.kO {


    public DeviceRoomUpsertAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("UEvrcgTo`,tntn Eri TiofEm=ae_`W`dPdoi`dp_o? `Aenr oc o?c`_raH_`oip meS`t m u= co =_h_E_?R oD");
    }

    @Override
    public final void aZ(cd5.iu statement, Object entity) {
        DeviceRoomConfig deviceRoomConfig = (DeviceRoomConfig) entity;
        boolean roomIdMissing = deviceRoomConfig.getRoomId() == null;
        if (roomIdMissing) {
            statement.NH(1);
        } else {
            statement.xs(1, deviceRoomConfig.getRoomId());
        }
        statement.Ad(2, deviceRoomConfig.getPartOpenChatCount());
        // Position 3 repeats the roomId. For ("r1", 5) the bindings are 1:"r1", 2:5, 3:"r1".
        if (deviceRoomConfig.getRoomId() == null) {
            statement.NH(3);
        } else {
            statement.xs(3, deviceRoomConfig.getRoomId());
        }
    }
}
