/*
 * Holds four insertion-ordered string-to-string maps, filled once when the class is initialized.
 * Both keys and values pass through AppUtils.unscramble, and each value literal is six characters.
 * The first four keys of extendedPackageKeys repeat the keys of primaryPackageKeys, each with a
 * different value. legacyPackageKeys and altPackageKeys each hold one entry, under the same key as
 * the fifth extended entry but with different values.
 */
package app.torraren.reward;

import app.util3.AppUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public final class AppKeyTable {
    /**
     * Four entries. Iteration follows insertion order because a LinkedHashMap is used.
     */
    public static final LinkedHashMap<String, String> primaryPackageKeys;
    /**
     * Twelve entries. The first four share keys with primaryPackageKeys.
     */
    public static final LinkedHashMap<String, String> extendedPackageKeys;
    /**
     * One entry, whose key also appears in extendedPackageKeys and altPackageKeys.
     */
    public static final LinkedHashMap<String, String> legacyPackageKeys;
    /**
     * One entry, under the same key as legacyPackageKeys but with a different value.
     */
    public static final LinkedHashMap<String, String> altPackageKeys;

    static {
        primaryPackageKeys = MapsKt.linkedMapOf(
                new Pair<>(AppUtils.unscramble("co.d.ielob.jmoorvp"), AppUtils.unscramble("6ic1cw")),
                new Pair<>(AppUtils.unscramble("co.mjoibor.opl"), AppUtils.unscramble("17w7ic")),
                new Pair<>(AppUtils.unscramble("ceteltoril...adaoam.mcdhdvcvee"), AppUtils.unscramble("fyps27")),
                new Pair<>(AppUtils.unscramble("ceteltavaardcdoo.hi..lmecm"), AppUtils.unscramble("9y73pj"))
        );

        extendedPackageKeys = MapsKt.linkedMapOf(
                new Pair<>(AppUtils.unscramble("co.d.ielob.jmoorvp"), AppUtils.unscramble("vdx22c")),
                new Pair<>(AppUtils.unscramble("co.mjoibor.opl"), AppUtils.unscramble("m9j20d")),
                new Pair<>(AppUtils.unscramble("ceteltoril...adaoam.mcdhdvcvee"), AppUtils.unscramble("ly8r8d")),
                new Pair<>(AppUtils.unscramble("ceteltavaardcdoo.hi..lmecm"), AppUtils.unscramble("is8m0u")),
                new Pair<>(AppUtils.unscramble("chiecvo.vl.d.mtea"), AppUtils.unscramble("nzoxhl")),
                new Pair<>(AppUtils.unscramble("crvmyo.eeb.sia"), AppUtils.unscramble("iahtp8")),
                new Pair<>(AppUtils.unscramble("crvd..eaee.ymosbvi"), AppUtils.unscramble("cddgfv")),
                new Pair<>(AppUtils.unscramble("mpeaaoiitdahclv.."), AppUtils.unscramble("vgz3m3")),
                new Pair<>(AppUtils.unscramble("ciueltomilt..aivoae.mclhdvcgtn"), AppUtils.unscramble("q9aqs0")),
                new Pair<>(AppUtils.unscramble("ciuelt.med.ivmohdvct.intclavoe.lga"), AppUtils.unscramble("r08nfx")),
                new Pair<>(AppUtils.unscramble("co.o.tmjecnldhovl.ciiglioatba"), AppUtils.unscramble("bsvcpg")),
                new Pair<>(AppUtils.unscramble("co.o.td.ichgmvlioicejabavlo.nletd"), AppUtils.unscramble("qp64gy"))
        );

        legacyPackageKeys = MapsKt.linkedMapOf(
                new Pair<>(AppUtils.unscramble("chiecvo.vl.d.mtea"), AppUtils.unscramble("6uc4ge"))
        );

        altPackageKeys = MapsKt.linkedMapOf(
                new Pair<>(AppUtils.unscramble("chiecvo.vl.d.mtea"), AppUtils.unscramble("2abo3w"))
        );
    }
}
