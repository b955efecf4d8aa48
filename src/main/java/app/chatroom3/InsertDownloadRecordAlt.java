/*
 * Room insertion adapter with a different SQL text from InsertDownloadRecord but the same binding.
 * It writes one GroupMemberInfo into ten positional parameters: strings as text or SQL NULL, and
 * level as a long. It writes muted and pinned as 1 or 0, and role, status and joinInfo as their
 * getValue codes, fetching owner's converters before each of those three.
 */
package app.chatroom3;

import app.group2.GroupMemberInfo;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.database.ImDatabase;

public final class InsertDownloadRecordAlt extends androidx.room.EntityInsertionAdapter<Object> {
  public final ChatRoomDao owner;

  public InsertDownloadRecordAlt(ChatRoomDao dao, ImDatabase __db) {
    super(__db);
    owner = dao;
  }

  @Override
  public final String createQuery() {
    return AppUtils.unscramble("ITRCTrcso`idwin,ne_to`u`ug_ug_u E,?,?SRAOutisn`_ai`r`e_,soa`ieL?,,)OE`hseie`cmulmt`tr_V(?,RLg_ _re,o`e`sotS,, Na(,,`niapu),?Eon`mbrsts ?P_s`esrp?N s`,t,? sd`uAE`o`` o,mI`s?mUo`n?,t,ecp");
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    // A non-GroupMemberInfo entity throws ClassCastException here, so no parameter is bound.
    final GroupMemberInfo value = (GroupMemberInfo) o;
    if (value.groupId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.groupId);
    }
    if (value.userId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.userId);
    }
    if (value.nickName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.nickName);
    }
    if (value.avatarUrl == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.avatarUrl);
    }
    statement.bindLong(5, value.level);
    // Only the lookup runs; its result is dropped, so it fails only when the DAO's converters are
    // null.
    ChatRoomDao.getConverters(owner).getClass();
    // A null role, status or joinInfo throws NullPointerException at its getValue call.
    statement.bindLong(6, value.role.getValue());
    final int _tmp;
    _tmp = value.muted ? 1 : 0;
    statement.bindLong(7, _tmp);
    ChatRoomDao.getConverters(owner).getClass();
    statement.bindLong(8, value.status.getValue());
    ChatRoomDao.getConverters(owner).getClass();
    statement.bindLong(9, value.joinInfo.getValue());
    final int _tmp_1;
    _tmp_1 = value.pinned ? 1 : 0;
    statement.bindLong(10, _tmp_1);
  }
}
