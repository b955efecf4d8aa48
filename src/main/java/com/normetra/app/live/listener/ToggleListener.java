package com.normetra.app.live.listener;

/**
 * Told of a switch's new state (onToggle) and of an update with its counts and flags (onUpdate).
 * Arguments are positional, as in the package's other listeners.
 */
public interface ToggleListener {
    void onToggle(boolean enabled);

    void onUpdate(int count, String text, boolean flag, float fraction, int otherCount, double amount, long time,
                  boolean otherFlag);
}
