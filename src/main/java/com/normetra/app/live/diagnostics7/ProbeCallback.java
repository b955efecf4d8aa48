/*
 * Declares a public interface with no methods or constants to implement.
 */
package com.normetra.app.live.diagnostics7;

public interface ProbeCallback {
}
