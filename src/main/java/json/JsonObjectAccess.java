package json;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Интерфейс, описывающий методы взаимодействия с JSON-объектом
 *
 */
public interface JsonObjectAccess {
    /**
     * Получить массив с заданным ключом
     * @param key ключ массива
     * @param createIfMissing признак, указывающий, что при отсутствии массива нужно вернуть пустой
     * @return массив
     */
    JsonArrayReader getArray(String key, boolean createIfMissing);

    /**
     * Результат содержимого объекта в строчном виде
     * @return содержимое JSON-объекта
     */
    String toPrettyString();

    /**
     * Копирование JSON-объекта
     * @return скопированный JSON-объект
     */
    JsonObjectWrapper copy();

    /**
     * Узнать различие с другим JSON-объектом
     * @param other другой JSON-объект
     * @return результат со разницей между текущим объектом и переданным
     */
    JsonObjectWrapper diff(JsonObjectAccess other);

    /**
     * Задать JSON-объект по ключу
     * @param value JSON-объект
     * @param key ключ
     * @return признак, указывающий на успешное выполнение операции
     */
    boolean putObject(JsonObjectAccess value, String key);

    /**
     * Получить логическое значение из объекта по заданному ключу
     * @param key ключ
     * @param defaultValue логическое значение в случае неуспешного поиска
     * @return логическое значение
     */
    Boolean getBoolean(String key, Boolean defaultValue);

    /**
     * Получить JSON-объект из текущего объекта
     * @param key ключ
     * @param createIfMissing признак, указывающий, что при отсутствии объекта нужно вернуть пустой
     * @return JSON-объект
     */
    JsonObjectAccess getObject(String key, boolean createIfMissing);

    /**
     * Проверка объекта на содержание по ключу
     * @param key ключ
     * @return признак, указывающий на найденный объект по ключу
     */
    boolean has(String key);

    /**
     * Получить строку из объекта по заданному ключу
     * @param key ключ
     * @param defaultValue значение строки в случае неуспешного поиска
     * @return найденная строка по ключу
     */
    String getString(String key, String defaultValue);

    /**
     * Получить дробное число по ключу
     * @param defaultValue дробное число в случае неуспешного поиска
     * @param key ключ
     * @return найденное дробное число
     */
    Double getDouble(Double defaultValue, String key);

    /**
     * Получить целое длинное число по ключу
     * @param key ключ
     * @param defaultValue значение длинного числа в случае неуспешного поиска
     * @return найденное целое длинное число по ключу
     */
    Long getLong(String key, Long defaultValue);

    /**
     * Присоединение переданного JSON-объекта к текущему
     * @param other JSON-объект
     */
    void merge(JsonObjectAccess other);

    /**
     * Получение JSON-значения из текущего объекта
     * @return JSON-значение
     */
    JsonPrimitive2 asValue();

    /**
     * Получение всех ключей объекта
     * @return массив ключей
     */
    ArrayList keys();

    /**
     * Получение JSON-примитива по ключу
     * @param key ключ
     * @param createIfMissing признак, указывающий, что при отсутствии значения нужно вернуть JSON-примитив со значением NULL
     * @return JSON-примитив
     */
    JsonPrimitive2 getPrimitive(String key, boolean createIfMissing);

    /**
     * Получение целого числа по ключу
     * @param key ключ
     * @param defaultValue значение целого числа в случае неудачного поиска
     * @return найденное целое число по ключу
     */
    Integer getInt(String key, Integer defaultValue);

    /**
     * Длина объекта
     * @return длина объекта
     */
    int length();

    /**
     * Получение JSON-объекта
     * @return JSON-объект
     */
    JSONObject getJson();

    /**
     * Добавить JSON-значение по ключу
     * @param key ключ
     * @param value JSON-значение
     * @return признак, указывающий на успешное выполнение операции
     */
    boolean putValue(String key, JsonValue value);

    /**
     * Удаление значения по ключу
     * @param key ключ
     * @return признак, указывающий на успешное выполнение операции
     */
    boolean remove(String key);

    /**
     * @return содержимое объекта в виде строки
     */
    @Override
    String toString();

    /**
     * Добавление строки
     * @param key ключ строки
     * @param value строка
     * @return признак, указывающий на успешное выполнение операции
     */
    boolean putString(String key, String value);
}
