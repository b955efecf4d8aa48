/*
 * Declares one readiness check, for objects that report whether they can be used.
 */
package app.netcore;

public interface Checkable {
    boolean isReady();
}
