/*
 * Room database base that exposes a FollowStore and a static instance slot; the subclass supplies
 * the store.
 */
package com.normetra.app.live.lib_commons.database;

import app.chatroom3.FollowStore;

import androidx.room.RoomDatabase;

public abstract class ImDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion();

    public static ImDatabase instance;

    public static final class Companion {
    }

    public abstract FollowStore getFollowStore();
}
