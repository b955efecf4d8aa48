/*
 * Shared Gson whose object-to-number strategy comes from LenientNumberStrategy, plus a reflected
 * Type for Map<String, ?> so JSON objects can be read into maps with that Gson.
 */
package com.normetra.lib.raynet.biz.utils;

import app.json5.LenientNumberStrategy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class PubParamUtil {
    public static final Gson gson = (new GsonBuilder()).setObjectToNumberStrategy(new LenientNumberStrategy()).create();
    public static final Type mapType = (new TypeToken<Map<String, ? extends Object>>() {

    }).getType();

}
