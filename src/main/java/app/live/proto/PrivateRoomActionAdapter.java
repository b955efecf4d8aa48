/*
 * Decodes wire numbers into PrivateRoomAction constants from a sparse set of numbers grouped in
 * bands rather than one contiguous run.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class PrivateRoomActionAdapter extends EnumAdapter {
  public PrivateRoomActionAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // The known numbers are 0 to 2, 11 to 15, 21 to 23 and 100, and every gap between them returns
    // null. For example, 13 gives PRIVATE_ROOM_ACTION_MISS, 16 gives null and 100 gives
    // PRIVATE_ROOM_ACTION_HANGUP. Numbers from 3 to 10 and from 24 to 99 also give null.
    switch (value) {
      case 0:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE;
      case 1:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE;
      case 2:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_CANCEL;
      case 11:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER;
      case 12:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT;
      case 13:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_MISS;
      case 14:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_RING;
      case 15:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_BUSY;
      case 21:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN;
      case 22:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_PAUSE;
      case 23:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_RESUME;
      case 100:
        return PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP;
      default:
        return null;
    }
  }
}
