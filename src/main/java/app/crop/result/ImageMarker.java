/*
 * Empty interface that declares no methods, so implementing it adds nothing.
 */
package app.crop.result;

public interface ImageMarker {
}
