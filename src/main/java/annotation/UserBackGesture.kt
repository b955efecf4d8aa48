package annotation

/** Marks a screen that the user may leave with the back gesture. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UserBackGesture
