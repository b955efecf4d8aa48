/*
 * Lottie result listener for failures. Given a Throwable, it logs the message as an error and
 * sends an analytics event with the message as a parameter. A null message is replaced by a
 * default string, and a null result is ignored.
 */
package notification;

import com.airbnb.lottie.LottieListener;

import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.log.Logs;
import app.util3.Logger2;

    public final class ErrorResultListener implements LottieListener {
        @Override
        public void onResult(Object obj) {
            // The cast expects a Throwable, and any other result type throws ClassCastException.
            Throwable throwable = (Throwable) obj;

            if (throwable == null) {
                return;
            }

            Logger2.Logger.e(app.util3.AppUtils.unscramble("SnrineEweIntigV"), app.util3.AppUtils.unscramble("lleleatix f ouoade ir tc") + throwable.getMessage());

            EventBuilder event = new EventBuilder(app.util3.AppUtils.unscramble("Snr_iiinetlnVtuElategoIfwi_eer"));
            String unscramble = app.util3.AppUtils.unscramble("etcnoxpie");
            String message = throwable.getMessage();
            // Logging above concatenates a null message as-is, but the event parameter gets the
            // default string instead.
            if (message == null) {
                message = app.util3.AppUtils.unscramble("");
            }
            event.putParam(unscramble, message);
            Logs.Defaults.flush(event, false, 3);
        }
    }
