package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

/**
 * Binds a DeviceRoomConfig to two parameters: the roomId at 1, taking NH when null, and the part
 * open chat count at 2.
 */
public final class DeviceRoomInsertAdapter extends b9V.kO {

    public DeviceRoomInsertAdapter(b9V.s2 database, int variant) {
        super(database, variant);

    }

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITOvrcgripocc`L(NId_o m`panA?E en``_t)SS`o`deoU)e_otu Nm__V fatRin,ohT,?rcE io_(");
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
        // The count is bound with Ad and has no null branch, unlike the roomId.
        statement.Ad(2, deviceRoomConfig.getPartOpenChatCount());
    }
}
