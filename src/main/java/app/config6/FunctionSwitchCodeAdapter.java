/*
 * Turns wire integers into FunctionSwitchCode constants for Wire decoding, covering 0 to 2 and
 * giving null for everything else.
 */
package app.config6;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class FunctionSwitchCodeAdapter extends EnumAdapter {
  public FunctionSwitchCodeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Zero maps to the NONE constant, so an unset value still resolves to a constant; 3 and above,
    // or negatives, return null.
    switch (value) {
      case 0:
        return FunctionSwitchCode.FUNCTION_SWITCH_CODE_NONE;
      case 1:
        return FunctionSwitchCode.FUNCTION_SWITCH_CODE_VIDEO_CHAT_MIC_RENEWAL;
      case 2:
        return FunctionSwitchCode.FUNCTION_SWITCH_CODE_LINK_LIVE;
      default:
        return null;
    }
  }
}
