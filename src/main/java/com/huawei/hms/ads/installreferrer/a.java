/*
 * Implements the install-referrer client on top of a bound remote service. startConnection
 * resolves and binds the service, the inner ServiceConnection stores the binder interface and
 * reports the outcome to the listener, and getInstallReferrer and setInstallReferrer exchange JSON
 * channel data through that interface. An int field tracks the connection: 0 idle, 1 binding, 2
 * connected, 3 ended. isReady needs state 2 plus a live binder and connection. Callers must wait
 * for result 0 from onInstallReferrerSetupFinished before reading or writing referrer data, and
 * endConnection unbinds and drops the binder.
 */
package com.huawei.hms.ads.installreferrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.ads.installreferrer.aidl.IPPSChannelInfoService;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import com.huawei.hms.ads.installreferrer.commons.InstallReferrerCommons;

import app.util3.AppUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class a extends InstallReferrerClient {
    /**
     * Binder proxy set by onServiceConnected; null until then, and cleared on disconnect or
     * endConnection.
     */
    private IPPSChannelInfoService c;
    /**
     * The live connection; startConnection unbinds and replaces any previous one, so only one
     * binding is held at a time.
     */
    private ServiceConnection d;
    /**
     * Application context, so the binding is not tied to the lifetime of the caller's activity.
     */
    private final Context b;
    /**
     * Connection state: 0 idle, 1 binding, 2 connected, 3 ended. It is written by the outer
     * methods and, through the static setters, by the inner connection.
     */
    private int a_3 = 0;

    /**
     * Lets the inner connection set the state; returns the value it stored.
     */
    public static int a(a client, int state) {
        client.a_3 = state;
        return state;
    }

    /**
     * Lets the inner connection set or clear the binder; returns the value it stored.
     */
    public static IPPSChannelInfoService a(a client, IPPSChannelInfoService channelInfoService) {
        client.c = channelInfoService;
        return channelInfoService;
    }

    public a(Context context) {
        this.b = context.getApplicationContext();
    }

    @Override // com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
    public final void startConnection(InstallReferrerStateListener installReferrerStateListener) {
        String str;
        // An already connected client reports 0 at once without rebinding.
        if (isReady()) {
            InstallReferrerCommons.logInfo(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc iotindoirci ttocesenencannone ect rnvsoetn"));
            installReferrerStateListener.onInstallReferrerSetupFinished(0);
            return;
        }
        int state = this.a_3;
        // A bind in progress (state 1) or an ended client (state 3) is refused with result 3, and
        // this call brings no later callback.
        if (state == 1) {
            InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc otannnnoonttcriiig enscte"));
            installReferrerStateListener.onInstallReferrerSetupFinished(3);
            return;
        }
        if (state == 3) {
            InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc ltnocaesdtoo neinstir"));
            installReferrerStateListener.onInstallReferrerSetupFinished(3);
            return;
        }
        // isTest selects which package the service must come from.
        if (this.isTest) {
            str = AppUtils.unscramble("cu.he.imtw.optessahp.ms");
        } else {
            str = AppUtils.unscramble("cu.owiadih.ewmh");
        }
        InstallReferrerCommons.logInfo(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc tsctresnvetirrunteptgsoio n iaeant"));
        // Drops a connection left from an earlier attempt and ignores any unbind error, so at most
        // one binding is held.
        if (this.d != null) {
            try {
                this.b.unbindService(this.d);
            } catch (Exception unused) {
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("enixiCtcneEnotco nonpde"));
            }
            this.d = null;
        }
        // The new connection keeps this listener and later reports setup result 0 or a disconnect
        // to it.
        this.d = new a_2(installReferrerStateListener, (byte) 0);
        Intent intent = new Intent(AppUtils.unscramble("cu.omA_I.ii.EVhnhNCwdNEaCRdLaHeEs.Smro"));
        intent.setPackage(str);
        // Only the first resolved service is checked. It must belong to the selected package and
        // have a class name, otherwise the result is 2.
        List<ResolveInfo> queryIntentServices = this.b.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String str3 = serviceInfo.packageName;
                String str4 = serviceInfo.name;
                if (str.equals(str3) && str4 != null) {
                    Intent intent2 = new Intent(intent);
                    // State 1 is set before binding, so a repeated startConnection during the bind
                    // is refused with 3.
                    this.a_3 = 1;
                    // A true result only means binding has started; result 0 reaches the listener
                    // later, from onServiceConnected.
                    if (this.b.bindService(intent2, this.d, Context.BIND_AUTO_CREATE)) {
                        InstallReferrerCommons.logInfo(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc ianotte oknnedaiceorbnwtvr sos ed"));
                        return;
                    }
                    InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc ensc krectoibdnnieiennt tioeaorcnstvoo  loct"));
                    // bindService returned false, so the client goes back to idle and reports
                    // result 1.
                    this.a_3 = 0;
                    installReferrerStateListener.onInstallReferrerSetupFinished(1);
                    return;
                }
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc f ebeeoitdieitooaicnou anHSnuoewtnrM n vtr"));
                this.a_3 = 0;
                installReferrerStateListener.onInstallReferrerSetupFinished(2);
                return;
            }
        }
        // No service resolved (a null or empty list, or a null serviceInfo), so the client goes
        // idle and reports result 2.
        this.a_3 = 0;
        InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("sCc inl etnovab ens adrielieceaeituvrcantvnoo"));
        installReferrerStateListener.onInstallReferrerSetupFinished(2);
    }

    @Override // com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
    public final boolean isReady() {
        // True only after onServiceConnected has set state 2 and the binder, and before
        // endConnection or a disconnect clears them.
        return this.a_3 == 2 && this.c != null && this.d != null;
    }

    @Override // com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
    public final void endConnection() {
        // State 3 is set first, so later startConnection calls are refused with 3 even if the
        // unbind below fails.
        this.a_3 = 3;
        if (this.d != null) {
            InstallReferrerCommons.logInfo(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("eninireennnfrdtioiebmn  Cdvucgocnso "));
            // An unbind error is logged and ignored; the connection and binder are still cleared.
            try {
                this.b.unbindService(this.d);
            } catch (IllegalArgumentException unused) {
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("eniee iCtrnndoibnn ncoovgcedinst "));
            } catch (Exception unused2) {
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("enixiCtcneEnotco nonpde"));
            }
            this.d = null;
        }
        this.c = null;
    }

    @Override // com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
    public final ReferrerDetails getInstallReferrer() throws RemoteException, IOException {
        // A client that is not ready throws IOException rather than returning null.
        if (isReady()) {
            try {
                String channelInfo = this.c.getChannelInfo();
                // A null or empty reply skips parsing and ends in the IOException below.
                if (!TextUtils.isEmpty(channelInfo)) {
                    JSONObject jSONObject = new JSONObject(channelInfo);
                    // optString and optLong fill missing keys with defaults (0 for both longs), so
                    // a partial JSON reply still yields details.
                    return new ReferrerDetails(jSONObject.optString(AppUtils.unscramble("ceolafnhnIn")), jSONObject.optLong(AppUtils.unscramble("cTtielskpmcmai"), 0L), jSONObject.optLong(AppUtils.unscramble("ileplttsammiasTn"), 0L));
                }
            } catch (RemoteException e) {
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("gsRreEttlrmcnaetitrxIeelonefeoeRp "));
                // A remote failure drops the state to idle, so isReady turns false and
                // startConnection must run again before a retry.
                this.a_3 = 0;
                throw e;
            } catch (JSONException unused) {
                InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("gsRrSconerEiteOtaeeI nfprtxNelJl"));
                // Malformed JSON is also treated as a lost connection and is rethrown as
                // IOException.
                this.a_3 = 0;
                throw new IOException(AppUtils.unscramble("gsRrSconerEiteOtaeeI nfprtxNelJl"));
            }
            throw new IOException(AppUtils.unscramble("gsRrounlrtlrtdaeIe nlear eneirfornrefflt tes"));
        }
        throw new IOException(AppUtils.unscramble("gsRree eeaes oetrvttlrnclrnniden Icotfce"));
    }

    @Override // com.huawei.hms.ads.installreferrer.api.InstallReferrerClient
    public final int setInstallReferrer(String str, String str2, long j, long j2) throws RemoteException, IOException {
        String str3;
        // An empty first or second argument is rejected with -1 before the connection is checked.
        // For example, setInstallReferrer("", x, 0, 0) returns -1 without any remote call.
        if (TextUtils.isEmpty(str)) {
            str3 = AppUtils.unscramble("ssRrkeeeaep pnfgsteNml tril rtIemya");
        } else if (TextUtils.isEmpty(str2)) {
            str3 = AppUtils.unscramble("ssRreestnerriyare tffet  lrerI eerplm");
        } else {
            if (isReady()) {
                try {
                    // The second argument and both longs are packed into JSON and sent with the
                    // first argument and a constant 0 third argument. The method returns 0 once
                    // the remote call completes.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(AppUtils.unscramble("ceadIhnln"), str2);
                    jSONObject.put(AppUtils.unscramble("cTtielskpmcmai"), j);
                    jSONObject.put(AppUtils.unscramble("ileplttsammiasTn"), j2);
                    this.c.setChannelInfo(str, jSONObject.toString(), 0);
                    return 0;
                } catch (RemoteException e) {
                    InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("ssRreEttlrmcnaetitrxIeelonefeoeRp "));
                    this.a_3 = 0;
                    throw e;
                } catch (JSONException unused) {
                    InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("ssRrSconerEiteOtaeeI nfprtxNelJl"));
                    throw new IOException(AppUtils.unscramble("P  pascnoteejoxeisnr"));
                }
            }
            // Valid arguments on a client that is not ready throw IOException instead of returning
            // -1.
            String unscramble = AppUtils.unscramble("ssRree eeaeS oetrvttlrnclrnniden Icotfce");
            InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), unscramble);
            throw new IOException(unscramble);
        }
        InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), str3);
        return -1;
    }

    /**
     * Connection callback bound to one listener; it writes the outer client's binder and state
     * through the static setters.
     */
    public final class a_2 implements ServiceConnection {
        private final InstallReferrerStateListener b;

        /**
         * The byte parameter is ignored; it only routes the call to the private constructor.
         */
        public a_2(InstallReferrerStateListener installReferrerStateListener, byte unused) {
            this(installReferrerStateListener);
        }

        private a_2(InstallReferrerStateListener installReferrerStateListener) {
            // A null listener is rejected at construction, before any bind starts.
            if (installReferrerStateListener != null) {
                this.b = installReferrerStateListener;
                return;
            }
            throw new RuntimeException(AppUtils.unscramble(" afriniie Ilrvnnesneeo rlRrctueelnre ltlciCtnssSoe"));
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            InstallReferrerCommons.logInfo(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("ovoteCeierceSncndn"));
            // Binder and state are stored before the listener is notified, so the listener can
            // call isReady or getInstallReferrer inside the callback.
            a.a(a.this, IPPSChannelInfoService.Stub.asInterface(iBinder));
            a.a(a.this, 2);
            this.b.onInstallReferrerSetupFinished(0);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            InstallReferrerCommons.logWarn(AppUtils.unscramble("RrimelpetrICfernle"), AppUtils.unscramble("ovindictronDeseceSenc"));
            // Clearing the binder and returning to state 0 makes isReady false. The connection
            // object is kept, so a later startConnection unbinds it first.
            a.a(a.this, (IPPSChannelInfoService) null);
            a.a(a.this, 0);
            this.b.onInstallReferrerServiceDisconnected();
        }
    }
}
