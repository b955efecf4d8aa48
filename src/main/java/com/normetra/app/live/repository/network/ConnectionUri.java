/*
 * Abstract Parcelable base whose subclasses supply the scheme, host and path; toString joins them
 * in that order.
 */
package com.normetra.app.live.repository.network;

import android.os.Parcelable;

import app.util3.AppUtils;

public abstract class ConnectionUri implements Parcelable
{
    public ConnectionUri()
    {
    }

    public abstract String getHost();
    public abstract String getPath();
    public abstract String getScheme();

    @Override
    public String toString() {
        // A separator from AppUtils.unscramble goes between scheme and host, but host and path are
        // joined directly, so host a.b with path /live gives a.b/live.
        return this.getScheme() + AppUtils.unscramble("://") + this.getHost() + this.getPath();
    }
}
