package app.chatroom3;

/**
 * createQuery decodes and returns the same fixed string on every call.
 */
public final class ApiCacheStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        util.StringDecoder.decode("DEM_eRce? acEh E h kLpWeEiE=OcT  HRy_Faac");
        return util.StringDecoder.decode("DEM_eRce? acEh E h kLpWeEiE=OcT  HRy_Faac");
    }

    public ApiCacheStatement(androidx.room.RoomDatabase db) {
        super(db);
    }
}
