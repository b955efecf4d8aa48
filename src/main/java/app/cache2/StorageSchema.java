/*
 * Describes local storage for a CacheMigrator. The constructor fixes three directories: the MMKV
 * root and two folders under the app's files directory. buildTableSchemas returns three
 * CacheSchema entries, each pairing a table name with an ordered map from column name to Java
 * type. Every table and column name passes through AppUtils.unscramble on each call, so the list
 * is rebuilt every time the method runs. Within each table the columns are grouped by type in a
 * fixed order: String, then int, then long, then boolean where the table has any. The three
 * schemas hold 18, 11 and 70 columns when all names are distinct.
 */
package app.cache2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.util3.AppUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class StorageSchema extends CacheMigrator {
    /**
     * Root directory that MMKV reports when this object is built; later changes to MMKV's root are
     * not reflected here.
     */
    public final File mmkvRoot;
    /**
     * First of two folders directly under context.getFilesDir(). Its name comes from
     * AppUtils.unscramble and is resolved once, in the constructor.
     */
    public final File firstFilesSubDir;
    /**
     * Second folder under the same files directory, named the same way. File only builds a path,
     * so neither folder is created or checked here.
     */
    public final File secondFilesSubDir;

    public StorageSchema(Context context) {
        // The base class gets the application context, so the migrator keeps no reference to a
        // shorter-lived Activity or Service context the caller may pass in.
        super(context.getApplicationContext());
        // If MMKV reports a null root, new File throws NullPointerException, so construction
        // depends on MMKV having a root directory by this point.
        this.mmkvRoot = new File(MMKV.getRootDir());
        this.firstFilesSubDir = new File(context.getFilesDir(), AppUtils.unscramble("mmkv"));
        this.secondFilesSubDir = new File(context.getFilesDir(), AppUtils.unscramble("nte"));
    }

    /**
     * Builds a fresh list on each call. For each table, the typed name arrays become per-type
     * maps, which are merged in type order into one LinkedHashMap and wrapped with the table name
     * in a CacheSchema.
     */
    public final List<CacheMigrator.CacheSchema> buildTableSchemas() {
        // Shared size hint for the two three-entry long maps in tables 0 and 1; table 2 computes
        // its own hint for 12 longs. Each hint is floored at 16 by Math.max and only affects
        // initial sizing, never map contents.
        int longCapacity = MapsKt.mapCapacity(3);
        CacheMigrator.CacheSchema[] schemas = new CacheMigrator.CacheSchema[3];

        String[] stringColumnNames0 = {AppUtils.unscramble("aa_ahltn_eitnvlcinsiactnlo"), AppUtils.unscramble("etshrnnna_ec_tisa"),
                AppUtils.unscramble("etsurnnnb_es_tisa"), AppUtils.unscramble("sbu"), AppUtils.unscramble("intsionf"), AppUtils.unscramble("sdi"),
                AppUtils.unscramble("etsirnnnd_ed_tisa"), AppUtils.unscramble("gaid"), AppUtils.unscramble("adi"), AppUtils.unscramble("atblos"), AppUtils.unscramble("incyrputo"),
                AppUtils.unscramble("levrsta"), AppUtils.unscramble("cruver")};
        String[] intColumnNames0 = {AppUtils.unscramble("woh"), AppUtils.unscramble("ilolshwna_t")};
        String[] longColumnNames0 = {AppUtils.unscramble("demge__dniit"), AppUtils.unscramble("iitstenm"), AppUtils.unscramble("fepntos")};
        // Final column map for table 0. LinkedHashMap keeps insertion order, so iteration yields
        // the 13 String columns, then the 2 int columns, then the 3 long columns.
        LinkedHashMap<String, Class<?>> columns0 = new LinkedHashMap<>();
        Map<String, Class<?>> stringColumns0 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(13)));
        for (int u = 0; u < stringColumnNames0.length; u++) {
            stringColumns0.put(stringColumnNames0[u], String.class);
        }
        // putAll appends these entries in order. If a later type group reused a name, that entry
        // would keep its earlier position but take the later type, and the column count would drop
        // by one.
        columns0.putAll(stringColumns0);
        Map<String, Class<?>> intColumns0 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(2)));
        for (int u2 = 0; u2 < intColumnNames0.length; u2++) {
            // Integer.TYPE and Long.TYPE are the primitive int and long classes, not the boxed
            // Integer and Long, so the schema describes primitive columns.
            intColumns0.put(intColumnNames0[u2], Integer.TYPE);
        }
        columns0.putAll(intColumns0);
        Map<String, Class<?>> longColumns0 = new LinkedHashMap<>(Math.max(16, longCapacity));
        for (int u3 = 0; u3 < longColumnNames0.length; u3++) {
            longColumns0.put(longColumnNames0[u3], Long.TYPE);
        }
        columns0.putAll(longColumns0);
        // Table 0 has no boolean group; its CacheSchema pairs the unscrambled table name with the
        // 18-entry map.
        schemas[0] = new CacheMigrator.CacheSchema(AppUtils.unscramble("etscttnairsaatn_evn_inio"), columns0);

        // Table 1 follows the same pattern with four groups: 1 String, 5 int, 3 long and 2 boolean
        // columns, 11 in all, in that order.
        String[] stringColumnNames1 = {AppUtils.unscramble("kaau_engctorye__td")};
        String[] intColumnNames1 = {AppUtils.unscramble("lrdheeai_uirz_erovotc"), AppUtils.unscramble("khn_yioy_r_gtwmauoon_o_amskhencecn"),
                AppUtils.unscramble("celu_painon__fhorrmegseadbog_"), AppUtils.unscramble("kul__tpconeyosseuuk_cwy_hr"),
                AppUtils.unscramble("kho__tobmnweosteuul_ceydi_")};
        String[] longColumnNames1 = {AppUtils.unscramble("kul___eektd_usaplwrsyasoyche_t"), AppUtils.unscramble("knnel_i_smme_laii_itiym"),
                AppUtils.unscramble("kaho__et_et_olisue_tyblmdwiesm")};
        String[] booleanColumnNames1 = {AppUtils.unscramble("khomgl_made_kao_on_wiysyengi"), AppUtils.unscramble("kooutdgt_e_esbeywiodi_mhl_lano_")};
        LinkedHashMap<String, Class<?>> columns1 = new LinkedHashMap<>();
        Map<String, Class<?>> stringColumns1 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(1)));
        for (int u5 = 0; u5 < stringColumnNames1.length; u5++) {
            stringColumns1.put(stringColumnNames1[u5], String.class);
        }
        columns1.putAll(stringColumns1);
        Map<String, Class<?>> intColumns1 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(5)));
        for (int u6 = 0; u6 < intColumnNames1.length; u6++) {
            intColumns1.put(intColumnNames1[u6], Integer.TYPE);
        }
        columns1.putAll(intColumns1);
        // Reuses longCapacity, computed for three entries, which matches the three long names in
        // this table.
        Map<String, Class<?>> longColumns1 = new LinkedHashMap<>(Math.max(16, longCapacity));
        for (int u7 = 0; u7 < longColumnNames1.length; u7++) {
            longColumns1.put(longColumnNames1[u7], Long.TYPE);
        }
        columns1.putAll(longColumns1);
        Map<String, Class<?>> booleanColumns1 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(2)));
        for (int u8 = 0; u8 < booleanColumnNames1.length; u8++) {
            // Boolean.TYPE is the primitive boolean class, again not the boxed one.
            booleanColumns1.put(booleanColumnNames1[u8], Boolean.TYPE);
        }
        columns1.putAll(booleanColumns1);
        schemas[1] = new CacheMigrator.CacheSchema(AppUtils.unscramble("ucgeofr__lifiens"), columns1);

        // Table 2 is the largest: 21 String, 10 int, 12 long and 27 boolean columns, 70 entries.
        // Each capacity hint below comes from that group's literal count, so adding a name changes
        // only initial sizing, not the result.
        String[] stringColumnNames2 = {AppUtils.unscramble("kc_nco_taesskyee"), AppUtils.unscramble("upnpaesan_lreps_raaoeerc"), AppUtils.unscramble("rcnma_m_rioao"),
                AppUtils.unscramble("p_tit_ss_ylbraubta"), AppUtils.unscramble("gmiec_zommuiresiaen_re"), AppUtils.unscramble("ar_dihcunm_notiof_ofacr"),
                AppUtils.unscramble("fodoci_abke"), AppUtils.unscramble("fooc_atbneekko"), AppUtils.unscramble("aresolnetvhilcl__"),
                AppUtils.unscramble("ul_svsetl_reiel"), AppUtils.unscramble("udipl__odhvpodeetaa"), AppUtils.unscramble("udidiovund_pdt_ooeaealr"),
                AppUtils.unscramble("aecreo_psrpu"), AppUtils.unscramble("ptoeecameuv_rrosemi_rer_hot"), AppUtils.unscramble("snrrb_cnoaur_lesee"),
                AppUtils.unscramble("suecosl_ersru_don"), AppUtils.unscramble("gi_umgoereeasamec_r"), AppUtils.unscramble("in____ieuoaktrsmcngnadai"),
                AppUtils.unscramble("iela_opobaoamspdnl_uugl__id"), AppUtils.unscramble("shenarf__siclpsnoe"), AppUtils.unscramble("hugtbl__ssatit_o")};
        String[] intColumnNames2 = {AppUtils.unscramble("kih_slw_eoyve"), AppUtils.unscramble("khh_scw_toyae"), AppUtils.unscramble("fv_i_caegoefnkdoi"),
                AppUtils.unscramble("sglhmbay__weboo"), AppUtils.unscramble("rrontemhpfitcpgre_re_gais_ei_gogc"),
                AppUtils.unscramble("rront_tg_gle_facpoicletpm_iiaoh"), AppUtils.unscramble("rronhsteec_hta_awcpvo_gaoop_ighf_le"),
                AppUtils.unscramble("aring__mosnmsth_dciel"), AppUtils.unscramble("b___angefsheizapicot"), AppUtils.unscramble("ur_r_rsldyrawepee")};
        String[] longColumnNames2 = {AppUtils.unscramble("kortyl__ieaeeupzmpi"), AppUtils.unscramble("kpi_toe_nmyee"), AppUtils.unscramble("katyaecpst___y"),
                AppUtils.unscramble("kiryp__dvaacdy_e"), AppUtils.unscramble("kietyc__aeree_ptmvi"), AppUtils.unscramble("ka_argenyg_d_yipt"),
                AppUtils.unscramble("p__bpitmonaoxtr_mgeo_myreoe_"), AppUtils.unscramble("grgoem_e_tempa_noxmomeiob__"),
                AppUtils.unscramble("kexahi_orwebdtmwm_o__egyrse_"), AppUtils.unscramble("olrrrsochtw_e_epi_engaepc_"),
                AppUtils.unscramble("f_tryi_temsaip"), AppUtils.unscramble("lsfwtat__rawadhotoao_l_slaev")};
        String[] booleanColumnNames2 = {AppUtils.unscramble("kiayeenpel__bp"), AppUtils.unscramble("koryleapez_uip"), AppUtils.unscramble("koienv_nmt_yiyee"),
                AppUtils.unscramble("khetfeuy__esewr_ioam_s_brsgnedasgn"), AppUtils.unscramble("oier__pietnahevsn"),
                AppUtils.unscramble("p___yaooermors_rnoamwjyht"), AppUtils.unscramble("grsm_mm_j_oyooaweeh_nroa"),
                AppUtils.unscramble("stltdlcow_iane_sh_"), AppUtils.unscramble("sgtw__bemaoah"), AppUtils.unscramble("sltw__bevaoih"),
                AppUtils.unscramble("sp_othy_bawrta"), AppUtils.unscramble("snro_hf_emwwae"), AppUtils.unscramble("vri_tpnomopoi"),
                AppUtils.unscramble("pstehalricnenb_u"), AppUtils.unscramble("ptlasiciha__elrdvglaow_o"), AppUtils.unscramble("sptol_e_oawrowmvhlira_"),
                AppUtils.unscramble("opto_epvmanorei_r"), AppUtils.unscramble("ptoivodegaurir__em"), AppUtils.unscramble("srriyeeo__hargwtsohhc"),
                AppUtils.unscramble("ierioesn_plm_s_etg"), AppUtils.unscramble("ipe_ceww_rildrs_mhyrta"), AppUtils.unscramble("supsoon_de_nl"),
                AppUtils.unscramble("sdekde_gomu_nw_ahegair"), AppUtils.unscramble("ntomg_w_ehsoadesea_gv_"),
                AppUtils.unscramble("iomua_s_bimsedawedgm__hnl_okas"), AppUtils.unscramble("iata_lttesamssn_urt"), AppUtils.unscramble("scahmeawr_weno_")};
        LinkedHashMap<String, Class<?>> columns2 = new LinkedHashMap<>();
        Map<String, Class<?>> stringColumns2 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(21)));
        for (int u10 = 0; u10 < stringColumnNames2.length; u10++) {
            stringColumns2.put(stringColumnNames2[u10], String.class);
        }
        columns2.putAll(stringColumns2);
        Map<String, Class<?>> intColumns2 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(10)));
        for (int u11 = 0; u11 < intColumnNames2.length; u11++) {
            intColumns2.put(intColumnNames2[u11], Integer.TYPE);
        }
        columns2.putAll(intColumns2);
        Map<String, Class<?>> longColumns2 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(12)));
        for (int u12 = 0; u12 < longColumnNames2.length; u12++) {
            longColumns2.put(longColumnNames2[u12], Long.TYPE);
        }
        columns2.putAll(longColumns2);
        Map<String, Class<?>> booleanColumns2 = new LinkedHashMap<>(Math.max(16, MapsKt.mapCapacity(27)));
        for (int u13 = 0; u13 < booleanColumnNames2.length; u13++) {
            booleanColumns2.put(booleanColumnNames2[u13], Boolean.TYPE);
        }
        columns2.putAll(booleanColumns2);
        schemas[2] = new CacheMigrator.CacheSchema(AppUtils.unscramble("mdl.tfvkeuma"), columns2);
        // Kotlin's listOf(vararg) wraps the three-element array, so the list order is table 0, 1,
        // 2 as filled above.
        return kotlin.collections.CollectionsKt.listOf(schemas);
    }
}
