package com.huawei.hms.ads.installreferrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import app.util3.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The Huawei referrer client that InstallReferrerTracker2 builds: binding, reading and its states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferrerClientTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<Integer> codes = new ArrayList<>();
    private final InstallReferrerStateListener listener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            codes.add(responseCode);
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            codes.add(-1);
        }
    };

    @Test
    public void readsTheReferrerThatTheBoundServiceKeeps() throws Exception {
        JSONObject info = new JSONObject();
        info.put(AppUtils.unscramble("ceolafnhnIn"), "utm_source=test");
        info.put(AppUtils.unscramble("cTtielskpmcmai"), 1700000000L);
        info.put(AppUtils.unscramble("ileplttsammiasTn"), 1700000100L);
        installService(info.toString());

        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(listener);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(0), codes);
        assertTrue(client.isReady());
        ReferrerDetails details = client.getInstallReferrer();
        assertEquals("utm_source=test", details.getInstallReferrer());
        assertEquals(1700000000L, details.getReferrerClickTimestampSeconds());
        assertEquals(1700000100L, details.getInstallBeginTimestampSeconds());
    }

    @Test
    public void withoutTheServiceItReportsUnavailableAndAnEndedClientStaysClosed() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(listener);
        assertFalse(client.isReady());
        try {
            client.getInstallReferrer();
            fail("a client that is not connected has no referrer to read");
        } catch (IOException expected) {
        } catch (Exception e) {
            fail(e.toString());
        }

        client.endConnection();
        client.startConnection(listener);
        assertEquals(List.of(2, 3), codes);
    }

    /** A referrer service in the Huawei package that answers the channel info query with this text. */
    private void installService(String channelInfo) throws Exception {
        String pkg = AppUtils.unscramble("cu.owiadih.ewmh");
        String action = AppUtils.unscramble("cu.omA_I.ii.EVhnhNCwdNEaCRdLaHeEs.Smro");
        ComponentName component = new ComponentName(pkg, pkg + ".ReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component, new IntentFilter(action));
        IBinder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.huawei.hms.ads.installreferrer.aidl.IPPSChannelInfoService");
                reply.writeNoException();
                reply.writeString(channelInfo);
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setPackage(pkg), component, service);
    }
}
