package json;

/**
 * Интерфейс, описывающий методы по взаимодействию с JSON-значением
 *
 */
public interface JsonValue {
    /**
     * Метод получения типа JSON-значения, хранящегося внутри объекта
     * @return тип JSON-значения
     */
    JsonType getType();

    /**
     * Метод получения JSON-значения, в зависимости от типа хранящегося внутри
     * @return JSON-значение, хранящееся внутри
     */
    Object getValue();

    /**
     * Метод получения JSON-объекта из JSON-значения
     * @return JSON-объект
     */
    JsonObjectAccess asObject();
    /**
     * Метод получения массива из JsonValue
     * @return массив в виде {@link JsonArrayReader}
     */
    JsonArrayReader asArray();

    /**
     * Метод получения строки из объекта JsonValue
     * @return строка
     */
    String asString();
    /**
     * Признак, указывающий, что объект является корректным
     * @return результат проверки объекта
     */
    boolean isValid();

    /**
     * Метод проверки объекта на значение NULL
     * @return результат проверки объекта
     */
    boolean isNull();

    /**
     * Redeclared for documentation only. Every object already has toString, so this forces nothing
     * on implementations.
     */
    @Override
    String toString();
}
