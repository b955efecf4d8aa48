/*
 * Declares no methods, so DiagnosticsActivity implements it without overriding anything.
 */
package com.normetra.app.live.diagnostics.ui.screens.panels.activities;

public interface ViewCallbacks {
    }
