package com.normetra.app.live.lib_commons.database;

import app.chatroom3.FollowStore;

import b9V.s2;

public abstract class ImDatabase extends s2 {

    public static final Companion Companion = new Companion();

    /**
     * Static, so once assigned, one instance is shared process-wide.
     */
    public static ImDatabase instance;

    public static final class Companion {
    }

    public abstract FollowStore getChatDao();
}
