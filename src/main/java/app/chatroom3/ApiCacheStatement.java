package app.chatroom3;

/**
 * ab decodes and returns the same fixed string on every call.
 */
public final class ApiCacheStatement extends b9V.AY_2 {
    @Override
    public final String ab() {
        util.StringDecoder.decode("DEM_eRce? acEh E h kLpWeEiE=OcT  HRy_Faac");
        return util.StringDecoder.decode("DEM_eRce? acEh E h kLpWeEiE=OcT  HRy_Faac");
    }

    public ApiCacheStatement(b9V.s2 db) {
        super(db);
    }
}
