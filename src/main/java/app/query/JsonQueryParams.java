package app.query;

import app.support.CommonHelpers;
import app.io.UnixSocketIo;
import app.util3.AppUtils;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class JsonQueryParams extends QueryParams {
    @Override
    public final HashMap parseParams() {
        HashMap parsedMap;
        String raw = this.rawQuery;
        if (raw == null || StringsKt.isBlank(raw)) {
            return null;
        }
        String start = this.rawQuery;
        if (start != null && start.startsWith(AppUtils.unscramble("{"))) {
            String end = this.rawQuery;
            if (end != null && StringsKt.endsWith(end, AppUtils.unscramble("}"), false)) {
                this.rawQuery = CommonHelpers.Companion.urlDecode(this.rawQuery);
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
