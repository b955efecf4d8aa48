/*
 * Looks up an object for a class through the RalraTia registry under one fixed provider name. It
 * first reuses an instance from the soft instance map; otherwise it creates one from the
 * registered implementation class with newInstance and stores it there. Any Throwable, including a
 * class without an accessible no-argument constructor, yields null.
 */
package app.identity;

import com.normetra.lib.ralratia.RalraTia;

import app.util3.AppUtils;

public final class InstanceProvider {

    public static Object getOrCreate(Class clazz) {
        String provider = AppUtils.unscramble("__taaifp_tn_eojdlpu");

        Object instance;
        try {
            RalraTia ralraTia = RalraTia.getInstance();
            instance = ralraTia.getSoftRouterInstanceMap().get(clazz, provider);
            if (instance == null) {
                Class implClass = (Class) ralraTia.getRoutersMap().get(clazz, provider);

                if (implClass != null) {
                    instance = implClass.newInstance();
                } else {
                    instance = null;
                }

                if (instance != null) {
                    ralraTia.getSoftRouterInstanceMap().put(clazz, provider, instance);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            instance = null;
        }

        return instance != null ? instance : null;
    }

}
