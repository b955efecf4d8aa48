package app.chatroom3;

import app.util3.AppUtils;

import dbsupport.DatabaseBase;
import dbsupport.SharedStatement;

public final class ClearDownloadQuery extends SharedStatement {
  @Override
  public final String getQuery() {
    AppUtils.unscramble("UEuas it?Rs_ Tp_o eWsn?ghis=EoPoeT e rsmEd_S ic_s u=niEA HDs t");
    final String _query = AppUtils.unscramble("UEuas it?Rs_ Tp_o eWsn?ghis=EoPoeT e rsmEd_S ic_s u=niEA HDs t");
    return _query;
  }

  public ClearDownloadQuery(DatabaseBase database) {
    super(database);
  }
}
