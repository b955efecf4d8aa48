/*
 * A Gson TypeToken subclass that captures List<? extends DecorationConfig>, so the element type
 * survives erasure during deserialization.
 */
package com.normetra.app.live;

import com.google.gson.reflect.TypeToken;
import com.normetra.app.live.lib_commons.model.DecorationConfig;

import java.util.List;

public final class MainVPComponent$checkAndDownloadAnimToFile$animList$1 extends TypeToken<List<? extends DecorationConfig>> {
}
