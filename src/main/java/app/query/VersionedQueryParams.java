package app.query;

import app.support.CommonHelpers;
import app.io.UnixSocketIo;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class VersionedQueryParams extends QueryParams {
    public final int version;

    public VersionedQueryParams(int version, String campaignData) {
        super(campaignData);
        this.version = version;
    }

    @Override
    public final HashMap parseParams() {
        String raw = this.rawQuery;
        HashMap hashMap = null;
        if (raw != null && !StringsKt.isBlank(raw)) {
            String query = this.rawQuery;
            // A query with no '=' is URL-decoded once as a whole before splitting.
            if (query != null && !StringsKt.isBlank(query) && !StringsKt.contains(query, AppUtils.unscramble("="), false)) {
                query = CommonHelpers.Companion.urlDecode(query);
            }
            HexXorDecoder hexXorDecoder = new HexXorDecoder();
            if (query != null && !StringsKt.isBlank(query)) {
                int equalsIndex = StringsKt.indexOf(query, '=', 0, false);
                int ampersandIndex = StringsKt.indexOf(query, '&', 0, false);
                if (equalsIndex >= 0) {
                    ArrayList arrayList = new ArrayList();
                    // Splits on '&' only when one appears after the first character. Otherwise the
                    // whole query is one pair.
                    if (ampersandIndex > 0) {
                        arrayList.addAll((Collection) StringsKt.split(query, new String[]{String.valueOf('&')}, false, 0));
                    } else {
                        arrayList.add(query);
                    }
                    LinkedHashMap entries = new LinkedHashMap();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String pair = (String) it.next();
                        int separatorIndex = StringsKt.indexOf(pair, '=', 0, false);
                        // A pair needs text both before and after its first '=', so "=x" and "a="
                        // are skipped. Blank keys or values are dropped below.
                        if (separatorIndex > 0 && separatorIndex != pair.length() - 1) {
                            String key = pair.substring(0, separatorIndex);
                            String value = pair.substring(separatorIndex + 1);
                            if (!StringsKt.isBlank(key) && !StringsKt.isBlank(value)) {
                                // Values are URL-decoded first, then passed with the hex decoder
                                // to UnixSocketIo.decodeValue. A null result becomes the fallback
                                // value.
                                String decodedValue = UnixSocketIo.decodeValue(CommonHelpers.Companion.urlDecode(value), hexXorDecoder);
                                // Keys are lower-cased with the default locale, and a duplicate
                                // key keeps its last value.
                                String lowerCase = key.toLowerCase(Locale.getDefault());
                                if (decodedValue == null) {
                                    decodedValue = AppUtils.unscramble("");
                                }
                                entries.put(lowerCase, decodedValue);
                            }
                        }
                    }
                    hashMap = entries;
                }
            }
            if (hashMap == null) {
                hashMap = new HashMap();
            }
            String current = this.rawQuery;
            // If the raw query contains the marker text, it is stored under its own name, even
            // when no pairs parsed.
            String marker = (current == null || !StringsKt.contains(current, AppUtils.unscramble("yboautesud"), false)) ? AppUtils.unscramble("") : AppUtils.unscramble("yboautesud");
            if (!StringsKt.isBlank(marker)) {
                hashMap.put(AppUtils.unscramble("yboautesud"), marker);
            }
        }
        return hashMap;
    }

    @Override
    public final int getTrackerId() {
        // The version doubles as the tracker id.
        return this.version;
    }

    @Override
    public final String getCampaign() {
        return getParam(AppUtils.unscramble("uagcnp_mmita"));
    }

    @Override
    public final String getNetwork() {
        // Checked in order: this parameter, then the marker entry. If both are blank and the
        // lower-cased raw query holds a fixed substring, a fixed value is returned; otherwise the
        // blank or null parameter is.
        String param = getParam(AppUtils.unscramble("uotrs_uemc"));
        if (param == null || StringsKt.isBlank(param)) {
            param = getParam(AppUtils.unscramble("yboautesud"));
        }
        if (param == null || StringsKt.isBlank(param)) {
            String raw = this.rawQuery;
            String lowerCase = raw != null ? raw.toLowerCase(Locale.getDefault()) : null;
            if (lowerCase != null && StringsKt.contains(lowerCase, AppUtils.unscramble("gcidl"), false)) {
                return AppUtils.unscramble("g_uiadtfelldc");
            }
        }
        return param;
    }
}
