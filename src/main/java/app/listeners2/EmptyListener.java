package app.listeners2;

import app.events.EventCallback;

/**
 * 空实现
 */
public final class EmptyListener implements EventCallback {
}
