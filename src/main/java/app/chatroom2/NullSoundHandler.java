/*
 * A BaseGameDispatcher that overrides nothing, so every callback keeps the inherited behaviour.
 */
package app.chatroom2;

import game.events.BaseGameDispatcher;

public final class NullSoundHandler extends BaseGameDispatcher {
    public NullSoundHandler() {
        super(0);
    }
}
