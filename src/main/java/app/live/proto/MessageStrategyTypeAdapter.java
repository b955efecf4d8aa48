/*
 * Gives Wire an EnumAdapter for MessageStrategyType that resolves each decoded integer through a
 * switch.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes wire numbers 0 to 2 into constants declared on MessageStrategyType.
 */
public final class MessageStrategyTypeAdapter extends EnumAdapter {
  public MessageStrategyTypeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Zero resolves to MESSAGE_STRATEGY_TYPE_IGNORE_NONE and 1 to
    // MESSAGE_STRATEGY_TYPE_IGNORE_ALL. 2 resolves to MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL,
    // spelled with mixed case as it is declared. Other numbers return null.
    switch (value) {
      case 0:
        return MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE;
      case 1:
        return MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ALL;
      case 2:
        return MessageStrategyType.MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL;
      default:
        return null;
    }
  }
}
