/*
 * Gives Wire an EnumAdapter for LiveTicketSwitch that resolves each decoded integer through a
 * switch.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes wire numbers 0 to 2 into constants declared on LiveTicketSwitch.
 */
public final class LiveTicketSwitchAdapter extends EnumAdapter {
  public LiveTicketSwitchAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // ON is 1 and OFF is 2, so 0 maps to NONE and not to off. Any number from 3 up, or below 0,
    // returns null.
    switch (value) {
      case 0:
        return LiveTicketSwitch.LIVE_TICKET_SWITCH_NONE;
      case 1:
        return LiveTicketSwitch.LIVE_TICKET_SWITCH_ON;
      case 2:
        return LiveTicketSwitch.LIVE_TICKET_SWITCH_OFF;
      default:
        return null;
    }
  }
}
