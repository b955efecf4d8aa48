package marker

/**
 * Marks a model property (DailyTask.reward, UserBasicInfo.highWorth); kept in the class file so
 * that it can be read there.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class PropertyMarker
