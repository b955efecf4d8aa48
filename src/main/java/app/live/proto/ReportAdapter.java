package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Unlike the other adapters, this one keeps its mapping in MessageContentType.fromValue.
 */
public final class ReportAdapter extends EnumAdapter {
  public ReportAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    return MessageContentType.fromValue(value);
  }
}
