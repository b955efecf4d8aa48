/*
 * Single-method consumer of one string value.
 */
package app.listener3;

public interface PathCallback {
    void accept(String str);
}
