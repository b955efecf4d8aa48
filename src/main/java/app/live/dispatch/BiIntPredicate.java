/*
 * Declares a callback that tests a condition on two int arguments.
 */
package app.live.dispatch;

public interface BiIntPredicate {
    boolean test(int i, int i2);
}
