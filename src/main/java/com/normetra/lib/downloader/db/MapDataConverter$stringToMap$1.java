/*
 * Gson type token that keeps the generic type Map<String, ? extends String> available at runtime
 * for deserializing string-keyed maps.
 */
package com.normetra.lib.downloader.db;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapDataConverter$stringToMap$1 extends TypeToken<Map<String, ? extends String>> {
}
