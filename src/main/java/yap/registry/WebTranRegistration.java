/*
 * Registers one WebTranChannel on release, keyed by the same unscrambled string that the channel
 * returns as its label.
 */
package yap.registry;

import app.pay5.BaseRegistry;

import app.util3.AppUtils;

import yap.webtran.WebTranChannel;

public final class WebTranRegistration extends BaseRegistry {

    @Override
    public final String getName() {
        return AppUtils.unscramble("all");
    }

    @Override
    public final void release() {
        this.entries.put(AppUtils.unscramble("wyepab"), new WebTranChannel());
    }
}
