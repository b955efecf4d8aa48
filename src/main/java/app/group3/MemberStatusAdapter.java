package app.group3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class MemberStatusAdapter extends EnumAdapter {
  public MemberStatusAdapter(KClass type, Syntax syntax, WireEnum identity) {
    super(type, syntax, identity);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // 0 is PENDING, 1 NORMAL, 2 QUIT, 3 KICKED. Any other value returns null, so callers must
    // handle unknown statuses.
    return value != 0
        ? value != 1 ? value != 2 ? value != 3 ? null : MemberStatus.GROUP_MEMBER_STATUS_KICKED
        : MemberStatus.GROUP_MEMBER_STATUS_QUIT
        : MemberStatus.GROUP_MEMBER_STATUS_NORMAL : MemberStatus.GROUP_MEMBER_STATUS_PENDING;
  }
}
