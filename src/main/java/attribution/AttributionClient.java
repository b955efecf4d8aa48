package attribution;

import app.live.dispatch.DiagnosticsInitializer;
import app.network12.NetworkRequest2;
import app.payload.EventType;
import app.payload.SessionSnapshot;
import app.payload.TrackedEvent;
import util.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;
import json.JsonPrimitive2;
import json.JsonType;
import json.JsonValue;

import prQ.TokenHolder;

/**
 * Клиент API атрибуции
 *
 */
public final class AttributionClient extends NetworkRequest2 {
    /**
     * Конструктор - создание клиента API атрибуции
     * @param context контекст
     * @param uri адрес API атрибуции
     * @param payload полезная нагрузка для запроса
     */
    public AttributionClient(Context context, Uri uri, JsonPrimitive2 payload) {
        super(context, uri, payload);
    }

    /**
     * Вычисление результата попытки получения данных об атрибуции
     * @param attempt номер проводимой попытки получения данных об атрибуции. Начинается с 1
     * @param request данные для запроса
     * @param startMillis время начала запроса к API атрибуции, мс
     * @param durationMillis длительность запроса к API атрибуции, мс
     * @param extras пары ключ-значение, описывающие выполнение запроса
     * @param received признак, указывающий, что результат был получен с сервера
     * @param data полученные данные
     * @param responseJson дополнительные данные ответа
     * @param responseCode числовое значение из ответа, при вычислении не используется
     * @return объект, содержащий в себе полученный результат после запроса на получение данных об атрибуции
     */
    public final AttributionResult buildResult(int attempt, AttributionRequest request, long startMillis, long durationMillis, JsonObjectWrapper extras, boolean received, JsonValue data, JsonObjectAccess responseJson, int responseCode) {
        SessionSnapshot eventSpec;
        // The request must be a TrackedEvent. Any other AttributionRequest fails here with
        // ClassCastException.
        eventSpec = ((TrackedEvent) request).eventSpec;

        RetryDecision decision;
        // Click stops on any server response. Attempts 1 and 2 retry on the attempt-based
        // schedule, and from attempt 3 it gives up.
        if (eventSpec.session == EventType.Click) {
            if (received) {
                decision = new RetryDecision(0L, true, false);
            } else if (attempt < 3) {
                decision = new RetryDecision(-1L, false, true);
            } else {
                decision = new RetryDecision(0L, false, false);
            }
        } else if (eventSpec.session == EventType.Smartlink) {
            // Smartlink never retries. A JSON object answer finishes it; anything else gives up.
            if (received && data.getType() == JsonType.JsonObject) {
                decision = new RetryDecision(0L, true, false);
            } else {
                decision = new RetryDecision(0L, false, false);
            }
        } else if (data.getType() != JsonType.JsonObject || data.asObject().length() == 0) {
            // For other event types, a non-object or empty object body is retried on the
            // attempt-based schedule.
            decision = new RetryDecision(-1L, false, true);
        } else {
            JsonObjectAccess response = data.asObject();
            // A missing or false flag in the body also means retrying on the schedule.
            if (!DiagnosticsInitializer.getBooleanFlag(AppUtils.unscramble("ssesccu"), response, Boolean.FALSE)) {
                decision = new RetryDecision(-1L, false, true);
            } else if (eventSpec.session == EventType.GetAttribution) {
                JsonObjectAccess dataObject = response.getObject(AppUtils.unscramble("data"), false);
                boolean hasRetryDelay;
                // A delay sent by the server in the nested object overrides the schedule. It is
                // converted from seconds by app.device.AppUtils.secondsToMillis.
                if (dataObject != null && dataObject.has(AppUtils.unscramble("reryt"))) {
                    hasRetryDelay = true;
                } else {
                    hasRetryDelay = false;
                }

                if (hasRetryDelay) {
                    long retryAfter = app.device.AppUtils.secondsToMillis(dataObject.getDouble(0.0, AppUtils.unscramble("reryt")));
                    // A zero or negative server delay finishes the attempt instead of retrying at
                    // once.
                    if (retryAfter > 0L) {
                        decision = new RetryDecision(Math.max(0L, retryAfter), false, true);
                    } else {
                        decision = new RetryDecision(0L, true, false);
                    }
                } else {
                    decision = new RetryDecision(0L, true, false);
                }
            } else {
                decision = new RetryDecision(0L, true, false);
            }
        }

        // Only finished results keep the response. Every other result swaps in placeholder data
        // and an empty JSON object.
        if (decision.finished) {
            return new AttributionResult(true, false, 0L, startMillis, durationMillis, extras, data, responseJson);
        } else if (decision.delayMillis >= 0L) {
            // A non-negative delay is used as given. With retry false, this is the give-up result.
            return new AttributionResult(false, decision.retry, decision.delayMillis, startMillis, durationMillis, extras, new JsonPrimitive2(AppUtils.unscramble("")), JsonObjectWrapper.empty());
        } else {
            boolean retry = decision.retry;
            long delay;
            // offsets is per-client state and is read under the instance lock. The lock is
            // re-entrant when this is called from requestAttribution.
            synchronized (this) {
                if (this.offsets == null || this.offsets.length == 0) {
                    // Задержки по умолчанию в зависимости от номера попытки
                    attempt = Math.max(1, attempt);
                    // Default schedule: attempt 1 waits 7 s, attempt 2 waits 30 s, attempt 3 waits
                    // 5 min, and later attempts wait 30 min. Attempts below 1 count as 1.
                    if (attempt != 1) {
                        if (attempt != 2) {
                            if (attempt != 3) {
                                delay = 1800000L;
                            } else {
                                delay = 300000L;
                            }
                        } else {
                            delay = 30000L;
                        }
                    } else {
                        delay = 7000L;
                    }
                } else {
                    // Configured offsets are indexed by attempt - 1 and clamped to the array.
                    // Attempt 0 uses the first entry and attempts past the end reuse the last; for
                    // example, with 3 offsets, attempt 7 uses offsets[2].
                    attempt = Math.min(this.offsets.length - 1, Math.max(0, attempt - 1));
                    delay = this.offsets[attempt];
                }
            }

            return new AttributionResult(false, retry, delay, startMillis, durationMillis, extras, new JsonPrimitive2(AppUtils.unscramble("")), JsonObjectWrapper.empty());
        }
    }

