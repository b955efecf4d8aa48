package app.http2;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import java.util.Calendar;

import app.pay.channel.PayChannel;
import app.pay5.PaymentHandler;
import app.pay7.CompletionCallback;

import com.bumptech.glide.Glide;
import com.renvero.yapsdk.yap.model.TranOption;

/**
 * The pay screens' helpers: the screen size that the dialogs look up once, the channel icons,
 * which show the placeholder until they load and when they fail, the checks of a card's fields,
 * and the wallet's direct payment.
 */
public final class PayUtils {
    public static int windowWidth;

    public static int windowHeight;

    private PayUtils() {
    }

    public static void loadImage(int placeholder, ImageView view, String url) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** 12 to 19 digits (spaces allowed between them) whose Luhn checksum holds. */
    public static boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replace(" ", "");
        if (digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(digits.length() - 1 - i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Three or four digits. */
    public static boolean isValidCvv(String cvv) {
        return cvv != null && cvv.matches("[0-9]{3,4}");
    }

    /**
     * A valid number and CVV, a holder's name, and an expiry month (1 to 12) of a year (two or four
     * digits) that has not passed yet.
     */
    public static boolean isValidCardInfo(String number, String holderName, String expiryYear, String expiryMonth, String cvv) {
        if (!isValidCardNumber(number) || !isValidCvv(cvv) || holderName == null || holderName.trim().isEmpty()
                || expiryYear == null || !expiryYear.matches("[0-9]{2}|[0-9]{4}")
                || expiryMonth == null || !expiryMonth.matches("[0-9]{1,2}")) {
            return false;
        }
        int month = Integer.parseInt(expiryMonth);
        int year = Integer.parseInt(expiryYear);
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return month >= 1 && month <= 12
                && (year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1));
    }

    /**
     * Billing stand-in: the wallet's pay service is not rebuilt, so a direct wallet payment never
     * goes through. It answers unpaid at once: the callback hears that nothing was paid.
     */
    public static void pay(Context context, String tranType, TranOption option, String code, CompletionCallback callback) {
        callback.complete();
    }

    /** The packages of the apps that the handler of this transaction type pays through; none without a handler. */
    public static String[] listChannelItems(Context context, String tranType) {
        PaymentHandler handler = PayChannel.findChannel(tranType);
        return handler != null ? handler.getPermissions(new ContextWrapper(context)) : new String[0];
    }
}
