/*
 * Adapts ChatRoomManager2.isOnlineMatch to CollectionUtils.Transformer2. Each input is cast to
 * String and checked using the case flag fixed at construction.
 */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.support.CollectionUtils;

public final class StringFlagTransform implements CollectionUtils.Transformer2 {
    public final boolean ignoreCase;

    public StringFlagTransform(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object transform(Object obj) {
        boolean ignoreCase = this.ignoreCase;
        return ChatRoomManager2.isOnlineMatch((String) obj, ignoreCase);
    }
}
