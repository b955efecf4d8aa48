/*
 * Holds a local date and time split into six int fields. setTime fills the fields from an
 * epoch-millisecond value, and equals, hashCode and toString each cover all six.
 */
package app.live.tabs;

import hashhelper.HashCombiner;
import app.imageload.GlideOptionsFactory;

import app.util3.AppUtils;

import pay.LongFieldAppender;

import java.util.Calendar;

public final class CalendarFields {
    /**
     * All six fields start at 0 and are public and mutable. hashCode therefore changes whenever
     * one of them is written, so don't change an instance while it is a key in a hash map or set.
     */
    public int year = 0;
    public int month = 0;
    public int dayOfMonth = 0;
    public int hourOfDay = 0;
    public int minute = 0;
    public int second = 0;

    public CalendarFields() {
        this(0);
    }

    /**
     * The argument is ignored, so both constructors produce an all-zero object.
     */
    public CalendarFields(int i) {}

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppUtils.unscramble("Toyierd=(Melame"));
        GlideOptionsFactory.appendIntAndText(stringBuilder, year, ",tomn= h");
        GlideOptionsFactory.appendIntAndText(stringBuilder, month, ",= ayd");
        GlideOptionsFactory.appendIntAndText(stringBuilder, dayOfMonth, ",ru=ho ");
        GlideOptionsFactory.appendIntAndText(stringBuilder, hourOfDay, ",um=e nti");
        GlideOptionsFactory.appendIntAndText(stringBuilder, minute, ",os=d cne");
        return LongFieldAppender.appendAndClose(stringBuilder, second, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CalendarFields)) {
            return false;
        } else {
            CalendarFields other = (CalendarFields) obj;
            if (this.year != other.year) {
                return false;
            } else if (this.month != other.month) {
                return false;
            } else if (this.dayOfMonth != other.dayOfMonth) {
                return false;
            } else if (this.hourOfDay != other.hourOfDay) {
                return false;
            } else if (this.minute != other.minute) {
                return false;
            } else {
                return this.second == other.second;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from year times 31, folds in month through minute with HashCombiner.combine using
        // 31, and finally adds second without multiplying. The fields go in the same order equals
        // uses.
        int result = Integer.hashCode(this.year) * 31;
        result = HashCombiner.combine(this.month, result, 31);
        result = HashCombiner.combine(this.dayOfMonth, result, 31);
        result = HashCombiner.combine(this.hourOfDay, result, 31);
        result = HashCombiner.combine(this.minute, result, 31);
        return Integer.hashCode(this.second) + result;
    }

    public final void setTime(long l) {
        // Calendar.getInstance uses the default time zone, so the same millis can give different
        // fields on a device set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);
        year = calendar.get(1);
        // Calendar's month is zero-based, so a March time stores 2 here, while dayOfMonth starts
        // at 1.
        month = calendar.get(2);
        dayOfMonth = calendar.get(5);
        // Field 11 is the 24-hour hour, so 3 pm stores 15.
        hourOfDay = calendar.get(11);
        minute = calendar.get(12);
        second = calendar.get(13);
    }
}
