/*
 * Wraps one tag string that is fixed at construction.
 */
package app.core3;

public final class LogTag {
  public final String tag;


  public LogTag(String tag) {
    this.tag = tag;

  }
}
