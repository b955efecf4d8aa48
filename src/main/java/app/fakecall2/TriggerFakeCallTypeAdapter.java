/*
 * Decodes wire numbers 0 to 2 into TriggerFakeCallType constants and returns null for anything
 * else.
 */
package app.fakecall2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallTypeAdapter extends EnumAdapter {
  public TriggerFakeCallTypeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 gives TRIGGER_FAKE_CALL_TYPE_MANUAL and 2 gives TRIGGER_FAKE_CALL_TYPE_REISSUE,
    // while a negative value falls through to null.
    switch (value) {
      case 0:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE;
      case 1:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_MANUAL;
      case 2:
        return TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_REISSUE;
      default:
        return null;
    }
  }
}
