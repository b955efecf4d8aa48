/*
 * A Gson TypeToken capturing List<? extends GiftSpecieEntry>, which getAppResource uses to parse
 * its stored JSON list.
 */
package com.normetra.app.live.lib_commons.helper;

import com.google.gson.reflect.TypeToken;

import app.gift.GiftSpecieEntry;

import java.util.List;

public final class AppResourceUtils$getAppResourceList$1 extends TypeToken<List<? extends GiftSpecieEntry>> {
}
