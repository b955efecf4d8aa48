/*
 * Maps wire numbers 0 to 2 to ProcessActiveStatus constants for the front and background states,
 * and returns null for other numbers.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ProcessActiveStatusAdapter extends EnumAdapter {
  public ProcessActiveStatusAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 2 returns PROCESS_ACTIVE_STATUS_BACKGROUND; 3 has no case and returns null.
    switch (value) {
      case 0:
        return ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE;
      case 1:
        return ProcessActiveStatus.PROCESS_ACTIVE_STATUS_FRONT;
      case 2:
        return ProcessActiveStatus.PROCESS_ACTIVE_STATUS_BACKGROUND;
      default:
        return null;
    }
  }
}
