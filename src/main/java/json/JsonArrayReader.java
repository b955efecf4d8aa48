package json;

import org.json.JSONArray;

/**
 * Интерфейс, описывающий методы по взаимодействию с JSON-массивом
 *
 */
public interface JsonArrayReader {
    /**
     * Метод получения потокобезопасного JSON-массива
     * @return потокобезопасный JSON-массив
     */
    JSONArray getArray();

    /**
     * Описание массива
     * @return содержимое массива в строчном виде
     */
    String toPrettyString();

    /**
     * Получить JSON-объект внутри массива
     * @param index номер JSON-объекта в массиве
     * @return JSON-объект
     */
    JsonObjectAccess getJsonObject(int index);

    /**
     * Получить дробное число из массива
     * @param index номер дробного числа в массиве
     * @return дробное число
     */
    Double getDouble(int index);

    /**
     * Получить целое число из массива
     * @param index номер целого числа в массиве
     * @return целое число
     */
    Integer getInt(int index);

    /**
     * Получить строку из массива
     * @param index номер строки в массиве
     * @return строка
     */
    String getString(int index);

    /**
     * Длина массива
     * @return длина массива
     */
    int length();
}
