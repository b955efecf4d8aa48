/*
 * Backend stand-in. The app's server, which app.api.ServiceType names through the system property app.server.url, can't
 * be had here, so this small HTTP and websocket server on this machine (OkHttp's MockWebServer underneath) answers the
 * calls that the app's clients make, in the wire form they read: {"status":1,"msg":"","data":...} for a success, another
 * status with the reason in msg for a refusal. Each call is a route of one area's *Routes file; a route builds its answer
 * from the request and from what earlier requests left in the Store (a login gives a session for the phone or device
 * given, what the app posts is kept and read back); lists that nothing filled are empty, or come from data.json (a few
 * users and live rooms). A call that no route answers gets HTTP 404 and is logged, so the app takes its error path.
 * Start: BackendServer.start(port) (0: any free port), or `java backend.BackendServer [PORT]`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.WebSocketListener;

public final class BackendServer {

    /** One call's handler: the data of the answer, or an ApiError. */
    public interface Route {
        Object answer(Call call) throws ApiError;
    }

    /** One area's calls (accounts, home lists, ...), put into the table as the server starts. */
    public interface Routes {
        void register(BackendServer server);
    }

    /** A websocket path's handler: the listener of one client's socket. */
    public interface Socket {
        WebSocketListener open(Call call);
    }

    /** A refused call: its status and reason, as the app reads them. */
    public static final class ApiError extends Exception {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer that goes out as it is, not in the envelope (a client that reads a bare list). */
    public static final class Raw {
        final JsonElement body;

        public Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** An answer that goes out as a web page (a page that the app opens in its web view). */
    public static final class Html {
        final String body;

        public Html(String body) {
            this.body = body;
        }
    }

    /** This server's areas (each server its own: an area keeps what it registers, the RPC gateway its methods). */
    final Routes[] areas = {new AccountRoutes(), new ConfigRoutes(), new HomeRoutes(), new LiveRoutes(), new CallRoutes(), new WebRoutes(), new GameRoutes(), new RpcRoutes(), new DeviceRoutes(), new PayRoutes(), new PeopleRoutes(), new GiftRoutes(), new GroupRoutes()};

    /** This server's area of the type (the RPC gateway, the live rooms' PKs). */
    <T extends Routes> T area(Class<T> type) {
        for (Routes area : areas) {
            if (type.isInstance(area)) return type.cast(area);
        }
        throw new IllegalStateException("no " + type.getSimpleName());
    }

    public final Store store;
    public final Gson gson = new GsonBuilder().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Socket> sockets = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();

    private BackendServer(Store store) {
        this.store = store;
        for (Routes area : areas) area.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void socket(String path, Socket socket) {
        sockets.put(path, socket);
    }

    /** Starts on this machine's loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(Store.load());
        backend.server.setDispatcher(backend.new Answerer());
        backend.server.start(InetAddress.getLoopbackAddress(), port);
        return backend;
    }

    /** The base URL that the app takes as app.server.url. */
    public String url() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** The public key of the RPC gateway's key exchange (RpcRoutes), which the app takes as app.rpc.key. */
    public String rpcKey() {
        return RpcRoutes.publicKey();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private final class Answerer extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            Call call = new Call(request, store, gson);
            if (Boolean.getBoolean("backend.log")) System.out.println("backend: " + request.getMethod() + " /" + call.path + " " + call.params);
            Socket socket = sockets.get(call.path);
            if (socket != null && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return new MockResponse().withWebSocketUpgrade(socket.open(call));
            }
            Route route = routes.get(call.path);
            if (route == null) {
                System.out.println("backend: no route for " + request.getMethod() + " /" + call.path);
                return json(404, envelope(404, "no such call: " + call.path, null));
            }
            try {
                Object data = route.answer(call);
                // an answer in another wire form (the RPC gateway's) goes out as its route made it
                if (data instanceof MockResponse) return (MockResponse) data;
                if (data instanceof Html) {
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(((Html) data).body);
                }
                if (data instanceof Raw) {
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(((Raw) data).body.toString());
                }
                return json(200, envelope(1, "", data));
            } catch (ApiError e) {
                return json(200, envelope(e.status, e.getMessage(), null));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                return json(500, envelope(500, String.valueOf(e), null));
            }
        }
    }

    private JsonObject envelope(int status, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", msg);
        // the A/B test group of the answer: the app's ApiResult reads it; this server runs no tests
        body.addProperty("abtag", "");
        JsonElement tree = data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
        if (!tree.isJsonNull()) body.add("data", tree);
        return body;
    }

    private MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: serving " + backend.url());
        Thread.currentThread().join();
    }
}
