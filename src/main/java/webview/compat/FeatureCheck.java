/*
 * Interface for anything that can report whether it is supported and give its name.
 */
package webview.compat;

public interface FeatureCheck {
    boolean isSupported();
    String getName();
}
