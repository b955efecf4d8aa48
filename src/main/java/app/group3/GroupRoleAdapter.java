package app.group3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GroupRoleAdapter extends EnumAdapter {
  public GroupRoleAdapter(KClass type, Syntax syntax, WireEnum identity) {
    super(type, syntax, identity);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // 0 is MEMBER, 1 OWNER, 2 ADMIN. The owner is 1, not 0. Other values return null.
    return value != 0 ? value != 1 ? value != 2 ? null : GroupRole.GROUP_ROLE_ADMIN : GroupRole.GROUP_ROLE_OWNER
        : GroupRole.GROUP_ROLE_MEMBER;
  }
}
