package app.live.proto2;

import static org.junit.Assert.assertEquals;

import com.squareup.wire.ProtoAdapter;
import java.io.IOException;
import org.junit.Test;

public class RoomTypeAdapterTest {
    @Test
    public void wireNumbersDecodeThroughTheRoomTypeAdapter() throws IOException {
        byte[] encoded = RoomType.ADAPTER.encode(RoomType.ROOM_TYPE_CHAT);
        assertEquals(RoomType.ROOM_TYPE_CHAT, RoomType.ADAPTER.decode(encoded));
        assertEquals(RoomType.ROOM_TYPE_COMMON, RoomType.ADAPTER.decode(ProtoAdapter.INT32.encode(0)));
    }

    @Test(expected = ProtoAdapter.EnumConstantNotFoundException.class)
    public void anUnknownNumberIsRefused() throws IOException {
        RoomType.ADAPTER.decode(ProtoAdapter.INT32.encode(7));
    }
}
