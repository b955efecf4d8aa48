/*
 * Sets up the live gateway connection. connect reads endpoints from a StringProvider found through
 * the service locator and initializes the Gateway with a SessionConfig built from them. It then
 * registers a listener on the network's web socket URI. Each connection event that listener
 * receives is logged and turned into a coroutine that emits a fresh DeviceInfoUtils on the shared
 * event flow.
 */
package app.config;

import android.app.Application;
import android.content.Context;

import app.chat.compose.ChatUtils;
import app.engine.DeviceInfoUtils;
import app.errors2.ReportConfig;
import app.events6.EmitValueCoroutine;
import app.events6.EventChannel;
import app.events6.EventFlow;
import app.events6.EventHub;
import app.gateway.Gateway;
import app.invoke.Invoker;
import app.live.util.StringProvider;
import app.model5.ConnectEvent;
import app.model5.Configurator;
import app.model5.Dispatcher;
import app.network4.NetworkHolder;
import app.session3.SessionConfig;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.lib.ralratia.RalraTia;

import java.util.List;

import coroutines.CoroutineLauncher;

public final class LiveConnector {
    public static void connect(Context context, boolean z) {
        StringProvider config = RalraTia.ServiceLocator.getService(StringProvider.class);
        // With no StringProvider registered, the method returns before the gateway is initialized
        // or any listener is registered.
        if (config == null) {
            return;
        }
        Gateway gateway = ChatUtils.getJointService(Gateway.class);

        String baseUrl = config.getTitle();
        String websocketUrl = config.getLabel();
        BaseMessage baseMessage = BaseMessage.INSTANCE;
        // Dispatchers handed to the session, in this order: LiveRequestHandler's shared instance
        // first, then a new Invoker.
        List mutableListOf = kotlin.collections.CollectionsKt.mutableListOf(new Dispatcher[]{LiveRequestHandler.instance, new Invoker()});
        ReportConfig sessionConfig = new ReportConfig();
        sessionConfig.setMaxRetries(1);
        Context context2 = app.live.dispatch.ConfigHolderKt.appContext;
        // The application comes from the holder's appContext, and a null holder passes null
        // through. getTitle supplies the base URL, getLabel the web socket URL, and the report
        // config allows one retry.
        gateway.initialize((Application) (context2 == null ? null : context2), new SessionConfig(baseMessage, z, mutableListOf, websocketUrl, baseUrl, sessionConfig)
        );

        gateway.register(
                NetworkHolder.getNetwork().getWebSocketHolder().uri.toString(),
                new Configurator() {
                    @Override
                    public final void configure(ConnectEvent event) {
                        Logger2.INSTANCE.debug(
                                AppUtils.unscramble("nrataenorewMgk"),
                                AppUtils.unscramble("s tae t=") + event.name()
                        );

                        DeviceInfoUtils authQuery = new DeviceInfoUtils();
                        EventChannel defaultChannel = EventHub.eventFlow;
                        EmitValueCoroutine coroutine = new EmitValueCoroutine(defaultChannel,
                                authQuery, null);
                        CoroutineLauncher.launch(EventFlow.scope, null, null, coroutine, 3);
                    }
                }
        );
    }

}
