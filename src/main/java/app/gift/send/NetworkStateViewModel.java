/*
 * Watches for internet-capable Wi-Fi or cellular networks for as long as the view model lives and
 * turns connectivity changes into app signals. The constructor builds a single callback and
 * registers it, and onCleared unregisters that same instance. For that reason the callback is kept
 * in a final field. Each reported change posts to connectionState, sends a LiveRoomFlagEvent on
 * the EventBus, flushes an analytics event with the connection flag, and updates the static
 * networkOnline flag.
 */
package app.gift.send;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import androidx.lifecycle.ViewModel;
import collections.MapAppender;
import app.analytics2.EventBuilder;
import app.call.state.LiveRoomFlagEvent;
import app.core.AppHolder;
import app.events5.EventBus;
import app.livedata.BooleanValue;
import app.log.Reporter;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class NetworkStateViewModel extends ViewModel {

    public final ConnectivityManager.NetworkCallback networkCallback;
    public final BooleanValue connectionState = new BooleanValue(null);
    /**
     * Starts true and is only ever cleared, in onAvailable. onLost leaves it unchanged.
     */
    public boolean disconnected = true;

    public NetworkStateViewModel() {
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                NetworkStateViewModel viewModel = NetworkStateViewModel.this;
                // The first availability callback only records the initial state; later ones report a reconnect.
                if (!viewModel.disconnected) {
                    viewModel.connectionState.postValue(Boolean.TRUE);
                    EventBus bus = EventBus.INSTANCE;
                    // The same flag id is sent by onLost with false, so receivers see a single
                    // flag toggling between the two states.
                    EventBus.postRequest(new LiveRoomFlagEvent(16385, Boolean.TRUE));
                    EventBuilder op_e = new EventBuilder(AppUtils.unscramble("nrlkkbwlocacat_e"));
                    op_e.putParam(AppUtils.unscramble("inseocnt_c"), AppUtils.unscramble("true"));
                    Reporter.Defaults.flush(op_e, false, 3);
                }
                viewModel.disconnected = false;
                Logger2.INSTANCE.debug(AppUtils.unscramble("NrneeogMtaokiwwhelCVde"), AppUtils.unscramble("rswoieifeNka sst aFleAiatlteben=vursqrlo"));
                networkOnline = true;
            }

            @Override
            public final void onLost(Network network) {
                Logger2.INSTANCE.error(AppUtils.unscramble("NrneeogMtaokiwwhelCVde"), AppUtils.unscramble("rswottroeketsouLnqe N"));
                // Losses are reported on every call, with no first-call filter like the one in
                // onAvailable.
                NetworkStateViewModel.this.connectionState.postValue(Boolean.FALSE);
                EventBus bus = EventBus.INSTANCE;
                EventBus.postRequest(new LiveRoomFlagEvent(16385, Boolean.FALSE));
                networkOnline = false;
                EventBuilder op_e = new EventBuilder(AppUtils.unscramble("nrlkkbwlocacat_e"));
                op_e.putParam(AppUtils.unscramble("inseocnt_c"), AppUtils.unscramble("fasel"));
                Reporter.Defaults.flush(op_e, false, 3);
            }
        };
        
        this.networkCallback = networkCallback;
        // Registration has to come after the field is assigned, because updateNetworkCallback
        // reads networkCallback.
        updateNetworkCallback(true);
    }

    @Override
    public final void onCleared() {
        updateNetworkCallback(false);
    }

    /**
     * true registers the callback through requestNetwork; false unregisters it. Any exception is
     * logged and not propagated. This includes unregistering a callback that is not registered,
     * which ConnectivityManager rejects.
     */
    public final void updateNetworkCallback(boolean isErrorListent) {
        try {
            Context context = AppHolder.appContext;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
            if (isErrorListent) {
                connectivityManager.requestNetwork(new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), networkCallback);
            } else {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("NrneeogMtaokiwwhelCVde");
            StringBuilder stringBuilder = new StringBuilder();
            MapAppender.append("rswe:eorqtot uree Nkrr", stringBuilder, e, logger, tag);
        }
    }
    /**
     * Shared by all instances and readable without a view model. It starts true and is written by
     * both callbacks.
     */
    public static boolean networkOnline = true;
}
