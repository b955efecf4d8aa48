package app.live.proto2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.wire.ProtoAdapter;

import org.junit.Test;

public class RoomThemeEventAdapterTest {
    @Test
    public void readsNumbersPastTheFirstRangeAndRefusesTheGaps() throws Exception {
        byte[] waiting = RoomThemeEvent.ADAPTER.encode(RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_WAITING);
        assertArrayEquals(new byte[] {13}, waiting);
        assertEquals(RoomThemeEvent.ROOM_THEME_EVENT_TRUTH_OR_DARE_WAITING, RoomThemeEvent.ADAPTER.decode(waiting));
        assertEquals(RoomThemeEvent.ROOM_THEME_EVENT_VIDEO_DATING_MATCHED, RoomThemeEvent.ADAPTER.decode(new byte[] {33}));
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> RoomThemeEvent.ADAPTER.decode(new byte[] {12}));
        assertThrows(ProtoAdapter.EnumConstantNotFoundException.class, () -> RoomThemeEvent.ADAPTER.decode(new byte[] {9}));
    }
}
