package com.normetra.app.live.lib_commons.model;

import app.imageload.FieldPrinter;


import app.logging.AppLogger;

import app.imageload.GlideOptionsFactory;

import kotlin.Lazy;

/**
 * Common Constant
 */
public final class CommonConstantsKt {
    /**
     * Fans club rule path
     */
    private static final String FANS_CLUB_RULE_PATH = "member-group-faq";

    /**
     * Fans club rule address
     */
    private static final String FANS_CLUE_RULE_URL;

    /**
     * @return Fans club rule address
     */
    public static final String getFANS_CLUE_RULE_URL() {
        return FANS_CLUE_RULE_URL;
    }

    /**
     * SuperWin Room Rule Configuration Address
     */
    private static final String SUPER_WIN_ROOM_RULE_URL;

    /**
     * @return SuperWin Room Rule Configuration Address
     */
    public static final String getSUPER_WIN_ROOM_RULE_URL() {
        return SUPER_WIN_ROOM_RULE_URL;
    }

    /**
     * SuperWin List Rule Configuration Address
     */
    private static final String SUPER_WIN_GAME_LIST_RULE_URL;

    /**
     * @return SuperWin List Rule Configuration Address
     */
    public static final String getSUPER_WIN_GAME_LIST_RULE_URL() {
        return SUPER_WIN_GAME_LIST_RULE_URL;
    }

    /**
     * Intimacy Rule Configuration Address
     */
    private static final String INTIMACY_RULE_URL;

    /**
     * @return Intimacy Rule Configuration Address
     */
    public static final String getINTIMACY_RULE_URL() {
        return INTIMACY_RULE_URL;
    }

    /**
     * Empty String
     */
    public static final String EMPTY = "";

    static {
        StringBuilder builder = new StringBuilder();
        Lazy lazyInstance = AppLogger.lazyInstance;
        FANS_CLUE_RULE_URL = GlideOptionsFactory.buildWithPrefix(builder, "");
        SUPER_WIN_ROOM_RULE_URL = GlideOptionsFactory.buildWithPrefix(new StringBuilder(),
                "/r-swl-enepiuur");
        SUPER_WIN_GAME_LIST_RULE_URL = FieldPrinter.appendDecoded("", new StringBuilder(SUPER_WIN_ROOM_RULE_URL));
        INTIMACY_RULE_URL = GlideOptionsFactory.buildWithPrefix(new StringBuilder(),
                "");
    }
}
