/*
 * Empty marker interface; the app-list presenter casts its instance to the third-party login
 * activity.
 */
package app.installed;

public interface AppListView {
}
