/*
 * A Gson TypeToken subclass that keeps the generic type List<Object> available at runtime.
 */
package com.normetra.app.live.lib_commons.gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GsonHelper$toJson$1 extends TypeToken<List<Object>> {
}
