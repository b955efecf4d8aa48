/*
 * Gson TypeToken for a map of strings to maps of string to JsonElement.
 */
package com.normetra.app.live.internal.utils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class RemoteConfigLogUtil$parseData$type$1 extends TypeToken<Map<String, ? extends Map<String, ? extends JsonElement>>> {
}
