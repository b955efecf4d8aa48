package app.muser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;

import org.junit.Test;

public class UserActionSceneAdapterTest {

    @Test
    public void wireNumbersDecodeToTheirScenes() throws Exception {
        assertEquals(UserActionScene.USER_ACTION_SCENE_CALL_REBATE, UserActionScene.ADAPTER.decode(new byte[] {2}));
        assertEquals(UserActionScene.USER_ACTION_SCENE_ENTER_BLUE_GEMS_EXCHANGE_PAGE,
                UserActionScene.ADAPTER.decode(UserActionScene.ADAPTER.encode(UserActionScene.USER_ACTION_SCENE_ENTER_BLUE_GEMS_EXCHANGE_PAGE)));
    }

    @Test
    public void anUnknownNumberIsRefused() {
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class,
                () -> UserActionScene.ADAPTER.decode(new byte[] {4}));
    }
}
