package splash

import app.live.model.Result2
import app.splash3.SplashScreenList

/**
 * The splash source that the application component hands out: the splash screen list that the
 * splash view fetches, stores and preloads.
 */
interface SplashSource {
    suspend fun fetchSplashScreens(): Result2<SplashScreenList>
}
