/*
 * Collects small helpers for views and display formatting, plus an HTTP client factory and a JSON
 * builder. The dp conversions use the system display density, the visibility helpers switch a view
 * between visible and gone or invisible, and the format methods turn counts and seconds into short
 * strings. The legacy check pair uses the same two names below API 33 and none from API 33 on.
 */
package app.storage;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.google.gson.JsonObject;
import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier;

import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.util3.Logger2;
import app.util3.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import app.network8.FormBodyEncodingInterceptor;
import app.network8.JsonDecodeInterceptor;
import app.network3.AuthInterceptor;

import app.analytics6.DeviceInfo;

import permission.FeatureChecker;

import app.codec.StringCodec;

import app.events.CommonUtils;

import Hashing.ListAppender;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class UiUtils {

    public static final float dpToPx(float dp) {
        // The added 0.5 makes a later int cast round to the nearest value: at density 2, 10.3 dp
        // gives 21.1, which casts to 21.
        return dp * (Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }

    public static final int dpToPxInt(int dp) {
        return (int) dpToPx((float)dp);
    }

    @Deprecated
    public static final float dpToPxScaled(int dp) {
        // Multiplies the one-dp result with its offset included: at density 2, 10 dp gives 2.5 *
        // 10 = 25.0, while dpToPxFloat gives 20.5.
        return dpToPx(1.0f) * dp;
    }

    public static final float dpToPxFloat(int dp) {
        return dpToPx(dp * 1.0f);
    }

    /** dp: another name of dpToPxFloat (VoiceChatPanel). */
    public static final float dp(int dp) {
        return dpToPxFloat(dp);
    }

    public static final boolean isVisible(View self) {
        return self.getVisibility() == View.VISIBLE;
    }

    public static final void setVisibleIfTrue(View self, boolean visible) {
        self.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /** setVisibleIfTrue under the other name that callers use. */
    public static final void setVisible(View self, boolean visible) {
        setVisibleIfTrue(self, visible);
    }

    public static final void setVisibleOrInvisible(View self, boolean visible) {
        self.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Does the same as setVisibleIfTrue.
     */
    public static final void setGoneIfFalse(View self, boolean visible) {
        self.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty array, including a call with no varargs, returns false.
     */
    public static final boolean containsInt(int value, int... array) {
        for (int id : array) {
            if (value == id) return true;
        }
        return false;
    }


    public static final String formatLargeNumber(long count) {
        double d;
        if (count >= 1000000) {
            // Integer division keeps two decimals by truncation: 1,234,567 / 10,000 = 123, then
            // 1.23; 2,000,000 gives 2.0, which takes the whole-number format below.
            d = (count / 10_000) / 100.0;
            if (d % 1 == 0) {
                return String.format(AppUtils.unscramble("%.fM0"), d);
            } else {
                return String.format(AppUtils.unscramble("%.fM2"), d);
            }
        } else if (count >= 1000) {
            // Thousands use the same scheme: 1,500 / 10 = 150, then 1.5; 999,999 gives 99,999,
            // then 999.99.
            d = (count / 10) / 100.0;
            if (d % 1 == 0) {
                return String.format(AppUtils.unscramble("%.fK0"), d);
            } else {
                return String.format(AppUtils.unscramble("%.fK2"), d);
            }
        } else {
            // Counts under 1000, negatives included, are printed as they are.
            return String.valueOf(count);
        }
    }

    public static final String formatCount(int count) {
        // Integer division truncates, so 1,999 gives 1K.
        return count < 1000 ? String.valueOf(count) : (count / 1000) + "K";
    }

    public static final String formatDecimal(double decimal) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 rounds half up to
        // 2.35. stripTrailingZeros turns 2.50 into 2.5 and 3.00 into 3, and toPlainString avoids
        // exponent form.
        return BigDecimal.valueOf(decimal)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    public static final boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static final boolean passesLegacyCheck(Context context) {
        // From API 33 on the check passes without asking FeatureChecker.
        if (isAndroid13OrAbove()) return true;
        return FeatureChecker.hasPermissions(context, AppUtils.unscramble("airiRENTEdi._ARrmWTSdsTLnsXAeEoIGEpO_.nRo"),
                AppUtils.unscramble("airiEXAOn.sRT_GdsDNApnEReASo_EoT.rLRdiEm"));
    }

    public static final String[] getLegacyCheckArgs() {
        // Mirrors passesLegacyCheck: empty from API 33 on, otherwise the same two names that it
        // checks.
        if (isAndroid13OrAbove()) return new String[]{};
        return new String[]{
                AppUtils.unscramble("airiRENTEdi._ARrmWTSdsTLnsXAeEoIGEpO_.nRo"),
                AppUtils.unscramble("airiEXAOn.sRT_GdsDNApnEReASo_EoT.rLRdiEm")
        };
    }

    public static final String[] readMetaDataStrings(Application context, PackageManager pm) {
        String key;
        String value;
        String str = AppUtils.unscramble("");
        String[] strArr = new String[2];

        strArr[0] = str;
        strArr[1] = str;

        try {
            String packageName = context.getPackageName();
            // A null package name is replaced with the fallback string before the lookup.
            if (packageName == null) packageName = str;

            BaseBundle bundle = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // GET_META_DATA is needed for metaData to be filled in.
            value = "" + (bundle != null ? bundle.getString(AppUtils.unscramble("caoklioespo.kpnc.tbimAfad.cdoI")) : null);
            key = "" + (bundle != null ? bundle.getString(AppUtils.unscramble("caokek.o.tobCocdekneTsfm.inl")) : null);
            // The pair is returned as value then key; a failed lookup returns the pre-filled
            // fallback pair instead.
            return new String[]{value, key};
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return strArr;
        }
    }

    public static final String formatSeconds(int seconds) {
        int um = seconds / 60;
        String duration;
        // Under an hour, the result is a fixed prefix then minutes and seconds: 125 gives
        // padTwoDigits of 2 and of 5.
        if (um < 60) {
            int uk_ = seconds % 60;
            duration = AppUtils.unscramble("0:0") + CommonUtils.padTwoDigits(um) + ":" + CommonUtils.padTwoDigits(uk_);
        } else {
            int uh = um / 60;
            int um_ = um % 60;
            // Takes the seconds left after whole hours and minutes: 3725 gives hours 1, minutes 2
            // and 3725 - 3600 - 120 = 5 seconds. Hours are not capped, so 90000 seconds shows 25
            // hours.
            int us = seconds - (uh * 60 * 60) - (um_ * 60);
            duration = CommonUtils.padTwoDigits(uh) + ":" + CommonUtils.padTwoDigits(um_) + ":" + CommonUtils.padTwoDigits(us);
        }


        return duration;
    }

    public static final String formatCountShort(int count) {
        return count < 10000 ? String.valueOf(count) : (count / 1000) + "K";
    }

    public static final String formatDuration(int seconds) {
        int um = seconds / 60;
        String duration;
        if (um < 60) {
            int uk_ = seconds % 60;
            duration = AppUtils.unscramble("0:0") + CommonUtils.padTwoDigits(um) + ":" + CommonUtils.padTwoDigits(uk_);
        } else {
            int uh = um / 60;
            int um_ = um % 60;
            // Unlike formatSeconds, this splits off whole days: 90000 seconds is 25 hours, so 1
            // day and 1 hour, with minutes and seconds both 0.
            int ud = uh / 24;
            int uh_ = uh % 24;
            int us = seconds - (uh * 60 * 60) - (um_ * 60);
            duration = CommonUtils.padTwoDigits(uh_) + ":" + CommonUtils.padTwoDigits(um_) + ":" + CommonUtils.padTwoDigits(us);
            // The day count shows only after at least one full day; ListAppender.append joins it,
            // "d " and the time.
            if (ud > 0) {
                duration = ListAppender.append("d ", new StringBuilder().append(ud), duration);
            }
        }


        return duration;
    }

    /**
     * Application interceptors run in the order added: form encoding, then session (AuthInterceptor), then JSON
     * decoding. JSON decoding is added only when a codec is configured, and it sees the response
     * first.
     */
    public static final OkHttpClient createHttpClient() {
        // Connect, read and write timeouts are each 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        builder.addInterceptor(new FormBodyEncodingInterceptor());

        // The session interceptor: picks a new token out of the responses, as the API services' client does.
        builder.addInterceptor(new AuthInterceptor());

        // The custom hostname verifier is installed only when the config does not ask for the
        // system SSL handling.
        if (!DeviceInfo.getConfig().useSystemSsl) {
            builder.hostnameVerifier(new CustomHostnameVerifier());
        }

        StringCodec spdecoder = DeviceInfo.getConfig().codec;
        if (spdecoder != null) {
            builder.addInterceptor(new JsonDecodeInterceptor(spdecoder));
        }

        return builder.build();
    }

    public static final String buildJson(Function1<? super JsonObject, Unit> builderAction) {
        JsonObject jsonObject = new JsonObject();
        // The action fills the object before it is serialized; an exception the action throws is
        // outside the try and reaches the caller.
        builderAction.invoke(jsonObject);

        try {
            return jsonObject.toString();
        } catch (Exception e) {
            // A serialization failure is logged through LiveEventHandler and yields the fallback
            // string instead of throwing.
            LiveEventHandler.appendAndLogError("e:", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("xs-sjnho"));
            return AppUtils.unscramble("");
        }
    }
}
