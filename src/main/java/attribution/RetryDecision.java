package attribution;

/**
 * Объект, содержащий в себе результат вычисления повторной попытки получения данных об атрибуции
 *
 */
public final class RetryDecision {
    /**
     * Признак, указывающий, что данные об атрибуции получены и попытки больше не будут производиться
     */
    public final boolean finished;
    /**
     * Признак, указывающий, что нужно выполнить вариант получения данных об атрибуции через определенный промежуток времени
     */
    public final boolean retry;
    /**
     * Задержка до следующей попытки повторного выполнения запроса на получение данных об атрибуции
     */
    public final long delayMillis;

    /**
     * Конструктор - создание объекта, содержащего в себе результат вычисления повторной попытки получения данных об атрибуции
     * @param delayMillis задержка до следующей попытки повторного выполнения запроса на получение данных об атрибуции
     * @param finished признак, указывающий, что данные об атрибуции получены и попытки больше не будут производиться
     * @param retry признак, указывающий, что нужно выполнить вариант получения данных об атрибуции через определенный промежуток времени
     */
    public RetryDecision(long delayMillis, boolean finished, boolean retry) {
        // Read delayMillis together with the flags. AttributionClient treats a negative delay as
        // "use the attempt-based schedule". It uses a zero or positive delay exactly as given.
        this.finished = finished;
        this.retry = retry;
        this.delayMillis = delayMillis;
    }
}
