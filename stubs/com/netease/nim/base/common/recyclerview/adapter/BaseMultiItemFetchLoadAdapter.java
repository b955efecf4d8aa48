// Stand-in for the IM SDK UI kit's message list adapter (the UI kit is not served): the message
// view holders are built with the adapter of the list they show in, and read from it where the
// list is shown (the app's own screen type, which the app hands in).
package com.netease.nim.base.common.recyclerview.adapter;

public abstract class BaseMultiItemFetchLoadAdapter<T, K> {
    private Object chatScreenType;

    /** Where the list is shown, as the app set it; null until it is set. */
    public Object getChatScreenType() {
        return chatScreenType;
    }

    public void setChatScreenType(Object chatScreenType) {
        this.chatScreenType = chatScreenType;
    }
}