    /**
     * Получить данные об атрибуции с сервера
     * @param attempt номер проводимой попытки получения данных об атрибуции. Начинается с 1
     * @param request данные для запроса
     * @return объект, содержащий в себе полученный результат после запроса на получение данных об атрибуции
     */
    public final synchronized AttributionResult requestAttribution(int attempt, AttributionRequest request) {
        // The method is synchronized, so one client runs one request at a time. The start time is
        // also reported as getStart of the result.
        long startMillis = System.currentTimeMillis();
        JsonObjectWrapper extras = JsonObjectWrapper.empty();
        JsonPrimitive2 emptyData = new JsonPrimitive2(AppUtils.unscramble(""));
        JsonObjectWrapper emptyResponseJson = JsonObjectWrapper.empty();
        JsonValue data;
        JsonObjectAccess responseJson;
        int responseCode;
        try {
            TokenHolder response;
            try {
                // An IOException is not rethrown. It becomes a not-received result, with the
                // message and stack trace stored in extras.
                response = this.execute(extras);
            } catch (IOException e) {
                String errorKey = AppUtils.unscramble("erorr");
                String message = e.getMessage();
                String fallback = AppUtils.unscramble("");
                String text = app.imageload.AppUtils.toStringOrNull(message);
                // A null message is stored as the placeholder text, never as null.
                extras.putString(errorKey, text != null ? text : fallback);
                String stackTraceKey = AppUtils.unscramble("sttakcreac");
                String stackTrace = Log.getStackTraceString(e);
                fallback = AppUtils.unscramble("");
                text = app.imageload.AppUtils.toStringOrNull(stackTrace);
                extras.putString(stackTraceKey, text != null ? text : fallback);
                long durationMillis = System.currentTimeMillis() - startMillis;
                return this.buildResult(attempt, request, startMillis, durationMillis, extras, false, emptyData, emptyResponseJson, 0);
            }

            // Null response fields fall back to placeholder data, an empty JSON object and code 0.
            // Non-null fields must match the cast types, or a ClassCastException escapes.
            Object key = response.key;
            if (key != null) {
                data = (JsonValue) key;
            } else {
                data = new JsonPrimitive2(AppUtils.unscramble(""));
            }
            Object token = response.token;
            responseJson = token != null ? (JsonObjectAccess) token : JsonObjectWrapper.empty();
            Object status = response.counter;
            responseCode = status != null ? ((Integer) status).intValue() : 0;
        } finally {
            // This runs on every exit, including the IOException return after buildResult has
            // already run. The duration still lands in the same extras object the result holds, in
            // seconds: 1234 ms is stored as 1.234.
            extras.putDouble((System.currentTimeMillis() - startMillis) / 1000.0D, AppUtils.unscramble("diartnuo"));
        }

        // received is true whenever execute returned, even with an empty body. The branch rules
        // above decide whether that counts as success.
        return this.buildResult(attempt, request, startMillis, System.currentTimeMillis() - startMillis, extras, true, data, responseJson, responseCode);
    }
}
