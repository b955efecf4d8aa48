package app.lazy.c0;

import app.lazy.call.PrivateRoomCallMapper;
import app.live.model.RoomTimer;
import app.live.proto.PrivateRoomInfo3;
import app.live.proto.PrivateRoomPage;
import app.live.proto.PrivateRoomTheme;
import app.live.proto.QuestionListMessage;
import app.live.proto.QuestionMessage;

import app.util3.AppUtils;

import com.normetra.app.live.data.model.privat.PrivateRoomInfo;
import com.normetra.lib.scommon.Page;

import java.util.ArrayList;
import java.util.List;

import model.PrivateRoomList;
import model.PrivateRoomTag;
import model.PrivateRoomTagList;

import okio.ByteString;

/**
 * PrivateRoomRepository's converters between the private-room service's messages and the app's
 * models.
 */
public final class BaseProvider {

    private BaseProvider() {
    }

    /** The paging cursor of a request: the offset that the last reply handed back (0 for the first page). */
    public static Page toPage(RoomTimer timer) {
        return new Page(timer.getLastSeen(), false, ByteString.EMPTY);
    }

    /** The room's theme as the request sends it; the model keeps the service's theme type as it is. */
    public static PrivateRoomTheme toPrivateRoomTheme(PrivateRoomTheme theme) {
        return theme;
    }

    /**
     * One question group as a tag list: each question's id is the tag's name, which the guess
     * request sends back, and its text the value that the list shows.
     */
    public static PrivateRoomTagList toTagList(QuestionListMessage group) {
        List<PrivateRoomTag> tags = new ArrayList<>(group.getQuestion_list().size());
        for (QuestionMessage question : group.getQuestion_list()) {
            tags.add(new PrivateRoomTag(question.getMsg_id(), question.getQuestion()));
        }
        return new PrivateRoomTagList(tags);
    }

    /**
     * One page of rooms: each room through PrivateRoomCallMapper, and the paging state that the next
     * request sends (the page's offset while it reports more, else 0; null when the reply has no page).
     */
    public static PrivateRoomList toPrivateRoomList(PrivateRoomPage page) {
        Page cursor = page.getPage();
        RoomTimer state = cursor == null ? null
                : new RoomTimer(0L, cursor.getHas_more() ? cursor.getOffset() : 0L, 0L, true, AppUtils.unscramble(""));
        List<PrivateRoomInfo> rooms = new ArrayList<>(page.getRoom_info_list().size());
        for (PrivateRoomInfo3 room : page.getRoom_info_list()) {
            rooms.add(PrivateRoomCallMapper.toRoomInfo(room));
        }
        return new PrivateRoomList(state, rooms);
    }
}
