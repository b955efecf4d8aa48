/*
 * A Gson TypeToken capturing List<? extends LabelledList>, for parsing a JSON array of
 * LabelledList entries.
 */
package com.normetra.app.live.lib_commons.helper;

import com.google.gson.reflect.TypeToken;

import app.gift.LabelledList;

import java.util.List;

public final class AppResourceUtils$getSlResourceList$1 extends TypeToken<List<? extends LabelledList>> {
}
