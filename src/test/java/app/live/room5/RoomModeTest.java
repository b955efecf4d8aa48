package app.live.room5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomModeTest {

    @Test
    public void chatAndVideoPresetsShareTheTypeAndDifferInValueAndLabel() {
        Application app = ApplicationProvider.getApplicationContext();
        RoomMode chat = RoomMode.Companion.getChatMode().getValue();
        RoomMode video = RoomMode.Companion.getVideoMode().getValue();

        assertSame(chat, RoomMode.Companion.getChatMode().getValue());
        assertEquals(2, chat.getModeType());
        assertEquals(2, video.getModeType());
        assertEquals(RoomModeType.MODE_CHAT.getValue(), chat.getModeValue());
        assertEquals(RoomModeType.MODE_VIDEO.getValue(), video.getModeValue());
        assertNotEquals(chat, video);
        assertNotEquals(app.getString(chat.getLabelResId()), app.getString(video.getLabelResId()));
        assertEquals(0, RoomMode.Companion.getEmptyMode().getValue().getModeType());
        assertEquals(1, RoomMode.Companion.getSingleMode().getValue().getModeType());
    }
}
