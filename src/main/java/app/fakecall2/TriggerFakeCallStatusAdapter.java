/*
 * Maps wire values 0 to 3 to TriggerFakeCallStatus constants, in which 2 and 3 are two distinct
 * failure outcomes; any other number returns null.
 */
package app.fakecall2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TriggerFakeCallStatusAdapter extends EnumAdapter {
  public TriggerFakeCallStatusAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 2 returns TRIGGER_FAKE_CALL_STATUS_FAILED_DUPLICATE and 3 returns
    // TRIGGER_FAKE_CALL_STATUS_FAILED_OTHER, so the two kinds of failure stay apart.
    switch (value) {
      case 0:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE;
      case 1:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_SUCCESS;
      case 2:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_FAILED_DUPLICATE;
      case 3:
        return TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_FAILED_OTHER;
      default:
        return null;
    }
  }
}
