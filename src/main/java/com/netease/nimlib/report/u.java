/*
 * Keeps at most one open report record and fills it through calls queued on one dedicated Handler.
 * A start call creates the record with its clock choice, user id and start time; later calls
 * attach extensions or set the action and error. A finish call with a status code marks success,
 * stamps the stop time, adds result, environment and configuration extensions, passes the record
 * to the apm reporter and clears it. Batches can also be reported on their own or attached to the
 * open record. Each step catches and logs its own failures rather than throwing.
 */
package com.netease.nimlib.report;

import app.live.dispatch.PendingActionRunnable;
import dispatch.ReportValueAdapterFactory;
import app.live.dispatch.SwitchRunnable;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.kg_2;

import app.util3.AppUtils;

import com.netease.nimlib.support.x;
import com.netease.nimlib.push.net.lbs.b;
import com.netease.nimlib.sdk.SDKOptions;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class u {

    /**
     * Holder class: the JVM initialises it on first use of a(), so the shared instance is created
     * lazily and exactly once.
     */
    public static class a {
        private static final u a = new u();

        public static u a() {
            return a;
        }
    }

    /**
     * Shared instance; the constructor is public, so other instances with their own handler and
     * record can still be created.
     */
    public static u a() {
        return u.a.a();
    }

    /**
     * Handler that the public methods post to, so their work runs in the order they were called.
     */
    private final Handler a_3;
    /**
     * Open record between a start call and b(int); null before any start and after each finish.
     */
    private com.netease.nimlib.report.model.f b_3;

    public u() {
        a_3 = com.netease.nimlib.d.b.a.c().a(AppUtils.unscramble("e_atdhnetevr"));
    }

    /**
     * Builds a new record and replaces any open one without reporting it.
     */
    private void b(final String account) {
        try {
            final com.netease.nimlib.report.model.f report = new com.netease.nimlib.report.model.f();
            report.setNtpTime(com.netease.nimlib.report.d.a.a());
            report.setUserId(account);
            report.setAction(AppUtils.unscramble("mlianlun_gao"));
            report.a(x.b());
            // Must run after setNtpTime, because c() reads isNtpTime() to choose the clock.
            report.setStartTime(c(report));
            // Assigned only after every setter succeeded, so an exception leaves the previous
            // record untouched.
            b_3 = report;
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("sTLE ptaittronirvecEaetcngxnko"), t);
        }
    }

    /**
     * A batch whose d() is true gets the environment and configuration extensions and is reported
     * on its own; any other batch is attached to the open record b_3.
     */
    private void d(final com.netease.nimlib.report.model.f batch) {
        try {
            if (batch.d()) {
                b(batch);
                com.netease.nimlib.apm.c_2.a(AppUtils.unscramble("loing"), batch);
            } else {
                com.netease.nimlib.apm.c_2.a(b_3, batch);
            }
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("rvhnteneoeceuExcL ogpPEsinvtiie"), t);
        }
    }

    private void b(final com.netease.nimlib.report.extension.i extension) {
        try {
            com.netease.nimlib.apm.c_2.a(b_3, extension);
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("rvhtn pePeeEiivsccEitutonxsexeeEnno"), t);
        }
    }

    /**
     * Records an extension only when the two values differ; Objects.equals treats two nulls as
     * equal, so "a" vs "b" is recorded but null vs null is not. The description carries both
     * values.
     */
    private void b(final String request, final String response) {
        try {
            if (!Objects.equals(request, response)) {
                com.netease.nimlib.report.extension.i item = com.netease.nimlib.report.extension.i.a(0, AppUtils.unscramble("shwkct_yie"), request,
                        AppUtils.unscramble("cnK tyree=pp rAu") + response + AppUtils.unscramble(",p dyA eK=lpo") + request, 0, true);
                com.netease.nimlib.apm.c_2.a(b_3, item);
            }
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("uec ppweedtxnhtScioEyitKa"), t);
        }
    }

    /**
     * Takes the record and clears the field before reporting, so a later start begins fresh even
     * if reporting throws. A second finish with no start in between returns at the null check.
     * Only 200 counts as success; for example 408 marks the record failed.
     */
    private void b(int code) {
        final com.netease.nimlib.report.model.f report = b_3;
        b_3 = null;
        final boolean succeed = code == 200;
        if (report == null) {
            return;
        }
        try {
            report.setSucceed(succeed);
            report.setStopTime(c(report));
            a(report, code);
            b(report);
            com.netease.nimlib.apm.c_2.a(AppUtils.unscramble("loing"), report);
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("srovEtokExoanctg peiintLcnpTe"), t);
        }
    }

    /**
     * Adds one result extension holding the success flag, the code, the record's b() value and the
     * span from the record's start to now. The server address is added only for records whose c()
     * equals b.b_2.a. If an extension with the same name is already attached, it logs both and
     * adds nothing.
     */
    private void a(final com.netease.nimlib.report.model.f exchange, int code) {
        if (exchange == null) {
            return;
        }
        try {
            com.netease.nimlib.report.extension.i response = com.netease.nimlib.report.extension.i.e();
            response.a(code == 200);
            response.a(code);
            if (exchange.c() == b.b_2.a) {
                response.d(com.netease.nimlib.biz.k.a().g());
            }
            response.b(exchange.b());
            // Only failures get a description; it includes two values computed from the
            // application context, or fixed text when no context is available.
            if (code != 200) {
                Context context = com.netease.nimlib.c_2.e();
                if (context != null) {
                    response.c(String.format(AppUtils.unscramble("Uo np rNalseke: sioriveion rosrea rtIln,i%Cdee bteseAN% ssss:cewg rnltocoP"),
                            com.netease.nimlib.p.q.b(context), com.netease.nimlib.network.h.a(context)));
                } else {
                    response.c(AppUtils.unscramble("Uo np rn uPs nroileis,xlsereIoet r nstlcg oescor"));
                }
            }
            response.a(AppUtils.unscramble("pctoolro"));
            response.a(exchange.getStartTime());
            response.b(c(exchange));
            final List<com.netease.nimlib.report.extension.i> extensions = exchange.getExtension();
            if (com.netease.nimlib.p.f.d(extensions)) {
                // Only one extension of this type is attached per report
                for (com.netease.nimlib.report.extension.i e : extensions) {
                    if (TextUtils.equals(e.b(), AppUtils.unscramble("pctoolro"))) {
                        com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), String.format(AppUtils.unscramble("lRnkssdnsee i wisa  g e%ost oon %xpesspli"), e, response));
                        // Returning here skips the attach below, so the earlier extension is kept
                        // and the new one is dropped.
                        return;
                    }
                }
            }
            com.netease.nimlib.apm.c_2.a(exchange, response);
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("lRniEtgpaxoeFcos iliendosepne"), t);
        }
    }

    /**
     * Adds the environment extension only when c_2.N() is true; the configuration extension is
     * always added.
     */
    private void b(final com.netease.nimlib.report.model.f report) {
        if (report == null) {
            return;
        }
        if (com.netease.nimlib.c_2.N()) {
            final com.netease.nimlib.report.extension.i environment = com.netease.nimlib.report.extension.i.a(0, AppUtils.unscramble("liztia_ny"), null,
                    AppUtils.unscramble("liztia ny"), 0, true);
            com.netease.nimlib.apm.c_2.a(report, environment);
        }
        final com.netease.nimlib.report.extension.i configuration = com.netease.nimlib.report.extension.i.a(0, AppUtils.unscramble("cintio_nf"), null, b(), 0, true);
        com.netease.nimlib.apm.c_2.a(report, configuration);
    }

    /**
     * Serialises SDK options into a JSON string; org.json putOpt ignores null values, so unset
     * options produce no key. An exception partway through still returns whatever keys were added,
     * and an exception on the first option access yields "{}".
     */
    private String b() {
        final SDKOptions options = com.netease.nimlib.c_2.i();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(AppUtils.unscramble("aekyp_p"), options.appKey);
            jsonObject.putOpt(AppUtils.unscramble("ussrrcgsrd_st_seeeivoes_fdanae_"), options.useAssetServerAddressConfig);
            jsonObject.putOpt(AppUtils.unscramble("stethorasodgt__p_kaor"), options.sdkStorageRootPath);
            // The key is passed through log.b.a.a before it is stored, rather than added as is.
            jsonObject.putOpt(AppUtils.unscramble("dantaeyy__bpserckaet"), com.netease.nimlib.log.b.a.a(options.databaseEncryptKey));
            jsonObject.putOpt(AppUtils.unscramble("pateartohcl_ad"), options.preloadAttach);
            jsonObject.putOpt(AppUtils.unscramble("tnsulh_bezmiia"), options.thumbnailSize);
            jsonObject.putOpt(AppUtils.unscramble("soakn_sdiceras_e"), options.sessionReadAck);
            jsonObject.putOpt(AppUtils.unscramble("ivkcpirdeimssreot_r_oropp_ys"), options.improveSDKProcessPriority);
            // Nested configurations are converted with toJson only when present, because toJson
            // would fail on null.
            jsonObject.putOpt(AppUtils.unscramble("srfvnegocir_e"), options.serverConfig == null ? null : options.serverConfig.toJson());
            jsonObject.putOpt(AppUtils.unscramble("poesav_rlrs_eedr"), options.preLoadServers);
            jsonObject.putOpt(AppUtils.unscramble("tnios__a_c_gkdtiauaasnomrieeemantmefr"), options.teamNotificationMessageMarkUnread);
            jsonObject.putOpt(AppUtils.unscramble("u_egosxl_"), options.useXLog);
            jsonObject.putOpt(AppUtils.unscramble("atmtneeaaulleeabdhnmmdga_i_inib_"), options.animatedImageThumbnailEnabled);
            jsonObject.putOpt(AppUtils.unscramble("a__yistckdnnsi"), options.asyncInitSDK);
            jsonObject.putOpt(AppUtils.unscramble("ree_cudmdi"), options.reducedIM);
            jsonObject.putOpt(AppUtils.unscramble("c_fcgmsfkthiiecnoen_a"), options.checkManifestConfig);
            jsonObject.putOpt(AppUtils.unscramble("muoihisgcp__fxn"), options.mixPushConfig == null ? null : options.mixPushConfig.toJson());
            jsonObject.putOpt(AppUtils.unscramble("eek_n_taafntybrce_esbfrceltong_oac"), options.enableBackOffReconnectStrategy);
            jsonObject.putOpt(AppUtils.unscramble("eekneibcd_na_l_uvgpbaolareek"), options.enableBackgroundKeepAlive);
            jsonObject.putOpt(AppUtils.unscramble("ee_mabiboesntl_pzli"), options.enableLBSOptimize);
            jsonObject.putOpt(AppUtils.unscramble("eem_aegb_kanst_mcla"), options.enableTeamMsgAck);
            jsonObject.putOpt(AppUtils.unscramble("sds_keeeoooresncuivsrnceadlrgudmtoae__n_duh_"), options.shouldConsiderRevokedMessageUnreadCount);
            jsonObject.putOpt(AppUtils.unscramble("utv_rnresee_s"), options.useNtServer);
            jsonObject.putOpt(AppUtils.unscramble("l_ogc_imnatstguo"), options.loginCustomTag);
            jsonObject.putOpt(AppUtils.unscramble("dlaawbea_ksei"), options.disableAwake);
            jsonObject.putOpt(AppUtils.unscramble("f_emtls_iaeirheervtcentv_r"), options.fetchServerTimeInterval);
            jsonObject.putOpt(AppUtils.unscramble("rtlo_rgmiop_e"), options.reportImLog);
            jsonObject.putOpt(AppUtils.unscramble("cmhttsunyoc__euott_snepp"), options.customPushContentType);
            jsonObject.putOpt(AppUtils.unscramble("nycpsttoif_s__otiekisnso"), options.notifyStickTopSession);
            jsonObject.putOpt(AppUtils.unscramble("eeenrnfoear_egv_socduilrb"), options.enableForegroundService);
            jsonObject.putOpt(AppUtils.unscramble("cetaeduatnsil_rqnea_tvrd_"), options.cdnRequestDataInterval);
            jsonObject.putOpt(AppUtils.unscramble("raqpl_illrsockc_ebh"), options.rollbackSQLCipher);
            jsonObject.putOpt(AppUtils.unscramble("cpsaitr__uote_rososemtretc"), options.coreProcessStartTimeout);
            jsonObject.putOpt(AppUtils.unscramble("c__agnrt_naaeleittebmgii_ng"), options.clearTimeTagAtBeginning);
            jsonObject.putOpt(AppUtils.unscramble("eea_ulbaatc_ebbanpdska"), options.enableDatabaseBackup);
            jsonObject.putOpt(AppUtils.unscramble("crvicgecoi__nunaifeto_pefd"), options.captureDeviceInfoConfig == null ? null : options.captureDeviceInfoConfig.toJson());
            jsonObject.putOpt(AppUtils.unscramble("sdefeee_u_meio_congtstdmasrsn_o"), options.secondTimeoutForSendMessage == null ? null : options.secondTimeoutForSendMessage.toJson());
            jsonObject.putOpt(AppUtils.unscramble("feksusrt_ndle_rvoti"), options.flutterSdkVersion);
            jsonObject.putOpt(AppUtils.unscramble("eeenol_cast_nbeonnloic"), options.enableLoseConnection);
            jsonObject.putOpt(AppUtils.unscramble("ee_e_tbslrxioamn"), com.netease.nimlib.biz.n.f());
            jsonObject.putOpt(AppUtils.unscramble("eenflb_sac"), com.netease.nimlib.c_2.J());
            jsonObject.putOpt(AppUtils.unscramble("ee_nfx_tslbcean"), com.netease.nimlib.abtest.b.i());
            jsonObject.putOpt(AppUtils.unscramble("hcxft__ssean"), com.netease.nimlib.plugin.c_2.a().b() != null);
            jsonObject.putOpt(AppUtils.unscramble("eeck_lb_lniuiaqn"), com.netease.nimlib.abtest.b.r());
            jsonObject.putOpt(AppUtils.unscramble("eestk_cilknbnobl_aeew"), com.netease.nimlib.abtest.b.q());
        } catch (Throwable t) {
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("UinaLvnotreIaEnMegg"), AppUtils.unscramble("gKoocoDn tSsxeieOntEtnipspJ"), t);
        }
        return jsonObject.toString();
    }

    /**
     * Current time on the clock the record was created with (NTP or local), so start and stop
     * times share one clock.
     */
    private long c(com.netease.nimlib.report.model.f record) {
        return com.netease.nimlib.report.d.a.a(record.isNtpTime());
    }

    /**
     * Sets the action and error on the open record; it does nothing when no record is open.
     */
    private void b(final String action, final b.b_2 error) {
        if (b_3 != null) {
            b_3.b(action);
            b_3.a(error);
        }
    }

    /**
     * Static forwarders that let code outside this class invoke the private handlers on a given
     * manager.
     */
    public static void aZ(final u manager, final String account) {
        manager.b(account);
    }

    public static void ab(final u manager, final com.netease.nimlib.report.model.f batch) {
        manager.d(batch);
    }

    public static void ct(final u manager, final String request, final String response) {
        manager.b(request, response);
    }

    public static void y(final u manager, final com.netease.nimlib.report.extension.i extension) {
        manager.b(extension);
    }

    public void a(final String account) {
        // Queued, so it runs after any earlier finish on the handler.
        a_3.post(new SwitchRunnable(10, this, account));
    }

    public void a(final String action, final b.b_2 error) {
        a_3.post(() -> u.this.b(action, error));
    }

    public void a(final String request, final String response) {
        a_3.post(new PendingActionRunnable(this, 1, request, response));
    }

    /**
     * Null is rejected before posting, so no task is queued for it.
     */
    public void a(final com.netease.nimlib.report.extension.i extension) {
        if (extension == null) {
            return;
        }
        a_3.post(new kg_2(5, this, extension));
    }

    public void a(final com.netease.nimlib.report.model.f report) {
        if (report == null) {
            return;
        }
        a_3.post(new ReportValueAdapterFactory(6, this, report));
    }

    /**
     * Queued behind earlier calls, so extensions and errors posted before it land in the record it
     * finishes.
     */
    public void a(int code) {
        a_3.post(() -> u.this.b(code));
    }
}
