package splash

/**
 * The splash source that the application's component hands out.
 */
interface SplashSource
