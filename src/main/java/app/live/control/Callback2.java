/*
 * Declares no members; PlayerControl.getListener returns this type.
 */
package app.live.control;

public interface Callback2 {
}
