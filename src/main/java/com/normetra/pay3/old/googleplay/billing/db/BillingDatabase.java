/*
 * Room database base class exposing a single CacheDao accessor.
 */
package com.normetra.pay3.old.googleplay.billing.db;

import androidx.room.RoomDatabase;
import app.storage.dao.CacheDao;

public abstract class BillingDatabase extends RoomDatabase {
    public abstract CacheDao getDao();
}
