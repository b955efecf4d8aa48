/*
 * Looks up a class and a static method on it by name through reflection, and calls that method
 * with a Context. It then reads a String and a Boolean from the returned object through two
 * no-argument getters and returns both as a Pair. The class also holds a shared logger that is
 * built when the class loads.
 */
package app.referrer.probe;

import Hashing.ListAppender;

import android.content.Context;
import android.util.Pair;

import app.util3.AppUtils;

import app.client.ClientBuilder;
import app.client.Logger;

import app.context.AppContextHolder;

import java.lang.reflect.Method;

/**
 * Reads a string and a flag by reflection.
 */
public final class ReferrerProbe {

    public static final Logger LOADED;

    static {
        ClientBuilder builder = AppContextHolder.clientBuilder();
        // LOADED is created once, during class initialization, from the shared ClientBuilder held
        // by AppContextHolder.
        LOADED = ListAppender.create(builder, builder, AppUtils.unscramble("Tekracr"), AppUtils.unscramble("HiutewUlai"));
    }

    /**
     * @throws Exception if any reflective step fails or returns null
     */
    public static Pair<String, Boolean> readReferrer(Context ctx) throws Exception {
        try {
            Class<?> infoClass = Class.forName(AppUtils.unscramble("cu.adfAtgime.eeenehmiriC.stvdas.Iwnsoildi.trdnhii"));
            Method infoMethod = infoClass.getMethod(AppUtils.unscramble("gvsdergotIdIefninAit"), Context.class);

            // The method is invoked with a null receiver, so it must be static; a null result ends
            // the read at once.
            Object info = infoMethod.invoke(null, ctx);
            if (info == null) throw new Exception();

            Method valueGetter = info.getClass().getMethod(AppUtils.unscramble("geIdt"));
            String value = (String) valueGetter.invoke(info);
            if (value == null) throw new Exception();
            Method flagGetter = info.getClass().getMethod(AppUtils.unscramble("iirnbLdilmcatgskinaTEdAe"));
            Boolean flag = (Boolean) flagGetter.invoke(info);
            if (flag == null) throw new Exception();

            return Pair.create(value, flag);
        } catch (Throwable e) {
            // Every failure ends up here and is rethrown as a plain Exception with a fixed
            // message. That includes the explicit null checks above, a missing class or method,
            // and a failed cast. The original cause is not attached.
            throw new Exception(AppUtils.unscramble("Ctr evsIon e  Cos ilrntH t ti eHrmgrbaeudnNnvtoie .iwi gcS qr airdMsenegnirdreuhnyAoeiinie rr v ,oaDwui"));
        }
    }
}
