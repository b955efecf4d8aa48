/*
 * Room shared statement whose SQL text is produced by AppUtils.unscramble; createQuery's first
 * unscramble call is discarded and only the returned second call supplies the SQL.
 */
package app.chatroom3;

import app.util3.AppUtils;


public final class ClearDownloadQuery extends androidx.room.SharedSQLiteStatement {
  @Override
  public final String createQuery() {
    AppUtils.unscramble("UEuas it?Rs_ Tp_o eWsn?ghis=EoPoeT e rsmEd_S ic_s u=niEA HDs t");
    return AppUtils.unscramble("UEuas it?Rs_ Tp_o eWsn?ghis=EoPoeT e rsmEd_S ic_s u=niEA HDs t");
  }

  public ClearDownloadQuery(androidx.room.RoomDatabase database) {
    super(database);
  }
}
