package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.util3.AppUtils;

import java.util.Map;

/**
 * Map of image names to their drawable resource IDs, used by EmojiImageGetter.
 */
public final class EmojiIconTable {

    /** icon id -> drawable resource ID */
    public static final Map<String, Integer> icons = MapsKt.mapOf(
            new Pair<>(
                    AppUtils.unscramble("iion_cc"),
                    R.mipmap.n9p));
}
