/*
 * Declares the app's persisted toggle flags as static ToggleFlag instances. Each one reads its
 * stored value from KvStore when FeatureFlags is first loaded, because the ToggleFlag constructor
 * calls isEnabled.
 */
package app.monitor;

import app.util3.AppUtils;

public final class FeatureFlags {
    public static final ToggleFlag flagA = new ToggleFlag(AppUtils.unscramble("kptrec_ioes_kyne"));
    public static final ToggleFlag flagB = new ToggleFlag(AppUtils.unscramble("kpo_a_bmenmets_goeotsye"));
    public static final ToggleFlag flagC = new ToggleFlag(AppUtils.unscramble("kpaoy_r_cdbegneknou"));
    public static final ToggleFlag flagD = new ToggleFlag(AppUtils.unscramble("kpo_enok_tomestta_by"));
    public static final ToggleFlag flagE = new ToggleFlag(AppUtils.unscramble("kpo_osotnt_thebreayc_kanm_o"));
    public static final ToggleFlag flagF = new ToggleFlag(AppUtils.unscramble("klte_fc_fsfiyeget_"));
    public static final ToggleFlag flagG = new ToggleFlag(AppUtils.unscramble("kraoyst_tsle_naelto"));
    public static final ToggleFlag flagH = new ToggleFlag(AppUtils.unscramble("kip_tvaey_ady_boeyetur"));
    public static final ToggleFlag flagI = new ToggleFlag(AppUtils.unscramble("kiecym_epk_"));

    /** The room toolbox's items, each marked seen when clicked (MenuClickHandler): the open/close item's is flagF (ToggleIconUpdater). */
    public static final ToggleFlag toggleClick = flagF;
    /**
     * toggleClick is the same object as flagF, so disabling either one shows through both. From
     * here on the toolbox keys are plain strings used directly as KvStore keys. Renaming one
     * leaves any value stored under the old key unread.
     */
    public static final ToggleFlag newItemClick = new ToggleFlag("toolbox_new_item");
    public static final ToggleFlag taskClick = new ToggleFlag("toolbox_task");
    public static final ToggleFlag webClick = new ToggleFlag("toolbox_web");
    public static final ToggleFlag syncClick = new ToggleFlag("toolbox_sync");
    public static final ToggleFlag confirmClick = new ToggleFlag("toolbox_confirm");
}
