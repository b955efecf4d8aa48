package app.query;

import app.helper.HashHelper;
import app.io.UnixSocketIo;
import app.util3.AppUtils;

import java.util.HashMap;

import StringUtils.StringsH;
import StringUtils.StringUtils2;

public final class JsonQueryParams extends QueryParams {
    @Override
    public final HashMap parseParams() {
        HashMap parsedMap;
        String raw = this.rawQuery;
        if (raw == null || StringsH.blankCharSequence(raw)) {
            return null;
        }
        String start = this.rawQuery;
        if (start != null && start.startsWith(AppUtils.unscramble("{"))) {
            String end = this.rawQuery;
            if (end != null && StringUtils2.endsWith(end, AppUtils.unscramble("}"), false)) {
                this.rawQuery = HashHelper.getUrlDecode(this.rawQuery);
            }
        }
        parsedMap = UnixSocketIo.parseJsonMap(this.rawQuery, new HexXorDecoder());
        return parsedMap;
    }

    @Override
    public final int getTrackerId() {
        // Fixed tracker id, unlike VersionedQueryParams, which returns its version.
        return 60001;
    }

    @Override
    public final String getCampaign() {
        return getParam(AppUtils.unscramble("sbupub"));
    }

    @Override
    public final String getNetwork() {
        return getParam(AppUtils.unscramble("pbu"));
    }

    public JsonQueryParams(String str) {
        super(str);
    }
}
