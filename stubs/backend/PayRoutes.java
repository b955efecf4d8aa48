/*
 * Part of the backend stand-in (BackendServer): the coin shop and its orders, from the pay screens' clients
 * (app.live.api.AssetsApi, UploadCheckService, OrderApi). The products and the pay methods come from the Store
 * (data.json); an order is made per request for the caller, the product and the method asked for, and kept; its state
 * is read back. No payment service is here: an order waits for payment (pay_status 1), and the web pay page that a web
 * method's order carries, served here, takes no payment and marks the order not paid (3), as the pay SDK's payment call
 * does for an order of the SDK's channel, and a pay window closed unpaid closes the caller's waiting orders so. Nothing
 * here marks an order paid (2), so no coins are added. The pay SDK's event reports, which its HTTP client sends here, are kept.
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.concurrent.atomic.AtomicLong;

final class PayRoutes implements BackendServer.Routes {
    static final int WAITING = 1;
    static final int NOT_PAID = 3;
    final AtomicLong nextOrder = new AtomicLong(1);

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("vip/products_with_pay_type", call -> {
            // pay_apps names one product when a page asks to pay for it
            String only = call.param("pay_apps");
            JsonArray products = new JsonArray();
            for (JsonElement p : store.products) {
                if (only == null || only.isEmpty() || only.equals(p.getAsJsonObject().get("product_id").getAsString())) {
                    products.add(p.deepCopy());
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("pay_methods", store.payMethods.deepCopy());
            JsonObject data = new JsonObject();
            data.add("products", products);
            data.add("pay_type_detail", detail);
            data.addProperty("pay_type_tips", store.payMethods.size() == 0 ? "No pay method is open" : "");
            return data;
        });
        BackendServer.Route order = call -> createOrder(server, call);
        server.route("vip/coin_order", order);
        server.route("vip/order", order);
        server.route("vip/query_coin_order", call -> state(order(store, call.require("order_id"))));
        server.route("vip/query_order", call -> state(order(store, call.require("order_id"))));
        // a pay window closed without payment: the caller's orders that wait for payment are closed, not paid
        server.route("vip/unpaid_close", call -> {
            String uid = call.user().get("uid").getAsString();
            synchronized (store) {
                for (JsonObject o : store.orders.values()) {
                    if (uid.equals(o.get("uid").getAsString()) && o.get("pay_status").getAsInt() == WAITING) {
                        o.addProperty("pay_status", NOT_PAID);
                    }
                }
            }
            return null;
        });
        // the caller's coin balance (CoinResult): what the user record holds, none until something adds coins
        server.route("user/access_coins", call -> {
            JsonObject user = call.user();
            int coins = user.has("coins") ? user.get("coins").getAsInt() : 0;
            JsonObject balance = new JsonObject();
            balance.addProperty("coins", coins);
            balance.addProperty("display_coins", coins);
            return balance;
        });
        // the pay SDK's event report (its EndpointConfig's log path): kept as it came
        server.route(AppUtils.unscramble("/log").substring(1), call -> {
            synchronized (store) {
                store.payReports.add(new java.util.LinkedHashMap<>(call.params));
            }
            return null;
        });
        // the pay SDK's calls for an order of its channel (the order's fields, sent sealed as the SDK seals them): its
        // pay config, a simple pay page of the order's own type; and its payment, which no service here takes
        server.route(AppUtils.unscramble("/panp/aiylpacya/e/c").substring(1), call -> {
            JsonObject o = order(store, sdkOrderId(call));
            JsonObject config = new JsonObject();
            config.addProperty("uiType", AppUtils.unscramble("seiplm"));
            config.addProperty("defaultSdkTranType", o.get("pay_type").getAsString());
            config.addProperty("defaultPMidGroup", o.get("mid").getAsString());
            return config;
        });
        server.route(AppUtils.unscramble("/pat_i/ypni/yapca_pa/gfyeog").substring(1), call -> {
            JsonObject o = order(store, sdkOrderId(call));
            synchronized (store) {
                if (o.get("pay_status").getAsInt() == WAITING) o.addProperty("pay_status", NOT_PAID);
            }
            throw new BackendServer.ApiError(NOT_PAID, "No payment service is here: order " + o.get("m_order_id").getAsString() + " is not paid.");
        });
        server.route("pay/page", call -> {
            JsonObject o = order(store, call.require("order_id"));
            synchronized (store) {
                if (o.get("pay_status").getAsInt() == WAITING) o.addProperty("pay_status", NOT_PAID);
            }
            return new BackendServer.Html("<html><body><h3>" + o.get("order_name").getAsString() + ", "
                    + o.get("unit").getAsString() + " " + o.get("pay_amount").getAsString()
                    + "</h3><p>No payment service is here: order " + o.get("m_order_id").getAsString()
                    + " is not paid.</p></body></html>");
        });
    }

    /** An order of the product for the caller, paid by the method asked for (pay_channel, the method's type). */
    private JsonObject createOrder(BackendServer server, Call call) throws BackendServer.ApiError {
        Store store = server.store;
        JsonObject user = call.user();
        JsonObject product = find(store.products, "product_id", call.require("product_id"));
        if (product == null) throw new BackendServer.ApiError(0, "no such product: " + call.param("product_id"));
        JsonObject method = find(store.payMethods, "type", call.require("pay_channel"));
        if (method == null) throw new BackendServer.ApiError(0, "no such pay method: " + call.param("pay_channel"));
        String id = "P" + System.currentTimeMillis() + "-" + nextOrder.getAndIncrement();
        JsonObject o = new JsonObject();
        o.addProperty("m_order_id", id);
        o.addProperty("uid", user.get("uid").getAsString());
        o.addProperty("mid", method.get("value").getAsString());
        o.addProperty("product_id", product.get("product_id").getAsString());
        o.addProperty("order_name", product.get("product_name").getAsString());
        o.addProperty("pay_amount", product.get("pay_amount").getAsString());
        o.addProperty("pay_amount_str", product.get("pay_amount").getAsString());
        o.addProperty("unit", product.get("unit").getAsString());
        o.addProperty("pay_type", method.get("type").getAsString());
        o.addProperty("pay_channel", method.get("type").getAsString());
        o.addProperty("channel_id", call.param("channel_id"));
        o.addProperty("phone_number", call.param("phone_number"));
        o.addProperty("nickname", user.has("nickName") ? user.get("nickName").getAsString() : "");
        o.addProperty("coins", product.get("coins").getAsInt());
        o.addProperty("display_coins", product.get("display_coins").getAsInt());
        o.addProperty("pay_status", WAITING);
        if ("web".equals(method.get("type").getAsString())) {
            // a web method's order is paid on its pay page, which this server serves
            o.addProperty("jump_url", server.url() + "/pay/page?order_id=" + id);
        }
        synchronized (store) {
            store.orders.put(id, o);
        }
        return o;
    }

    /** The order id of a pay SDK call, from the fields that the SDK sends sealed (app.network.HttpRequest.buildParams). */
    private static String sdkOrderId(Call call) throws BackendServer.ApiError {
        String sealed = app.device.AppUtils2.decryptString(call.require(AppUtils.unscramble("rstea_uqtaed")));
        return com.google.gson.JsonParser.parseString(sealed).getAsJsonObject().get(app.pay7.Constants2.orderIdKey).getAsString();
    }

    private static JsonObject order(Store store, String id) throws BackendServer.ApiError {
        synchronized (store) {
            JsonObject o = store.orders.get(id);
            if (o == null) throw new BackendServer.ApiError(0, "no such order: " + id);
            return o;
        }
    }

    /** An order's state, as CoinResult and VipOrderResultData read it. */
    private static JsonObject state(JsonObject o) {
        JsonObject s = new JsonObject();
        s.addProperty("coins", o.get("coins").getAsInt());
        s.addProperty("display_coins", o.get("display_coins").getAsInt());
        s.addProperty("pay_status", o.get("pay_status").getAsInt());
        return s;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }
}
