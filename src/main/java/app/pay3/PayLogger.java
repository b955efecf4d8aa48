/*
 * Sends payment events to the tracker singleton held by EventTracker.InstanceHolder, always
 * passing the application from PaySdk. Every method calls submit with an event name, then the
 * subject as a key, then name/value pairs: a detail pair and two fixed pairs shared by all
 * methods, followed by method-specific pairs. Most reporters use a fixed scrambled event name,
 * while reportOrder and reportOrderRow take it from the caller. Null strings are replaced by the
 * unscrambled empty literal wherever a guard is shown; unguarded arguments reach the tracker as
 * given.
 */
package app.pay3;

import android.app.Application;

import app.identity.Logger;
import app.info.PaySdk;
import app.loader.ProductDetails;
import app.storage.dao.CacheRow;
import app.track.EventTracker;
import app.util3.AppUtils;

import com.base.paysdk.pay.util.PayRequests;

/**
 * 事件上报
 */
public final class PayLogger extends PayRequests {

    public static final int flavor = 0;

    public static final class EventReporter {

        /**
         * Adds one trailing pair for the note; the note is passed without a null guard, so a null
         * note reaches the tracker unchanged.
         */
        public static void reportWithNote(String subject, String detail, String note) {
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(),
                    AppUtils.unscramble("bntogil_ifesnl_i"),
                    subject == null ? AppUtils.unscramble("") : subject,
                    AppUtils.unscramble("gpi_dyemama_"), detail == null ? AppUtils.unscramble("") : detail,
                    AppUtils.unscramble("phlayenacn_"),
                    AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("mgs"), note);
        }

        /**
         * Sends only the subject, the detail pair and the two shared fixed pairs, with no extra
         * fields.
         */
        public static void report(String subject, String detail) {
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(),
                    AppUtils.unscramble("bnccioirtelenl_ng"),
                    subject == null ? AppUtils.unscramble("") : subject,
                    AppUtils.unscramble("gpi_dyemama_"), detail == null ? AppUtils.unscramble("") : detail,
                    AppUtils.unscramble("phlayenacn_"),
                    AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a"));
        }

        /**
         * Like reportWithNote but with a record pair before the note pair, and here both the
         * record and the note are null-guarded.
         */
        public static void reportWithRecord(String subject, String detail, String record, String note) {
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(),
                    AppUtils.unscramble("bncciio_lefgeltril_nan"),
                    subject == null ? AppUtils.unscramble("") : subject,
                    AppUtils.unscramble("gpi_dyemama_"), detail == null ? AppUtils.unscramble("") : detail,
                    AppUtils.unscramble("phlayenacn_"),
                    AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("eo_rcerd"), record == null ? AppUtils.unscramble("") : record,
                    AppUtils.unscramble("mgs"), note == null ? AppUtils.unscramble("") : note);
        }

        /**
         * Reads reference, order id, value and unit from productDetails when it is present; a null
         * productDetails leaves all four null, and each is then sent as the unscrambled empty
         * literal. packageName and productId are passed without a guard.
         */
        public static void reportOrder(String subject, String detail, String eventName,
                                       ProductDetails productDetails, String productId,
                                       String packageName, String extra, String record,
                                       String note) {
            String unit = null;
            String reference;
            if (productDetails != null) {
                reference = productDetails.getReference();
            } else {
                reference = null;
            }
            String orderId;
            if (productDetails != null) {
                orderId = productDetails.getOrderId();
            } else {
                orderId = null;
            }
            String value;
            if (productDetails != null) {
                value = productDetails.getValue();
            } else {
                value = null;
            }
            if (productDetails != null) {
                unit = productDetails.getUnit();
            }
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), eventName,
                    subject == null ? AppUtils.unscramble("") : subject,
                    AppUtils.unscramble("gpi_dyemama_"), detail == null ? AppUtils.unscramble("") : detail,
                    AppUtils.unscramble("phlayenacn_"),
                    AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("me__drrdoi"), reference == null ? AppUtils.unscramble("") : reference,
                    AppUtils.unscramble("o_edrdri"), orderId == null ? AppUtils.unscramble("") : orderId,
                    AppUtils.unscramble("atmuno"), value == null ? AppUtils.unscramble("") : value,
                    AppUtils.unscramble("unit"), unit == null ? AppUtils.unscramble("") : unit,
                    AppUtils.unscramble("pakcohnTeersu"), packageName,
                    AppUtils.unscramble("sy_utekp"), extra == null ? AppUtils.unscramble("") : extra,
                    AppUtils.unscramble("pcr_udtdoi"), productId,
                    AppUtils.unscramble("eo_rcerd"), record == null ? AppUtils.unscramble("") : record,
                    AppUtils.unscramble("mgs"), note == null ? AppUtils.unscramble("") : note);
        }

        /**
         * Same layout as reportOrder without the reference, value, unit and record pairs, built as
         * an explicit array from a CacheRow; row must be non-null because its fields are read
         * directly.
         */
        public static void reportOrderRow(String subject, String detail, String eventName,
                                          CacheRow row, String extra, String note) {
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker tracker = EventTracker.InstanceHolder.instance;
            Application application = PaySdk.getApplication();
            String key = subject == null ? AppUtils.unscramble("") : subject;
            // Sixteen slots hold eight pairs: even indexes take names and odd indexes take values,
            // so adding a pair needs two slots and a larger array.
            Object[] args = new Object[16];
            args[0] = AppUtils.unscramble("gpi_dyemama_");
            args[1] = detail == null ? AppUtils.unscramble("") : detail;
            args[2] = AppUtils.unscramble("phlayenacn_");
            args[3] = AppUtils.unscramble("gey_oalolpg");
            args[4] = AppUtils.unscramble("pdmkynaas__");
            args[5] = AppUtils.unscramble("pdsky_a");
            args[6] = AppUtils.unscramble("o_edrdri");
            // The row's note fills the value after the same name reportOrder pairs with
            // getOrderId(); row.key and row.value below go in without a null guard.
            String orderId = row.note;
            args[7] = orderId == null ? AppUtils.unscramble("") : orderId;
            args[8] = AppUtils.unscramble("pakcohnTeersu");
            args[9] = row.key;
            args[10] = AppUtils.unscramble("sy_utekp");
            args[11] = extra == null ? AppUtils.unscramble("") : extra;
            args[12] = AppUtils.unscramble("pcr_udtdoi");
            args[13] = row.value;
            args[14] = AppUtils.unscramble("mgs");
            args[15] = note == null ? AppUtils.unscramble("") : note;
            tracker.submit(application, eventName, key, args);
        }

        /**
         * Always sends the record pair with the unscrambled empty literal as its value, whatever
         * the input, and passes the note unguarded as in reportWithNote.
         */
        public static void reportWithEmptyRecord(String subject, String detail, String note) {
            Logger.LogTag logTag = EventTracker.TAG;
            EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(),
                    AppUtils.unscramble("bnrlrire_olgi"),
                    subject == null ? AppUtils.unscramble("") : subject,
                    AppUtils.unscramble("gpi_dyemama_"), detail == null ? AppUtils.unscramble("") : detail,
                    AppUtils.unscramble("phlayenacn_"),
                    AppUtils.unscramble("gey_oalolpg"),
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a"),
                    AppUtils.unscramble("eo_rcerd"), AppUtils.unscramble(""),
                    AppUtils.unscramble("mgs"), note);
        }

    }

}
