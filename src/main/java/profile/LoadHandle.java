/*
 * Empty marker interface with no members.
 */
package profile;

public interface LoadHandle {
}
