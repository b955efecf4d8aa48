/*
 * A Runnable that defers one StatisticsProvider insert. It first waits on Bootstrap's initLock,
 * then hands the uri and values to StatisticsProvider.handleUri.
 */
package app.statistics;

import android.content.ContentValues;
import android.net.Uri;

import app.bootstrap.Bootstrap;

import com.normetra.lib.statistics.ipc.StatisticsProvider;

public final class StatisticsInsertTask implements Runnable
{
    public final StatisticsProvider provider;
    public final Uri uri;
    public final ContentValues values;

    public StatisticsInsertTask( StatisticsProvider provider,  Uri uri, ContentValues values )
    {
        this.provider = provider;
        this.uri = uri;
        this.values = values;
    }

    @Override
    public final void run()
    {
        Bootstrap.companion.getClass();
        // Blocks this thread until Bootstrap opens the lock, so the insert never reaches the
        // provider before initialization.
        Bootstrap.initLock.block();
        int defaultFlag = StatisticsProvider.defaultFlag;

        provider.getClass();
        StatisticsProvider.handleUri(uri, values);
    }
}
