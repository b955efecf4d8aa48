/*
 * Runnable whose run makes one static call, Cocos2dxAudioFocusManager.y with the argument 0, so
 * that call can be posted or scheduled as a task.
 */
package app.audio4;

import org.cocos2dx.lib.Cocos2dxAudioFocusManager;

public final class AudioFocusAbandoner implements Runnable {
    @Override
    public final void run() {
        Cocos2dxAudioFocusManager.y(0);
    }
}
