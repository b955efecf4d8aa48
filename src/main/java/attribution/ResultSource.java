package attribution;

import app.network12.TimeWindow;

import json.JsonValue;

/**
 * Интерфейс, описывающий методы, по которым можно получить результат выполнения запроса на получение данных об атрибуции
 *
 */
public interface ResultSource extends TimeWindow {
    /**
     * AttributionResult throws here when it holds no data, so check for data first.
     */
    JsonValue getData();
}
