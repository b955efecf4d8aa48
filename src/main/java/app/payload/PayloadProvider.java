/*
 * Contract for a payload source. It is initialised with a Context and a Tracker2, reports
 * readiness, and exposes its data as JSON. createBuilder produces the object that PayloadQueue
 * serializes and stores.
 */
package app.payload;

import android.content.Context;

import app.pipeline.Tracker2;

import attribution.AttributionResult;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

public interface PayloadProvider {
    AttributionResult createSource(Context context, int identifier, long[] outData);

    JsonObjectAccess getPayload();

    void init(Context context, Tracker2 settings);

    boolean isReady(Tracker2 settings);

    JsonObjectAccess getData();

    JsonObjectWrapper createBuilder();
}
