package com.normetra.app.live;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.chat.compose.ChatUtils;
import app.config18.ServerConfig;
import app.payment.SdkManager;
import backend.BackendServer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of the start (the README's start command and StartTest): the backend stand-in on this machine, the
 * application that Robolectric creates, and a user's part: each screen that the program starts is brought up as the
 * system would bring it up, the main looper runs while the program's background work answers, and taps and typing go
 * to the views a user would touch.
 * A test that starts the program runs in a Robolectric sandbox of its own, as a process of its own: the app's singletons
 * (the IM init gate, the registry, the session holders) would otherwise carry one test's half-done start into the next.
 * A Config that names a package of its own gives it one: {@code @Config(instrumentedPackages = "fresh.<the test's name>")}.
 */
public final class AppDriver {
    public static BackendServer backend;
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    boolean print;

    /**
     * Starts the backend stand-in once for this JVM and points the app at it (before the application is created): its
     * address, and the public key of its RPC gateway.
     */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
            backend = BackendServer.start(0);
            System.setProperty("app.server.url", backend.url());
            System.setProperty("app.rpc.key", backend.rpcKey());
        }
        return backend;
    }

    private long clock = System.currentTimeMillis();

    /** Runs the main looper, with its clock moved on as far as real time has gone (delayed work falls due as on a device). */
    void idle() {
        long now = System.currentTimeMillis();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
    }

    /** Lets the program run (idle) until done holds, for ms at the most; whether it held. */
    public boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) return false;
            idle();
            Thread.sleep(20);
        }
        return true;
    }

    /** Lets the program run for ms: the main looper's delayed work comes due, the backend answers. */
    public void run(long ms) throws InterruptedException {
        runUntil(() -> false, ms);
    }

    /** Lets the program run until done holds; an AssertionError after 20 s. */
    public void await(BooleanSupplier done) throws InterruptedException {
        if (!runUntil(done, 20_000)) throw new AssertionError("timed out");
    }

    public AppDriver() {
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // A device always has an ANDROID_ID (the host's emulated settings start without one).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b7c9e1a3d4b60");
        // The system starts the content providers that the manifest declares with the process (Robolectric leaves them).
        try {
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (android.content.pm.ProviderInfo p : info.providers) {
                    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class),
                            p.authority);
                }
            }
            // There they start before the application's onCreate, which starts the pay SDK with the modules that
            // androidx.startup registered; here they come after it, so that start runs again with them in.
            SdkManager.init(app, new ServerConfig(), ChatUtils.getJointService(panel.ChatPanel.class).getChannelCode());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen on top: the last one started that is not finishing. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return open(new Intent(app, cls).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), cls);
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        Activity below = top();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        if (below != null && below != c.get()) {
            try {
                screens.get(screens.indexOf(controllerOf(below))).pause().stop();
            } catch (RuntimeException e) {
                // a screen that throws while it is hidden stays as it is
            }
        }
        if (print) System.out.println("SCREEN " + cls.getName() + " | " + texts(c.get()));
        return c.get();
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : screens) if (c.get() == a) return c;
        return null;
    }

    /** Runs the main looper and brings up each screen the program starts, until the top screen is one the test waits for. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls, long seconds) throws Exception {
        return (T) waitUntil(a -> cls.isInstance(a), seconds);
    }

    public Activity waitUntil(Predicate<Activity> done, long seconds) throws Exception {
        return waitUntil(done, seconds, true);
    }

    /** As waitUntil; when the time is up, the top screen, or an AssertionError if required. */
    Activity waitUntil(Predicate<Activity> done, long seconds, boolean required) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                open(next, cls);
                continue;
            }
            finishGone();
            Activity top = top();
            if (top != null && done.test(top)) return top;
            Thread.sleep(50);
        }
        if (!required) return top();
        throw new AssertionError("waited " + seconds + " s; top screen: " + (top() == null ? "none" : top().getClass().getName()
                + " | " + texts(top())));
    }

    /** Screens that finished leave; the one below comes back to the front. */
    private void finishGone() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = screens.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // closing is not checked
                }
                screens.remove(i);
                Activity top = top();
                if (top != null) {
                    try { // a screen started for a result hands it to the one below, as the system does
                        Shadows.shadowOf(top).receiveResult(c.get().getIntent(), Shadows.shadowOf(c.get()).getResultCode(),
                                Shadows.shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException e) {
                        // it was not started for a result
                    }
                    try {
                        controllerOf(top).restart().resume(); // a stopped screen restarts (start alone leaves it marked stopped)
                    } catch (RuntimeException e) {
                        // already in front
                    }
                    if (print) System.out.println("SCREEN " + top.getClass().getName() + " (back) | " + texts(top));
                }
            }
        }
    }

    /** A user's tap on the view with this id in the top screen. */
    public void tap(int id) {
        View v = top().findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " in " + top().getClass().getName());
        v.performClick();
        idle();
    }

    /**
     * A user's touch on the view with this id in the top screen, given to the window at the view's centre (the caller
     * checks that it did what the view does): an AssertionError when the view has no size or lies off the screen.
     */
    public void touch(int id) {
        touch(top().findViewById(id));
    }

    public void touch(View v) {
        if (v == null || !v.isShown()) throw new AssertionError("not shown: " + v);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String where = v + " at " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight() + " in " + root.getWidth()
                + "x" + root.getHeight();
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("0 px: " + where);
        if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
            throw new AssertionError("off the screen: " + where);
        }
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Typing into the field with this id (or the first text field inside it). */
    public void type(int id, String text) {
        View v = top().findViewById(id);
        ArrayDeque<View> q = new ArrayDeque<>();
        q.add(v);
        while (!q.isEmpty() && !(q.peek() instanceof android.widget.EditText) && q.peek() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) q.poll();
            for (int i = 0; i < g.getChildCount(); i++) q.add(g.getChildAt(i));
        }
        ((TextView) (q.isEmpty() ? v : q.peek())).setText(text);
        idle();
    }

    /**
     * The phone login's first half, as a user makes it from the login screen: the consent box, the phone option, the
     * number; it returns the code that the SMS brought (the backend's outbox: the user's phone).
     */
    public String requestCode(String phone) throws Exception {
        app.login.phone.LoginActivity login = waitFor(app.login.phone.LoginActivity.class, 60);
        // the consent box, ticked unless it already is (its icon shows which)
        if (!login.getPasswordShown()) tap(R.id.kr1);
        tap(R.id.i9r);
        waitFor(app.login.phone.PhoneLoginActivity.class, 10);
        type(R.id.i91, phone);
        tap(R.id.i9y);
        waitFor(app.verify.VerifyCodeActivity.class, 20);
        long end = System.currentTimeMillis() + 20_000;
        String sms = null;
        while (sms == null && System.currentTimeMillis() < end) {
            idle();
            sms = backend.store.lastCode(phone);
            Thread.sleep(50);
        }
        return sms;
    }

    /** The second half: the code typed into the code screen, whose sixth digit sends it. */
    public void typeCode(String code) {
        if (print) System.out.println("TYPE code " + code);
        type(R.id.jow, code);
    }

    /** The whole phone login: the code that the SMS brought, or a given one instead. */
    public void loginByPhone(String phone, String code) throws Exception {
        String sms = requestCode(phone);
        typeCode(code != null ? code : sms);
    }

    /** A request to the backend as another device's user (that user's own session), as its app makes it. */
    public static void as(String uid, String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write((form + "&token=" + backend.store.session(uid)).getBytes("UTF-8"));
        c.getInputStream().close();
    }

    /** The texts that the screen shows, in the order of its views. */
    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The texts that the views under root show. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        ArrayDeque<View> q = new ArrayDeque<>();
        q.add(root);
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.length() > 0) out.append('[').append(t).append(']');
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) q.add(g.getChildAt(i));
            }
        }
        return out.toString();
    }
}
