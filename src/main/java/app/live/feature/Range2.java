/*
 * Two value types each holding a pair of long values, Bounds and Interval, under a common abstract
 * base so a field such as ItemViewHolder.range can hold either. They have the same fields and
 * equality rules, but a Bounds never equals an Interval, because each equals checks its own class.
 */
package app.live.feature;

import collections.MapAppender;
import fields.FieldAppender;
import app.util3.AppUtils;
import util.StringDecoder2;

public abstract class Range2 {

  public static final class Bounds extends Range2 {

    public final long start;
    public final long end;

    public Bounds(final long start, final long end) {
      this.start = start;
      this.end = end;
    }

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Bounds)) {
        return false;
      }
      final Bounds bounds = (Bounds) other;
      if (this.start != bounds.start) {
        return false;
      }
      return this.end == bounds.end;
    }

    @Override
    public final int hashCode() {
      // Computes 31 * hash(start) + hash(end), which is consistent with equals; for example, start
      // 1 and end 2 give 31 + 2 = 33.
      return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
      // The prefix and separator are fixed strings; start and end are appended by helper methods,
      // with end followed by ')'.
      final StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder2.scrambledString("Uc=oesns(ir"));
      FieldAppender.appendLong(sb, this.start, ",neba= s");
      return MapAppender.append(sb, this.end, ')');
    }
  }

  public static final class Interval extends Range2 {

    public final long start;
    public final long end;

    public Interval(final long start, final long end) {
      this.start = start;
      this.end = end;
    }

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Interval)) {
        return false;
      }
      final Interval interval = (Interval) other;
      if (this.start != interval.start) {
        return false;
      }
      return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
      // Same formula as Bounds.hashCode, so equal pairs of either type share a hash even though
      // they are never equal.
      return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
      final StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder2.scrambledString("Ardacoehe=lnBg(nson"));
      FieldAppender.appendLong(sb, this.start, ",noci= s");
      return MapAppender.append(sb, this.end, ')');
    }
  }
}
