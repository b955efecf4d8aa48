/*
 * Empty marker interface with no members.
 */
package prefs;

public interface Storage {
}
