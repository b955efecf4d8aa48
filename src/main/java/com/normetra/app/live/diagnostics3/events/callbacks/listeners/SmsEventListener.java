/*
 * Declares five callbacks that SmsActivity implements; its parameter names differ from the
 * implementation's, but only the types and their order must match.
 */
package com.normetra.app.live.diagnostics3.events.callbacks.listeners;

public interface SmsEventListener {
    void onTimerTick(long position, float direction, int slot, float speed, boolean location, int status, long scale);

    void onMessageDelivered(double reason, String workflow, boolean left, String target, boolean threshold, int state, boolean quantity, int context);

    void onStatusRefreshed(String channel, float data, double padding);

    void onSessionUpdate(String status, String focus, boolean frameRate, long shift);

    void onRemoteStateChanged(boolean orientation, String error);
}
