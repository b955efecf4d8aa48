package attribution;

import app.network12.TimeWindow;
import util.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;
import json.JsonValue;

/**
 * Объект, содержащий в себе полученный результат после запроса на получение данных об атрибуции
 */
public final class AttributionResult implements ResultSource, TimeWindow {
    /**
     * Признак, указывающий, что в полученном результате находятся данные об атрибуции
     */
    public final boolean hasData;
    /**
     * Признак, указывающий, что нужно выполнить вариант получения данных об атрибуции через определенный промежуток времени
     */
    public final boolean shouldRetry;
    /**
     * Задержка до следующей попытки повторного выполнения запроса на получение данных об атрибуции
     */
    public final long retryDelay;
    /**
     * Время начала запроса к API атрибуции, мс
     */
    public final long elapsedMillis;
    /**
     * Общее время взаимодействия с API атрибуции
     */
    public final long totalMillis;
    /**
     * Пары ключ-значение, описывающие результат выполнения запроса на получение данных об атрибуции
     */
    public final JsonObjectAccess extras;
    /**
     * Полученные данные об атрибуции
     */
    public final JsonValue data;
    /**
     * Дополнительные данные ответа в виде объекта JSON
     */
    public final JsonObjectAccess attributionJson;

    /**
     * Конструктор - создание объекта, содержащего в себе полученный результат после запроса на получение данных об атрибуции
     * @param hasData признак, указывающий, что в полученном результате находятся данные об атрибуции
     * @param shouldRetry признак, указывающий, что нужно выполнить вариант получения данных об атрибуции через определенный промежуток времени
     * @param retryDelay задержка до следующей попытки повторного выполнения запроса на получение данных об атрибуции, мс
     * @param elapsedMillis время начала запроса к API атрибуции, мс
     * @param totalMillis общее время взаимодействия с API атрибуции, мс
     * @param extras пары ключ-значение, описывающие выполнение запроса
     * @param data полученные данные об атрибуции
     * @param attributionJson дополнительные данные ответа в виде объекта JSON
     */
    public AttributionResult(boolean hasData, boolean shouldRetry, long retryDelay, long elapsedMillis, long totalMillis, JsonObjectWrapper extras, JsonValue data, JsonObjectAccess attributionJson) {
        // Nothing is validated here. For retry and give-up results AttributionClient passes
        // placeholder data and an empty attributionJson, so callers must go by hasData and
        // shouldRetry.
        this.hasData = hasData;
        this.shouldRetry = shouldRetry;
        this.retryDelay = retryDelay;
        this.elapsedMillis = elapsedMillis;
        this.totalMillis = totalMillis;
        this.extras = extras;
        this.data = data;
        this.attributionJson = attributionJson;
    }

    @Override
    public final long getEnd() {
        // Returns the start time plus totalMillis. AttributionClient fills totalMillis with the
        // elapsed duration of the request.
        return this.elapsedMillis + this.totalMillis;
    }

    @Override
    public final JsonValue getData() {
        // The data field is set even when hasData is false. This accessor refuses it in that case,
        // so a placeholder is never mistaken for a received result.
        if (!this.hasData) {
            throw new IllegalStateException(AppUtils.unscramble("Dncioi.oeeaa bftcneslt ar lu sa"));
        } else {
            return this.data;
        }
    }

    @Override
    public final long getStart() {
        // Holds the System.currentTimeMillis value taken when the request started.
        return this.elapsedMillis;
    }
}
