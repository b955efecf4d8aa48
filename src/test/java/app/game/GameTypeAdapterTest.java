package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import com.squareup.wire.ProtoAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameTypeAdapterTest {

    @Test
    public void wireNumbersDecodeToTheirConstantsAndBack() throws Exception {
        // A proto3 enum is a bare varint on the wire.
        assertEquals(GameType.GAME_TYPE_MIDDLE, GameType.ADAPTER.decode(new byte[] {3}));
        assertEquals(GameType.GAME_TYPE_ZEEONE, GameType.ADAPTER.decode(new byte[] {8}));
        assertArrayEquals(new byte[] {5}, GameType.ADAPTER.encode(GameType.GAME_TYPE_YOMI));
        assertEquals(GamePanelStatus.GAME_PANEL_STATUS_RESULT, GamePanelStatus.ADAPTER.decode(new byte[] {3}));
    }

    @Test
    public void anUnknownNumberIsReportedAsSuch() throws Exception {
        assertNull(new GameTypeAdapter(kotlin.jvm.JvmClassMappingKt.getKotlinClass(GameType.class),
                com.squareup.wire.Syntax.PROTO_3, GameType.GAME_TYPE_NONE).fromValue(9));
        try {
            GamePanelStatus.ADAPTER.decode(new byte[] {4});
            fail("4 is no GamePanelStatus");
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            assertEquals(4, e.value);
        }
    }
}
