package attribution;

/**
 * Интефейс, описывающий запрос получения информации о атрибуции
 *
 */
public interface AttributionRequest {
}
