/*
 * Creating one always throws a NullPointerException, and toString yields "null:0".
 */
package app.feedback;

public final class SourceRef {

  @Override public final String toString() {
    return (String) null + ":" + 0;
  }

  public SourceRef() {
    throw null;
  }
}
