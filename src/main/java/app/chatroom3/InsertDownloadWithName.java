/*
 * Room update-or-delete adapter for GroupMemberInfo rows, despite the Insert in its name. bind
 * fills parameters 1 to 10 exactly as the insertion adapters do, with strings as text or NULL,
 * booleans as 1 or 0, and role, status and joinInfo as getValue codes. It then binds groupId a
 * second time at 11. Room calls it once per entity passed to handle or handleMultiple.
 */
package app.chatroom3;

import app.group2.GroupMemberInfo;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.database.ImDatabase;

public final class InsertDownloadWithName extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public final ChatRoomDao owner;

  public InsertDownloadWithName(ChatRoomDao dao, ImDatabase __db) {
    super(__db);
    owner = dao;
  }

  @Override
  public final String createQuery() {
    return AppUtils.unscramble("UEohenTs_=o_=n ``,bo ``,m `u rss?ose?Ren Dgcs sn n``=c mu l?u a=oa=r_ Hs_  _sEi e ei?r`o`es uu`i=Ei=`t`s?ia,`c, `t`tguWs?uie,  =ne_tg _ oA_``,n_ =?`m `aor?e=,_p`TSwo=tptis` r`ud m?, p?i Pds`itE`td,eormss?");
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object o) {
    // Passing any other entity type throws ClassCastException before binding starts.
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
    ChatRoomDao.getConverters(owner).getClass();
    // role, status and joinInfo are dereferenced without checks, so a null one throws
    // NullPointerException mid-bind.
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
    // WHERE clause key
    if (value.groupId == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.groupId);
    }
  }
}
