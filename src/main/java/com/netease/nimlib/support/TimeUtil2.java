/*
 * Static helpers that read the clock, format timestamps and durations into display strings, and
 * parse one fixed text date pattern. They use Calendar and SimpleDateFormat with the default time
 * zone and, except in parseTime, the default locale. formatFriendlyTime is the main composite: it
 * sorts a timestamp against today's midnight, then uses isSameWeek, getWeekdayName and
 * formatDayPeriod to build the label. formatDuration builds clock-style strings through
 * padTwoDigits. No state is shared between methods, and each method that formats or parses builds
 * its own SimpleDateFormat.
 */
package com.netease.nimlib.support;

import Hashing.ListAppender;

import android.text.TextUtils;

import app.util3.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil2 {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentDateTime() {
        // A new formatter is built per call in the default locale, and the result follows the
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat(AppUtils.unscramble("yM mydmyHsdy:-MHs-:"), Locale.getDefault());
        String currentTime = format.format(new Date());
        return currentTime;
    }

    /**
     * 当前时间, 单位秒
     */
    public static int currentTimeSeconds() {
        // Milliseconds are divided by 1000 with integer truncation, then narrowed to int.
        return (int) (new Date().getTime() / 1000);
    }

    /**
     * 当前时间, 单位毫秒
     */
    public static long currentDateMillis() {
        Date currentTime = new Date();
        return currentTime.getTime();
    }

    public static String formatTime(long timestamp) {
        String format = AppUtils.unscramble("yMyyMdyd");
        return formatTimeWithPattern(timestamp, format);
    }

    public static String formatTimeWithPattern(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        // The pattern must be valid SimpleDateFormat syntax; SimpleDateFormat throws
        // IllegalArgumentException for an invalid one.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 得到星期几的时间
     */
    public static String getWeekdayName(Date date) {

        String[] weekDays = {
                AppUtils.unscramble("\u661f\u65e5\u671f"),
                AppUtils.unscramble("\u661f\u4e00\u671f"),
                AppUtils.unscramble("\u661f\u4e8c\u671f"),
                AppUtils.unscramble("\u661f\u4e09\u671f"),
                AppUtils.unscramble("\u661f\u56db\u671f"),
                AppUtils.unscramble("\u661f\u4e94\u671f"),
                AppUtils.unscramble("\u661f\u516d\u671f")
        };

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // DAY_OF_WEEK runs from 1 for Calendar.SUNDAY to 7 for SATURDAY, so subtracting one puts
        // Sunday at index 0. For example, a Wednesday gives 4 and picks index 3.
        int wek = calendar.get(Calendar.DAY_OF_WEEK);

        return (weekDays[wek - 1]);
    }


    /**
     * 转换为友好的昨天/今天时间
     *
     * @param simpleFormat  是否简洁
     */
    public static String formatFriendlyTime(long inputDateTime, boolean simpleFormat) {

        String fuzzyDay = AppUtils.unscramble("");
        String time = AppUtils.unscramble("");
        Date target = new Date(inputDateTime);
        Date now = new Date();

        // Setting hour, minute, second and millisecond to zero gives midnight at the start of
        // today in the default zone. The two earlier boundaries each subtract a fixed 86,400,000
        // ms.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Date todayZero = today.getTime();
        Date yesterdayZero = new Date(todayZero.getTime() - 24 * 60 * 60 * 1000);
        Date yesterday2Zero = new Date(yesterdayZero.getTime() - 24 * 60 * 60 * 1000);
        // Each range includes its lower boundary, so a target exactly at midnight counts as today,
        // and any target at or after today's midnight, future times included, gets the first
        // label. Example: at 10:00, a target of yesterday 23:00 is before todayZero but not before
        // yesterdayZero, so it gets the second label.
        if (!target.before(todayZero)) { // 今天
            fuzzyDay = AppUtils.unscramble("\u4eca\u5929");
        } else if (!target.before(yesterdayZero)) {// 昨天
            fuzzyDay = AppUtils.unscramble("\u6628\u5929");
        } else if (!target.before(yesterday2Zero)) {// 前天
            fuzzyDay = AppUtils.unscramble("\u524d\u5929");
        } else {
            // Only targets older than the day before yesterday reach the week test. A match shows
            // the weekday name; otherwise the date pattern below is used.
            boolean sameWeek = isSameWeek(target, now);
            if (sameWeek) {// 星期
                fuzzyDay = getWeekdayName(target);
            } else { // 显示月日

                SimpleDateFormat formatDay = new SimpleDateFormat(AppUtils.unscramble("yMy--yMdyd"), Locale.getDefault());
                fuzzyDay = formatDay.format(target);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat(AppUtils.unscramble("HHmm:"), Locale.getDefault());
        String noDayTime = format.format(target);
        // In the simple form, only targets from today show a time of day, via formatDayPeriod, and
        // older targets show just the day label. The full form always joins the day label with the
        // time-of-day text from format.
        if (simpleFormat) {
            if (!target.before(todayZero)) {
                time = formatDayPeriod(target);
            } else {
                time = fuzzyDay;
            }
        } else {
            // The day, a space, then the time of day.
            time = new StringBuilder(fuzzyDay).append(" ").append(noDayTime).toString();
        }
        return time;
    }

    /**
     * Truncates to tenths of a second, adds five tenths, then truncates to whole seconds, so a
     * half second rounds up. For example, 1449 ms gives (14 + 5) / 10 = 1, while 1500 ms gives (15
     * + 5) / 10 = 2.
     */
    public static long toRoundedSeconds(long durationMillis) {
        return (durationMillis / 100L + 5L) / 10L;
    }

    public static String padTwoDigits(int value) {
        String result;
        // Only 0 through 9 get the one-character prefix; negative values and values of 10 or more
        // go through ListAppender.append.
        if (value >= 0 && value < 10) {
            result = AppUtils.unscramble("0") + Integer.toString(value);
        } else {
            result = ListAppender.append("", new StringBuilder(), value);
        }
        return result;
    }

    /**
     * 时刻 => 几点
     */
    public static String formatDayPeriod(Date date) {

        String retTime = AppUtils.unscramble("");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat morningFormat = new SimpleDateFormat(AppUtils.unscramble("KKmm:"), Locale.getDefault());
        SimpleDateFormat afternoonFormat = new SimpleDateFormat(AppUtils.unscramble("hhmm:"), Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // HOUR_OF_DAY is always 0 to 23, so exactly one of the four half-open ranges matches. The
        // two ranges before noon use morningFormat and the two from noon use afternoonFormat. For
        // example, 14:30 falls in [12, 18) and gets the third label with afternoonFormat.
        if (hour >= 0 && hour < 5) {
            retTime = AppUtils.unscramble("\u51cc \u6668") + morningFormat.format(date);
        } else if (hour >= 5 && hour < 12) {
            retTime = AppUtils.unscramble("\u4e0a \u5348") + morningFormat.format(date);
        } else if (hour >= 12 && hour < 18) {
            retTime = AppUtils.unscramble("\u4e0b \u5348") + afternoonFormat.format(date);
        } else if (hour >= 18 && hour < 24) {
            retTime = AppUtils.unscramble("\u665a \u4e0a") + afternoonFormat.format(date);
        }

        return retTime;
    }

    public static boolean isSameWeek(Date srcDate, Date descDate) {
        boolean isSameWeek = false;
        Calendar srcCal = Calendar.getInstance();
        Calendar descCal = Calendar.getInstance();
        srcCal.setTime(srcDate);
        descCal.setTime(descDate);

        // Week numbers are compared only when the years match, or when they differ by exactly one
        // and the earlier date is in December (MONTH 11); any other year gap returns false. This
        // lets 31 December and 2 January of the next year match when the calendar puts both in
        // week 1.
        int assumeYearDiff = srcCal.get(Calendar.YEAR) - descCal.get(Calendar.YEAR);
        if (assumeYearDiff == 0) {
            if (srcCal.get(Calendar.WEEK_OF_YEAR) == descCal.get(Calendar.WEEK_OF_YEAR)) {
                isSameWeek = true;
            }
        } else if (1 == assumeYearDiff && 11 == descCal.get(Calendar.MONTH)) {
            // 跨年: 较早的日期在十二月时按周数比较
            if (srcCal.get(Calendar.WEEK_OF_YEAR) == descCal.get(Calendar.WEEK_OF_YEAR)) {
                isSameWeek = true;
            }
        } else if (-1 == assumeYearDiff && 11 == srcCal.get(Calendar.MONTH)
                && srcCal.get(Calendar.WEEK_OF_YEAR) == descCal.get(Calendar.WEEK_OF_YEAR)) {
            // Mirrors the branch above with the arguments swapped: here src is the earlier date,
            // in December of the year before desc.
            isSameWeek = true;
        }

        return isSameWeek;
    }

    /**
     * 格式化时长
     *
     * @param duration 时长（单位秒）
     */
    public static String formatDuration(int duration) {

        // Zero and negative durations return a fixed string without further arithmetic.
        if (duration <= 0) {
            return AppUtils.unscramble("0000:");
        }

        String format;
        int minutes;

        // Under one hour, the result has minutes and seconds. For example, 125 seconds gives
        // minutes 2 and seconds 5, each padded by padTwoDigits.
        minutes = (duration / 60);
        if (minutes < 60) {
            int seconds = (duration % 60);
            format = padTwoDigits(minutes) + AppUtils.unscramble(":") + padTwoDigits(seconds);
        } else {
            int hours = (minutes / 60);
            // From 100 hours (360,000 seconds) up, a fixed string is returned instead of the three
            // fields.
            if (hours > 99) { // hours在0-99
                return AppUtils.unscramble("9:5:9995");
            }
            minutes = (minutes % 60);
            // Seconds are what remains after removing whole hours and minutes. For example, 3725
            // gives hours 1, minutes 62 % 60 = 2, and seconds 3725 - 3600 - 120 = 5.
            int seconds = (duration - hours * 3600 - minutes * 60);
            format = padTwoDigits(hours) + AppUtils.unscramble(":") + padTwoDigits(minutes) + AppUtils.unscramble(":") + padTwoDigits(seconds);
        }
        return format;
    }

    public static long parseTime(String date, long defVal) {
        // Null or empty input returns defVal without parsing.
        if (TextUtils.isEmpty(date)) {
            return defVal;
        }
        // Locale.ENGLISH fixes the language of any text fields in the pattern, whatever the device
        // locale.
        DateFormat format = new SimpleDateFormat(AppUtils.unscramble("EdMym   Hs,y:EMmd EHMzs y:y"), Locale.ENGLISH);
        Date d;
        try {
            d = format.parse(date);
            if (d != null) {
                return d.getTime();
            }
        } catch (ParseException e) {
            // A parse failure is printed and falls through to defVal, so the result alone does not
            // tell a bad string from an empty one.
            e.printStackTrace();
        }
        return defVal;
    }

    /**
     * A single-method callback that hands a result of type T to the receiver.
     */
    public interface Callback2<T> {

        /**
         * 回调
         */
        void accept(T result);
    }
}
