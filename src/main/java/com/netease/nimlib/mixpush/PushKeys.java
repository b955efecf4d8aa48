/*
 * Holds one static set of reserved payload keys, filled once at class load with unscramble("nmi").
 */
package com.netease.nimlib.mixpush;

import java.util.HashSet;

import static app.util3.AppUtils.unscramble;

public class PushKeys {

    private final static HashSet<String> KEYS = new HashSet<>();

    static{
        KEYS.add(unscramble("nmi"));
    }

    public static HashSet<String> getKeys(){
        return KEYS;
    }

}
