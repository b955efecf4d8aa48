package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.chat.compose.ChatUtils;
import app.live.audit2.WebDialogHolder;
import app.main.home.ui.entry.SplashActivity;
import app.main.home.ui.entry.WebPayActivity;
import app.bridge7.JsBridge;
import app.jsbridge.command.CloseWebCommand;
import app.jsbridge.command.GetUserInfoCommand;
import app.jsbridge.command.OpenUrlCommand;
import app.util3.AppUtils;
import com.normetra.app.live.internal.activity.login.ComInfoJsImp;
import com.normetra.app.live.lib_commons.jsb.CommonWebActivity;
import com.normetra.app.live.lib_commons.model.web.CommonWebUrlKt;
import app.jsbridge.handlers.ClipboardHandler;
import app.jsbridge.handlers.NetRequest;
import app.logging3.SessionInfo;
import app.network4.NetworkHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web pages: each web screen loads the address that its starter gives, a page that the backend stand-in
 * serves; a page's call into the app reaches the bridge method it names. A web view runs no script here: the test hands
 * over a page's call as the web view would (the bridge's JavascriptInterface method, or the value of the script that
 * the app evaluates), and reads the app's answer from the script the app sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebTest.LoadingWebView.class)
public class WebTest {
    /** The host's web view, which keeps every address that the app has it load (pages and the scripts sent to them). */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        final List<String> loads = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            loads.add(url);
            super.loadUrl(url, headers);
        }
    }

    static List<String> loads(WebView view) {
        return ((LoadingWebView) Shadow.extract(view)).loads;
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    @Test
    @Config(instrumentedPackages = "fresh.webTest.eachWebScreenLoadsThePageItsStarterGives")
    public void eachWebScreenLoadsThePageItsStarterGives() throws Exception {
        AppDriver d = new AppDriver();
        FragmentActivity top = WebTest.start(d, "5550391");
        String host = AppDriver.backend.url();

        // The help page (the trader list's and the checkout's help), in the web page screen, as their starters open it.
        WebPayActivity.Launcher.start(top, WebPayActivity.PAGE_URL, false);
        WebPayActivity pay = d.waitFor(WebPayActivity.class, 20);
        d.run(500);
        String help = loads(webViewIn(pay.getWindow().getDecorView())).get(0);
        assertTrue(help, help.startsWith(host + "/page?name=page_url&"));
        assertTrue(page(help).contains(AppUtils.unscramble("DgitnsaJ")));

        // A web dialog (the PK record button's page) over the screen on top.
        ((WebDialogHolder) ChatUtils.getJointService(WebDialogHolder.class)).openUrl(pay, CommonWebUrlKt.getHOST_LIVE_PK_RECORD_URL());
        d.run(300);
        app.feed.WebDialogController dialogs = (app.feed.WebDialogController) ChatUtils.getJointService(WebDialogHolder.class);
        assertTrue(dialogs.isShowing());
        String record = loads(dialogs.dialog.webView).get(0);
        assertTrue(record, record.startsWith(host + "/pk_record?"));
        assertTrue(page(record).contains("User"));
        dialogs.dismiss();

        // The bridge page screen, with the address in its intent.
        pay.startActivity(new Intent(pay, CommonWebActivity.class).putExtra(AppUtils.unscramble("ulr"), host + "/task_bonus"));
        CommonWebActivity common = d.waitFor(CommonWebActivity.class, 20);
        d.run(300);
        String bonus = loads(webViewIn(common.getWindow().getDecorView())).get(0);
        assertTrue(bonus, bonus.startsWith(host + "/task_bonus"));
        assertTrue(page(bonus).contains(AppUtils.unscramble("AirnJgdeBorSddi")));
    }

    @Test
    @Config(instrumentedPackages = "fresh.webTest.aPagesCallReachesTheBridgeMethodItNames")
    public void aPagesCallReachesTheBridgeMethodItNames() throws Exception {
        AppDriver d = new AppDriver();
        FragmentActivity top = WebTest.start(d, "5550392");
        String host = AppDriver.backend.url();
        String uid = AppDriver.backend.store.currentUid();

        // The bridge page screen: its page registers with the command bridge, which loads the app's bridge script into it.
        CommonWebActivity common = bridgePage(d, top);
        WebView view = webViewIn(common.getWindow().getDecorView());
        JsBridge bridge = bridgeOf(view);
        assertTrue(Shadows.shadowOf(view).getLastEvaluatedJavascript().length() > 1000);

        // The page's requests, as its queue hands them over: the user's data; a command that no handler takes.
        String info = request(d, view, bridge, new GetUserInfoCommand(null).name(), "{}");
        assertTrue(info, info.contains(uid));
        String unknown = request(d, view, bridge, "noSuchCommand", "{}");
        assertTrue(unknown, unknown.contains("10000"));
        // Asked which methods the app answers: the bridge's own method, a command that no handler takes.
        String support = request(d, view, bridge, "isSupportMethod", "{\"" + AppUtils.unscramble("mdosthe") + "\":[\"isSupportMethod\",\"noSuchCommand\"]}");
        assertTrue(support, support.matches("(?s).*isSupportMethod\\W+1.*") && support.matches("(?s).*noSuchCommand\\W+0.*"));
        // The clipboard, as the page reads it: a copied link (an item with no text) reads as empty text, not as an error.
        d.app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newRawUri("link", Uri.parse(host + "/anchor_task")));
        String clip = request(d, view, bridge, new ClipboardHandler(d.app).name(), "{}");
        assertTrue(clip, clip.contains(AppUtils.unscramble("text")) && !clip.contains("20001"));
        // Another page of the host opens in the web page screen; closing the bridge page finishes its screen.
        request(d, view, bridge, new OpenUrlCommand(null).name(), "{\"url\":\"" + host + "/anchor_task\"}");
        WebPayActivity opened = d.waitFor(WebPayActivity.class, 20);
        d.run(300);
        assertTrue(loads(webViewIn(opened.getWindow().getDecorView())).get(0).startsWith(host + "/anchor_task"));
        // A room's link starts the room screen (LiveRoomsTest tries the room itself).
        request(d, view, bridge, new OpenUrlCommand(null).name(), "{\"url\":\"app://live/room?uid=10001\"}");
        Intent room = Shadows.shadowOf(d.app).getNextStartedActivity();
        assertEquals(app.live.call.voice.LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        request(d, view, bridge, new CloseWebCommand(null).name(), "{}");
        assertTrue(common.isFinishing());

        // The web page screen's page bridge: the user's data, a user's profile.
        WebView page = webViewIn(opened.getWindow().getDecorView());
        ComInfoJsImp pageBridge = (ComInfoJsImp) Shadows.shadowOf(page).getJavascriptInterface(AppUtils.unscramble("DgitnsaJ"));
        pageBridge.getUserInfo(4);
        d.run(200);
        List<String> sent = loads(page);
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).contains(uid));
        pageBridge.startUserInfoCard("10001");
        d.waitFor(app.home.live.ui.pages.profile.UserProfileActivity.class, 20);
        // A page's payment: a product that the server has opens the checkout for it; one that it doesn't, nothing.
        pageBridge.goPayment("no_such_product");
        d.run(1500);
        assertEquals(null, Shadows.shadowOf(d.app).peekNextStartedActivity());
        pageBridge.goPayment("coins_60");
        assertTrue(d.runUntil(() -> Shadows.shadowOf(d.app).peekNextStartedActivity() != null, 20_000));
        assertEquals(app.home.account.bind.ui.CoinCheckoutActivity.class.getName(),
                Shadows.shadowOf(d.app).getNextStartedActivity().getComponent().getClassName());

    }

    @Test
    @Config(instrumentedPackages = "fresh.webTest.aPagesGatewayCallGoesOverThePersistentSocket")
    public void aPagesGatewayCallGoesOverThePersistentSocket() throws Exception {
        AppDriver d = new AppDriver();
        FragmentActivity top = WebTest.start(d, "5550393");
        CommonWebActivity common = bridgePage(d, top);
        WebView view = webViewIn(common.getWindow().getDecorView());
        JsBridge bridge = bridgeOf(view);

        // The page's gateway call over the app's socket (route type 1): the A/B group of a key, in the control group.
        JsonObject call = new JsonObject();
        call.addProperty(AppUtils.unscramble("scierve"), "SceneService");
        call.addProperty(AppUtils.unscramble("mdehot"), "SceneService.watchSceneTrigger");
        call.addProperty(AppUtils.unscramble("rpyecTp"), 1);
        call.addProperty(AppUtils.unscramble("psUstilnerrte"), NetworkHolder.getNetwork().getWebSocketHolder().uri.toString());
        JsonObject keys = new JsonObject();
        keys.add("group_keys", JsonParser.parseString("[\"banner\"]"));
        call.add(AppUtils.unscramble("paamr"), keys);
        List<String> sent = loads(view);
        int before = sent.size();
        request(d, view, bridge, new NetRequest(new SessionInfo()).name(), call.toString());
        assertTrue(d.runUntil(() -> sent.size() > before, 20000));
        Matcher body = Pattern.compile("body\\\\\":\\\\\"([^\\\\]+)").matcher(sent.get(sent.size() - 1));
        assertTrue(sent.get(sent.size() - 1), body.find());
        String groups = new String(Base64.getDecoder().decode(body.group(1)), StandardCharsets.UTF_8);
        assertTrue(groups, groups.contains("{\"banner\":\"AB_TEST_GROUP_CONTROL\"}"));
    }

    /** The bridge page screen (the host's /task_bonus page in CommonWebActivity), its page registered with the command bridge. */
    static CommonWebActivity bridgePage(AppDriver d, FragmentActivity top) throws Exception {
        top.startActivity(new Intent(top, CommonWebActivity.class).putExtra(AppUtils.unscramble("ulr"), AppDriver.backend.url() + "/task_bonus"));
        CommonWebActivity common = d.waitFor(CommonWebActivity.class, 20);
        d.run(300);
        bridgeOf(webViewIn(common.getWindow().getDecorView())).register();
        d.run(200);
        return common;
    }

    /** The command bridge of a page's view. */
    static JsBridge bridgeOf(WebView view) {
        return (JsBridge) Shadows.shadowOf(view).getJavascriptInterface(AppUtils.unscramble("AirnJgdeBorSddi"));
    }

    /** A request of the page: the app fetches the page's queue, which holds it; the app's answer to the page. */
    static String request(AppDriver d, WebView view, JsBridge bridge, String name, String data) throws InterruptedException {
        bridge.callNative();
        d.run(100);
        List<String> sent = loads(view);
        int before = sent.size();
        Shadows.shadowOf(view).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("[{\"id\":\"w" + before + "\",\"type\":\"req\",\"name\":\"" + name + "\",\"data\":" + data + "}]");
        d.run(300);
        return sent.size() > before ? sent.get(sent.size() - 1) : "";
    }

    /**
     * The start, to the first screen after the login (a JVM that has run another test is still logged in: its start
     * goes on without the login).
     */
    static FragmentActivity start(AppDriver d, String phone) throws Exception {
        d.launch(SplashActivity.class);
        if (!app.data.UserSession.isLoggedIn()) d.loginByPhone(phone, null);
        return d.waitFor(app.home.HomeActivity.class, 60);
    }

    static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = webViewIn(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The page at the address, as a web view asks for it. */
    static String page(String address) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setRequestProperty("Accept", "text/html");
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
