/*
 * Creates one CountdownTimer in a static initializer, sets it to 180 remaining seconds, and
 * publishes it as the shared final config field.
 */
package app.login;

import app.util3.AppUtils;

public final class AppConfig {

    public static final CountdownTimer config;

    static
    {
        CountdownTimer timerVar = new CountdownTimer();
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        AppUtils.unscramble("");
        timerVar.remainingSeconds = 180;
        config=timerVar;
    }

}
