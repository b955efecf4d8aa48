/*
 * Converts wire numbers 0 to 4 into TriggerFakeCallScene constants for Wire decoding; numbers
 * without a case return null.
 */
package app.fakecall2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallSceneAdapter extends EnumAdapter {
  public TriggerFakeCallSceneAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 2 returns TRIGGER_FAKE_CALL_SECNE_IM, and 5 has no case and returns null. A
    // constant added to the enum without a matching case here would also decode as null.
    switch (value) {
      case 0:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE;
      case 1:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_HOME;
      case 2:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_IM;
      case 3:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM;
      case 4:
        return TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_LIVE_ROOM;
      default:
        return null;
    }
  }
}
