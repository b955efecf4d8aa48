package com.normetra.pay3.old.googleplay.billing.db;

import b9V.s2;
import app.storage.dao.CacheDao;

/**
 * Subclasses supply the single DAO; the implementation creates it lazily.
 */
public abstract class BillingDatabase extends s2 {
    public abstract CacheDao getDao();
}
