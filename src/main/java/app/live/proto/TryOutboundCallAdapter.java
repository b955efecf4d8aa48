/*
 * Decodes wire numbers into TryOutboundCallStatus constants, so the enum it returns has a
 * different name from the adapter.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TryOutboundCallAdapter extends EnumAdapter {
  public TryOutboundCallAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // 0 is NONE, 1 is SUCCESS and 2 is FAIL. Any other number returns null rather than the FAIL
    // constant.
    switch (value) {
      case 0:
        return TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE;
      case 1:
        return TryOutboundCallStatus.TRY_OUTBOUND_CALL_SUCCESS;
      case 2:
        return TryOutboundCallStatus.TRY_OUTBOUND_CALL_FAIL;
      default:
        return null;
    }
  }
}
