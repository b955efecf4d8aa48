package com.normetra.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.home.HomeActivity;
import app.home.account.bind.ui.CoinCheckoutActivity;
import app.live.pay.status.PayStatusActivity;
import app.live.recharge.CoinRechargeDialog;
import app.main.home.ui.entry.PaySceneActivity;
import app.main.home.ui.entry.SplashActivity;
import app.main.home.ui.entry.WebPayActivity;
import app.payment.card.CardInputActivity;
import app.torraren.reward.PayLauncher;
import app.util3.AppUtils;
import com.google.gson.JsonObject;
import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import java.time.Duration;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The coin shop, as a new user reaches it after the login: the recharge window, the checkout, an order and its state. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.backend();
    }

    /** Logs in with the phone to Home and opens the recharge window from there as the gems entries do (PayLauncher, no room). */
    private static CoinRechargeDialog openRecharge(AppDriver d, String phone) throws Exception {
        d.launch(SplashActivity.class);
        d.typeCode(d.requestCode(phone));
        Activity host = d.waitFor(HomeActivity.class, 60);
        PayLauncher.startPayment(host, new PayExtraInfo(), EventScene.MeGems, null);
        PaySceneActivity scene = d.waitFor(PaySceneActivity.class, 30);
        return shownRecharge(scene);
    }

    /** The recharge window that the screen shows, once it lists the products. */
    private static CoinRechargeDialog shownRecharge(androidx.fragment.app.FragmentActivity screen) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        CoinRechargeDialog dialog = null;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            dialog = (CoinRechargeDialog) screen.getSupportFragmentManager().findFragmentByTag(AppUtils.unscramble("PatgynearmF"));
            if (dialog != null && dialog.coinData != null) return dialog;
            Thread.sleep(50);
        }
        throw new AssertionError("no products in the recharge window");
    }

    /** Picks the product at the row and the method at the row, as a user taps them, and confirms the checkout. */
    private static CoinCheckoutActivity checkout(AppDriver d, CoinRechargeDialog dialog, int product) throws Exception {
        dialog.productList.findViewHolderForAdapterPosition(product).itemView.performClick();
        dialog.payButton.performClick();
        CoinCheckoutActivity checkout = d.waitFor(CoinCheckoutActivity.class, 30);
        d.waitUntil(a -> ((CoinCheckoutActivity) a).payMethodList.getChildCount() > 0, 10);
        return checkout;
    }

    /** The order that the signed-in user made at the backend. */
    private static JsonObject userOrder() {
        return AppDriver.backend.store.orders.values().stream()
                .filter(o -> o.get("uid").getAsString().equals(AppDriver.backend.store.currentUid())).findFirst().get();
    }

    /** The order's user holds no coins: nothing was paid. */
    private static void assertNoCoinsAdded(JsonObject order) {
        JsonObject user = AppDriver.backend.store.user(order.get("uid").getAsString());
        assertFalse(user.has("coins") && user.get("coins").getAsInt() > 0);
    }

    @Test
    @Config(instrumentedPackages = "fresh.recharge.window")
    public void rechargeWindowAndCheckoutShowTheServedProductsAndMethods() throws Exception {
        AppDriver d = new AppDriver();
        CoinRechargeDialog dialog = openRecharge(d, "5550381");
        assertEquals(AppDriver.backend.store.products.size(), dialog.productAdapter.getItemCount());
        String rows = texts(dialog.productList);
        assertTrue(rows, rows.contains("[300]") && rows.contains("399"));

        CoinCheckoutActivity checkout = checkout(d, dialog, 1);
        assertEquals(dialog.getString(R.string.tq_, "300"), dialog.payButton.getText().toString());
        assertEquals("coins_300", checkout.selectedProduct.getProductId());
        assertTrue(AppDriver.texts(checkout), AppDriver.texts(checkout).contains("[Web pay]"));
        assertEquals(AppDriver.backend.store.payMethods.size(), checkout.methodAdapter.getItemCount());
    }

    @Test
    @Config(instrumentedPackages = "fresh.recharge.web")
    public void anOrderIsMadeAtTheBackendAndStaysUnpaid() throws Exception {
        AppDriver d = new AppDriver();
        CoinRechargeDialog dialog = openRecharge(d, "5550382");
        CoinCheckoutActivity checkout = checkout(d, dialog, 0);
        checkout.confirmButton.performClick();

        WebPayActivity web = d.waitFor(WebPayActivity.class, 30);
        JsonObject order = userOrder();
        assertEquals("coins_60", order.get("product_id").getAsString());
        assertEquals("web", order.get("pay_type").getAsString());
        // the pay page of the order, from the backend on this machine; a user's browser visit finds no payment service
        String url = Shadows.shadowOf(web.getCurrentFragment().getWebView()).getLastLoadedUrl();
        assertEquals(order.get("jump_url").getAsString(), url);
        assertTrue(url.startsWith(AppDriver.backend.url()));
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("not paid"));

        web.handleBack();
        d.waitFor(CoinCheckoutActivity.class, 10);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        d.waitUntil(a -> a instanceof PayStatusActivity && ((PayStatusActivity) a).statusText.getVisibility() == android.view.View.VISIBLE, 30);
        PayStatusActivity status = (PayStatusActivity) d.top();
        assertEquals(status.getString(R.string.tq0), status.statusText.getText().toString());
        assertFalse(status.getPaySucceeded());
        assertEquals(3, order.get("pay_status").getAsInt());
        assertNoCoinsAdded(order);
    }

    @Test
    @Config(instrumentedPackages = "fresh.recharge.gp")
    public void aGooglePlayOrderGoesToThePaySdksPlugInWhichAnswersUnpaid() throws Exception {
        AppDriver d = new AppDriver();
        CoinRechargeDialog dialog = openRecharge(d, "5550383");
        CoinCheckoutActivity checkout = checkout(d, dialog, 2);
        checkout.payMethodList.findViewHolderForAdapterPosition(1).itemView.performClick();
        checkout.confirmButton.performClick();

        // the order is made for Google Play and handed through the pay SDK's entry to its Google Play plug-in, whose
        // pay screen answers unpaid; the checkout says the payment failed
        String failed = checkout.getString(R.string.tk6);
        d.waitUntil(a -> failed.equals(ShadowToast.getTextOfLatestToast()), 30);
        JsonObject order = userOrder();
        assertEquals("coins_1200", order.get("product_id").getAsString());
        assertEquals("gp", order.get("pay_type").getAsString());
        assertFalse(order.has("jump_url"));
        assertEquals(1, order.get("pay_status").getAsInt());
        assertTrue(d.top() instanceof CoinCheckoutActivity);
        assertNoCoinsAdded(order);
        // a pay window closed without payment (the pay status screen's and the result dialog's call) closes the order
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) ->
                kotlinx.coroutines.flow.FlowKt.firstOrNull(app.network3.RemoteServiceFactory.create(app.live.api.OrderApi.class,
                        true, true).notifyUnpaidClose(), c));
        assertEquals(3, order.get("pay_status").getAsInt());
    }

    /**
     * An order of the pay SDK's own channel (its "mtp" type, which the backend's method list offers): it carries no pay
     * page, so the checkout hands it to the SDK's handler, which asks the backend for the pay config and opens the SDK's
     * result screen; the backend takes no payment there, the screen says that the order is not paid, and the checkout
     * that the payment failed.
     */
    @Test
    @Config(instrumentedPackages = "fresh.recharge.sdkorder")
    public void anOrderOfThePaySdksChannelEndsOnItsResultScreenUnpaid() throws Exception {
        AppDriver d = new AppDriver();
        CoinRechargeDialog dialog = openRecharge(d, "5550385");
        CoinCheckoutActivity checkout = checkout(d, dialog, 0);
        checkout.payMethodList.findViewHolderForAdapterPosition(2).itemView.performClick();
        checkout.confirmButton.performClick();

        app.ui.transresult.TranResultActivity result = d.waitFor(app.ui.transresult.TranResultActivity.class, 30);
        d.waitUntil(a -> a == result && result.dialog != null, 30);
        JsonObject order = userOrder();
        assertEquals("mtp", order.get("pay_type").getAsString());
        assertFalse(order.has("jump_url"));
        assertTrue(result.dialog.mContent, result.dialog.mContent.contains(order.get("m_order_id").getAsString() + " is not paid"));
        assertTrue(result.dialog.dialog.isShowing());
        assertEquals(3, order.get("pay_status").getAsInt());
        assertNoCoinsAdded(order);

        // the user closes the message and goes back: the screen hands the failure to the checkout, which says the payment failed
        result.dialog.dialog.findViewById(R.id.khr).performClick();
        result.onBackPressed();
        String failed = checkout.getString(R.string.tk6);
        d.waitUntil(a -> a == checkout && failed.equals(ShadowToast.getTextOfLatestToast()), 30);
    }

    @Test
    @Config(instrumentedPackages = "fresh.recharge.me")
    public void theMeTabsGemsHeaderOpensTheRechargeWindow() throws Exception {
        AppDriver d = new AppDriver();
        d.launch(SplashActivity.class);
        d.typeCode(d.requestCode("5550384"));
        HomeActivity home = d.waitFor(HomeActivity.class, 60);
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.home_tabs);
        tabs.getTabAt(app.live.tabs.MainTabController.indexOfTab(app.util3.TabType.Me)).view.performClick();
        d.waitUntil(a -> meTab(home) != null && meTab(home).getDashPanel().getValue() != null, 20);
        d.run(900); // the header's listener drops a tap within 800 ms of the last one (by the app's clock, which runs as the looper does)
        meTab(home).getDashPanel().getValue().performClick();

        CoinRechargeDialog dialog = shownRecharge(home);
        assertEquals(EventScene.MeGems, dialog.getScene());
        assertEquals(AppDriver.backend.store.products.size(), dialog.productAdapter.getItemCount());
    }

    private static app.live.feature.MeFragment meTab(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.live.feature.MeFragment && f.isResumed()) return (app.live.feature.MeFragment) f;
        }
        return null;
    }

    /**
     * The pay SDK starts with the application, with its Google Play plug-in and the pay modules that the manifest's startup
     * provider registers, each with its channel; its screens then stay open, and its card and email forms refuse an empty field as the user types;
     * its event report reaches the backend.
     */
    @Test
    @Config(instrumentedPackages = "fresh.recharge.sdk")
    public void thePaySdkStartsWithItsModulesAndItsFormsRefuseAnEmptyField() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication(), app.payment.SdkManager.application);
        new AppDriver();
        java.util.Set<String> modules = new java.util.HashSet<>();
        for (Object m : app.payment.SdkManager.getHandlers()) {
            modules.add(m.getClass().getSimpleName());
            assertFalse(((app.pay5.BaseRegistry) m).entries.isEmpty());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("GPlayConfig", "WebTranRegistration", "MtpTypeRegistrar")), modules);

        // the pay SDK's own screens (on app.ui4.BaseActivity) stay open now that it has its plug-in
        com.base.paysdk.pay.model.PayOrder payOrder = new com.base.paysdk.pay.model.PayOrder();
        payOrder.setOrderId("P1");
        Intent forPayment = new Intent(RuntimeEnvironment.getApplication(), payment.ui.PaymentActivity.class)
                .putExtra(AppUtils.unscramble("pdOyrrae"), payOrder).putExtra(AppUtils.unscramble("rsetqdoeeCu"), 152);
        assertFalse(Robolectric.buildActivity(payment.ui.PaymentActivity.class, forPayment).setup().get().isFinishing());

        Intent forCard = new Intent(RuntimeEnvironment.getApplication(), CardInputActivity.class)
                .putExtra(AppUtils.unscramble("odIdr"), "P1").putExtra(AppUtils.unscramble("anciot"), 2);
        CardInputActivity card = Robolectric.buildActivity(CardInputActivity.class, forCard).setup().get();
        assertFalse(card.isFinishing());
        card.cardNumberView.setText("4111111111111111");
        card.expiryMonthField.setText("12");
        card.expiryYearField.setText("30");
        card.cvvField.setText("123");
        card.holderNameField.setText("");
        assertFalse(card.submitButton.isEnabled());
        card.holderNameField.setText("Ana Lima");
        assertTrue(card.submitButton.isEnabled());

        pay.email.EmailPayActivity email = Robolectric.buildActivity(pay.email.EmailPayActivity.class).setup().get();
        email.emailLayout.getEditText().setText("ana@example.com");
        email.payerLayout.getEditText().setText(" ");
        assertFalse(email.submitButton.isEnabled());
        email.payerLayout.getEditText().setText("Ana Lima");
        assertTrue(email.submitButton.isEnabled());

        // the SDK reports the first screen it sees to its log call, which the backend on this machine takes
        long end = System.currentTimeMillis() + 20_000;
        while (AppDriver.backend.store.payReports.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50);
        assertFalse(AppDriver.backend.store.payReports.isEmpty());
    }

    /** A payment asked from a screen that has closed answers unpaid at once, so the gift sender that waits on it goes on. */
    @Test
    public void aPaymentAskedFromAClosedScreenAnswersUnpaid() {
        Activity closed = Robolectric.buildActivity(Activity.class).setup().get();
        closed.finish();
        Object paid = PayLauncher.awaitPayment(closed, EventScene.MeGems, "", new PayExtraInfo(), new kotlin.coroutines.Continuation<Boolean>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        assertEquals(Boolean.FALSE, paid);
    }

    /** Balances show in thousands and millions cut at the hundredth, as the recharge window and the game tab show them. */
    @Test
    public void largeBalancesKeepTheirHundredths() {
        assertEquals("1.15M", app.storage.UiUtils.formatLargeNumber(1_150_000L));
        assertEquals("1.15K", app.storage.UiUtils.formatLargeNumber(1_150L));
    }

    static String texts(android.view.View root) {
        StringBuilder out = new StringBuilder();
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(root);
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof TextView) out.append('[').append(((TextView) v).getText()).append(']');
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return out.toString();
    }
}
