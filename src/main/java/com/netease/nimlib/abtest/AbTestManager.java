/*
 * Turns A/B experiment data held in a ConfigStore into runtime switches and tuning values, and
 * fetches a fresh experiment list over HTTP when the cached one is stale. init runs only in the
 * main process: it loads the store, then initSwitches calls every apply and update method in a
 * fixed order. Each of those reads params by scope, group and item through getConfigItem and
 * pushes the results into BizCore, BizConfig, AbTestConfig, NetworkConfig, EventFilter,
 * ReportManager and NetworkTraceRecorder. A successful response reaches parseResponse, which
 * replaces the store contents without rerunning initSwitches. The typed getters share one pattern:
 * a missing item gives a null, false, zero or caller default, and any exception is logged and
 * never propagated.
 */
package com.netease.nimlib.abtest;

import app.camera.dispatch.ClickActionHandler;

import text.ErrorDispatcher;

import app.share.util.Formatter;

import adv.ListAppender;

import android.content.Context;
import android.os.Build;

import pay.LongFieldAppender;

import com.google.android.exoplayer2.analytics.n7_2;
import com.google.android.exoplayer2.trackselection.aB;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.config.EncryptConfig;
import com.netease.nimlib.abtest.config.ExperimentGroup;
import com.netease.nimlib.abtest.config.ExperimentInfo;
import com.netease.nimlib.abtest.config.ExperimentParam;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.BizCore;
import com.netease.nimlib.biz.BizPreferences;
import com.netease.nimlib.device.DeviceInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.request.HttpDispatcher;
import com.netease.nimlib.network.NetworkConfig;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.report.NetworkTraceRecorder;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.report.constant.ReportConstants;
import com.netease.nimlib.report.filter.EventFilter;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui3.CallbackDispatcher2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A/B 实验管理
 */
public class AbTestManager {

    /**
     * Eager singleton built when the class loads, so getInstance needs no locking and every caller
     * shares this one store.
     */
    private static AbTestManager instance = new AbTestManager();

    /**
     * Single source for every getter below: filled by load in init, replaced by update after a
     * good response, and emptied by clear when a response cannot be parsed.
     */
    private ConfigStore store = new ConfigStore();

    public static AbTestManager getInstance() {
        return instance;
    }

    /**
     * Everything is wrapped in a Throwable catch, so a bad store, network setup or logging failure
     * is logged and init returns normally instead of breaking the caller's startup.
     */
    public void init(Context context) {
        try {
            // Outside the main process nothing is loaded, applied or fetched, so other processes
            // keep whatever defaults the target classes start with.
            if (!NIMUtil.isMainProcess(context)) {
                return;
            }
            // The store is loaded before the switches are applied, so every switch is derived
            // from the experiments that an earlier response saved.
            store.load();
            initSwitches();

            Logger.log(AppUtils.decode("pB tTtlsArtsaleu"));
            // Staleness is judged from the last successful fetch time and the refresh rules in
            // shouldRequestConfig; when it returns false the switches just applied from the stored
            // experiments stay in force.
            if (shouldRequestConfig()) {

                // The dispatcher is initialised with the context right before its first use here,
                // so the request does not depend on any earlier setup of it.
                HttpDispatcher.getInstance().init(context);
                HashMap<String, String> headers = new HashMap<>();
                headers.put(AppUtils.decode("Cnpee-tntyoT"), AppUtils.decode("acnnajl/iooisptp"));

                // The body is the JSON string from buildDeviceInfoJson; if that method hit an
                // error part way through, a partial object is still sent.
                String body = buildDeviceInfoJson();
                Logger.log(AppUtils.decode("pB  lt=TdAyslueo b") + body);

                // The request runs asynchronously, so init returns before any response arrives and
                // the current run of switches never sees the new data.
                HttpDispatcher.getInstance()
                        .requestAsync(AppUtils.decode("h:tieevi/ntrtt/nn./beEmf/le/atpIsnspieo-a/gnbiciam/tteotpl.neeax1"),
                                headers,
                                body,
                                false,
                                ReportConstants.ABTEST_REQUEST,
                                new CallbackDispatcher2(this, 7));
            } else {
                Logger.log(AppUtils.decode("pB  hteuemt vAienlt rs aeitt=Tl<els"));
            }
        } catch (Throwable t) {
            Logger.log(AppUtils.decode("pB p ltt eeuens=cTAxoli") + t);
        }
    }

    /**
     * Uses getBoolConfig, so a missing item or a non-boolean value reads as false.
     */
    public boolean isLogEnabled() {
        return getBoolConfig(AppUtils.decode("lketrtecnrepp_iixoeke_n_op"), AppUtils.decode("rtn_peperoo"),
            AppUtils.decode("open"));
    }

    /**
     * Passes true as the default to getConfigEnabled, so this switch stays on unless the
     * experiment explicitly carries a false boolean for the item.
     */
    private void applyBizSwitchA() {
        try {
            boolean enabled =
                getConfigEnabled(AppUtils.decode("dauosscabtafona_nt_ie"), AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("open"), true);

            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psaFiaronEANNMNNoaeosteMARR_=ssnoOHBSI DnnnE_AEttaCTOcciDOrT A r_OuTepPSaTFbmOf")
                        + enabled);

            // Runs only when the lookup above did not throw; on an exception the catch logs it and
            // BizCore keeps its earlier value.
            BizCore.setSwitchA(enabled);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersbuonmn ecobr sacrrOaeiTccatsifx Posnane stTod=pFoleDaisepnn,eeattfpsio")
                        + e,
                e);
        }
    }

    /**
     * Same shape as applyBizSwitchA with a different scope: defaults to true when the item is
     * missing, and a failure leaves BizCore untouched.
     */
    private void applyBizSwitchB() {
        try {
            boolean enabled =
                getConfigEnabled(AppUtils.decode("daeear_t_gmzse_taspiaaemebesaosrda"), AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("open"), true);

            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psaMgarEeEASS_MIOK sasriaCDEARRPYcbaedSTMPEE=astbE_AEEDezHAA_oee_GDea SNsnE_PAZmEtBeTMlEre ")
                        + enabled);

            BizCore.setSwitchB(enabled);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersbeemin ecobr sasrraaeiTccaaedfx PosPzee staEd=pMeleDaisebns,elatetpsgo")
                        + e,
                e);
        }
    }

    /**
     * Unlike switches A and B, this one reads its own group and item names, but still falls back
     * to true when the param is absent or not a boolean.
     */
    private void applyBizSwitchE() {
        try {
            boolean enabled =
                getConfigEnabled(AppUtils.decode("etdarot_r3xoatrir2c_efn_2n__r2ang1tm2is5a0spoeesrb"),
                    AppUtils.decode("etdarot_r3_le_sn_g_2aca_rn25dntsr2xafreiaentr1bopio2ms0eeb"),
                    AppUtils.decode("eeldabn"),
                    true);

            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psaMgarEeEASS_MIOK sasriaCDEARRPYcbaedSTMPEE=astbE_AEEDezHAA_oee_GDea SNsnE_PAZmEtBeTMlEre ")
                        + enabled);

            BizCore.setSwitchE(enabled);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersbeemin ecobr sasrraaeiTccaaedfx PosPzee staEd=pMeleDaisebns,elatetpsgo")
                        + e,
                e);
        }
    }

    /**
     * Uses getBoolConfig rather than getConfigEnabled, so this switch defaults to off when the
     * experiment lacks the item; it also catches Throwable, not just Exception.
     */
    private void applyBizSwitchC() {
        try {
            boolean enabled =
                getBoolConfig(AppUtils.decode("y_ienuttds"), AppUtils.decode("y_ipnuonde"), AppUtils.decode("open"));

            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psOiO=epEncedrdpssoii  E en") + enabled);

            BizCore.setSwitchC(enabled);
        } catch (Throwable t) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("aterspa,p ecoi dt rpdic=oenxbsOeTclnsese ofeiPEs") + t,
                t);
        }
    }

    /**
     * Two groups in one scope are checked for the same item. Only when both lack it does the
     * filter default to on. Otherwise the value comes from the first group alone: if only the
     * second group has the item, getBoolConfig on the first returns false and the filter is turned
     * off.
     */
    private void applyReportUploadSwitch() {
        try {
            if (getConfigItem(AppUtils.decode("etrtte__rorxelneoippicf"), AppUtils.decode("frn_lepieot"),
                    AppUtils.decode("open")) == null
                    && getConfigItem(AppUtils.decode("etrtte__rorxelneoippicf"), AppUtils.decode("frseectl_oil"),
                    AppUtils.decode("open")) == null) {
                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psolpeFr oteav eere tOsssulrctOoe ,eauRtppt  'pnt f'ernueFieuielsitrtlod renr"));

                EventFilter.setEnabled(true);
            } else {
                boolean enabled =
                    getBoolConfig(
                        AppUtils.decode("etrtte__rorxelneoippicf"),
                        AppUtils.decode("frn_lepieot"),
                        AppUtils.decode("open"));

                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psolpeFr cptnre=sFetpot l rrOROeiietrereonp") + enabled);

                EventFilter.setEnabled(enabled);
            }
        } catch (Throwable t) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersrteiet=sscplnee P Ri ,oepoOdnosrxboecrtlcp FTaeefisp") + t,
                t);
        }
    }

    /**
     * Four candidate groups are tried in array order and the first one present in the store wins,
     * so an earlier group shadows later ones even when the later ones hold different params.
     */
    private void applySecurityConfig() {
        try {
            String name = AppUtils.decode("etcxsfpo_ienix_kitcdnonoe_t");
            String[] params = {
                AppUtils.decode("etcxsfocnek_dotisi_oetc__pnnxeoild"),
                AppUtils.decode("etcxsf_u_re_t_nqcloeifcond_nxnnec_rtiyoetnoooikp"),
                AppUtils.decode("etcxsfecn_e_t_fnthoeiqc1nd__xnnyc_uliooetororikp"),
                AppUtils.decode("etcxsfecn_e_t_fntsoeiqc5nd__xnnyc_uliooetororikp")
            };
            ExperimentGroup group = null;
            for (String param : params) {
                group = getTestItem(name, param);
                if (group != null) {
                    break;
                }
            }
            // One-element arrays are handed to the per-param callback; whatever it leaves in them
            // is applied below, and with no matching group they keep false and 0.
            boolean[] enabled = new boolean[] { false };
            long[] timeout = new long[] { 0 };
            if (group != null) {
                CollectionUtils.forEach(group.getParams(),
                    new aB(enabled, timeout));
            }
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psDnrpRt pCxk,b=eiocnOxoeIedcsoircoi  Gftptto txoisleentakennIensEeofpoDnrEeF")
                        + enabled[0]
                        + AppUtils.decode(",qyr uo en c=Crlofnte")
                        + timeout[0]);
            // Applied even when no group matched, so a run with no experiment resets security to
            // disabled with a zero timeout rather than keeping older values.
            BizCore.setSecurityEnabled(enabled[0]);
            BizCore.setSecurityTimeout(timeout[0]);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersifEteOfdenTopGkoppelc sssIxnpetbseoit,oreFRaicDe =orn topsi rcxocePne")
                        + e,
                e);
        }
    }

    /**
     * Same first-match search as applySecurityConfig, over two candidate groups, with a different
     * per-param callback filling the enabled flag and the timeout base.
     */
    private void applyHttpsConfig() {
        try {
            String name = AppUtils.decode("aebtst__em_otraarhe");
            String[] params = { AppUtils.decode("aebtcdaamer_oheoest_l_s_rt"),
                AppUtils.decode("aebtodst_p3ateoe__e_a0m_rrehn") };
            ExperimentGroup group = null;
            for (String param : params) {
                group = getTestItem(name, param);
                if (group != null) {
                    break;
                }
            }
            boolean[] enabled = new boolean[] { false };
            long[] timeout = new long[] { 0L };
            if (group != null) {
                CollectionUtils.forEach(group.getParams(),
                    new n7_2(enabled, timeout));
            }
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psHBeeerArTn earboemdot=taslasce  ,") + enabled[0]
                        + AppUtils.decode(",D ayx al=me ")
                        + timeout[0]);
            // Set unconditionally, so missing experiments reset the config-ready flag to false and
            // the timeout base to 0.
            AbTestConfig.setConfigReady(enabled[0]);
            AbTestConfig.setTimeoutBase(timeout[0]);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("aterseeriet=sscsBmee P At ,oepHTdnostxboacralce rTaoefisp") + e,
                e);
        }
    }

    /**
     * Defaults to off when the item is missing; the result goes to BizConfig's server switch
     * rather than to AbTestConfig.
     */
    private void applyNetworkTestConfig() {
        try {
            boolean enabled =
                getBoolConfig(
                    AppUtils.decode("Uo_uaiolctTtn_s_oresnIaiPrttosSsnCr_"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("open"));

            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersoSssnrp PsertriteTccctinnspPuo eosnlrUTooeCbsosoi=ta  as")
                        + enabled);

            BizConfig.getInstance().setServerSwitch(enabled);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersoSssnra,p ecoisuio dt rpPtaCfxnPccToieT enocssttissnoeteUloiseralbr=")
                        + e,
                e);
        }
    }

    /**
     * Builds the request body: a root object holding one boolean field plus a nested object with
     * the app key, uid, a fixed version string, the device id, manufacturer, board, model, device
     * name, a fixed OS string and the OS release.
     */
    private String buildDeviceInfoJson() {
        JSONObject root = new JSONObject();
        try {
            root.put(AppUtils.decode("uccLaoeClheas"), true);

            JSONObject config = new JSONObject();
            config.put(AppUtils.decode("pcrKejtyoe"), AppUtils.decode("ikeldsmbltsa__at_"));
            config.put(AppUtils.decode("aypKep"), NimClient.getAppKey());
            config.put(AppUtils.decode("udsrIe"), NimClient.getUid());
            config.put(AppUtils.decode("srdieVsnko"), AppUtils.decode("9961.2.0"));
            String deviceId = DeviceIdFile.getOrCreateId();
            config.put(AppUtils.decode("deivcdeI"), deviceId);

            config.put(AppUtils.decode("maefrtuncrau"), DeviceInfo.getManufacturer());
            config.put(AppUtils.decode("borda"), Build.BOARD);
            config.put(AppUtils.decode("moeld"), DeviceInfo.getModel());
            config.put(AppUtils.decode("deeicv"), Build.DEVICE);
            config.put(AppUtils.decode("oesypT"), AppUtils.decode("Aioddrn"));
            config.put(AppUtils.decode("osVnosrie"), Build.VERSION.RELEASE);

            // The nested object is attached last, so if any earlier put or id lookup throws, the
            // returned root holds only the first boolean field.
            root.put(AppUtils.decode("ctlnneIoif"), config);
        } catch (Throwable t) {
            // Errors are printed rather than logged and then swallowed; the caller always gets a
            // string, complete or not.
            t.printStackTrace();
        }
        return root.toString();
    }

    /**
     * Pushes a fresh ExperimentInfo built from the group's params, or null when the group is
     * missing or anything throws, so NetworkConfig never keeps an info object from an earlier run.
     */
    private void applyServerSwitch() {
        try {
            ExperimentGroup group =
                getTestItem(
                    AppUtils.decode("rratseia_lehobl_yacia"),
                    AppUtils.decode("ofewop_ln")
                );
            if (group != null) {
                ExperimentInfo info = new ExperimentInfo();
                // A new ExperimentInfo is created on every call and each param of the group is
                // handed to the callback constructed around it.
                CollectionUtils.forEach(group.getParams(),
                    new ClickActionHandler(info));
                NetworkConfig.getInstance().setExperimentInfo(info);
            } else {
                NetworkConfig.getInstance().setExperimentInfo((ExperimentInfo) null);
            }
        } catch (Throwable t) {
            NetworkConfig.getInstance().setExperimentInfo((ExperimentInfo) null);

            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersRatiet=sscahyee P Rc ,oeplldnosixbobcrelci aTaeefisp") + t,
                t);
        }
    }

    /**
     * Same first-match search over two groups; the lambda routes each param through
     * fillRealtimeValues, which fills the enabled flag, a real-time value and a back-off value by
     * key.
     */
    private void applyStatConfig() {
        try {
            String name = AppUtils.decode("rvs__pdgneeatx_diigut_mmicoceew_nneeeeeohwlts_");
            String[] params = {
                AppUtils.decode("rvs__pdgneseewntn_cemixlwligeoidaedoscteume__ohcet__e"),
                AppUtils.decode("rvs__pdgne00isiee_t50egutdm_eexoi5mhl_ew___e_en0ccwnto0a0")
            };
            ExperimentGroup group = null;
            for (String param : params) {
                group = getTestItem(name, param);
                if (group != null) {
                    break;
                }
            }
            // Each value lives in a one-element array so the lambda, which can only capture
            // effectively final variables, can still write results back.
            boolean[] enabled = new boolean[] { false };
            long[] realTime = new long[] { 0 };
            long[] backOff = new long[] { 0 };
            if (group != null) {
                CollectionUtils.forEach(group.getParams(),
                    param -> fillRealtimeValues(enabled, realTime, backOff, param));
            }
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("pseeeUeLomndoeMWeeDeb Rstcg,eeehdTlsapn inw=soagicnvetx cir")
                        + enabled[0]
                        + AppUtils.decode(",ptdm iU =ti L")
                        + realTime[0]
                        + AppUtils.decode(",pUntkFw eDiOL oempgi n=")
                        + backOff[0]);
            // All three are applied even when no group matched, resetting them to false, 0 and 0.
            AbTestConfig.setSessionActive(enabled[0]);
            AbTestConfig.setIntervalMs(realTime[0]);
            AbTestConfig.setBackoffMs(backOff[0]);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersisWncowelxi PseestpLnf,tboocaUeoac rceitTeossexDd= MempsgneceiTv pdegeneReih")
                        + e,
                e);
        }
    }

    /**
     * Has no try block of its own; each getter used here catches and logs its own errors and
     * returns its default instead.
     */
    private void applyQuicConfig() {
        boolean enabled =
            getBoolConfig(
                AppUtils.decode("q_nrigdc_diunolAiko"),
                AppUtils.decode("q_nliigukoc"),
                AppUtils.decode("eeldabn"));

        LongFieldAppender.log("pscirQo unegs=Lk cio", new StringBuilder(), enabled,
            AppUtils.decode("AtgeasrnaeTMB"));

        // When enabled, the seven follow-up values are read with getIntConfig, getBoolConfig and
        // getStringConfig, so a missing item yields 0, false or null rather than keeping an older
        // value.
        if (enabled) {
            int batchSize =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("tuotmei")
                );
            boolean autoReport =
                getBoolConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("litrgusmFTionoettA")
                );
            int reportInterval =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("rTsueLeT")
                );
            String regionCode =
                getStringConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("cgofin")
                );
            int maxAttempts =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("pcmrluotiotTooe")
                );
            int queueCapacity =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("dmnoiTetsu")
                );
            int workerCount =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("tnTuoiccttCoepemn")
                );
            int maxBatchRequests =
                getIntConfig(
                    AppUtils.decode("q_nrigdc_diunolAiko"),
                    AppUtils.decode("q_nliigukoc"),
                    AppUtils.decode("wniteeomnuTtoCcs")
                );
            // Force-fallback is set to true whenever this branch runs, whatever the values read
            // above.
            AbTestConfig.setForceFallback(true);
            AbTestConfig.setBatchSize(batchSize);
            AbTestConfig.setAutoReportEnabled(autoReport);
            AbTestConfig.setReportIntervalSec(reportInterval);
            AbTestConfig.setRegionCode(regionCode);
            AbTestConfig.setQueueCapacity(queueCapacity);
            AbTestConfig.setMaxAttempts(maxAttempts);
            AbTestConfig.setWorkerCount(workerCount);
            AbTestConfig.setMaxBatchRequests(maxBatchRequests);
        } else {
            // Disabled only clears force-fallback and resets the region code; batch size,
            // intervals, capacities and counts keep what an earlier call left in AbTestConfig.
            AbTestConfig.setForceFallback(false);
            AbTestConfig.setRegionCode(AppUtils.decode(""));
        }
    }

    /**
     * Three-way decision on the boxed value: null (item missing or not a boolean) applies fixed
     * defaults, true applies values read from the experiment, and false only turns preload off.
     */
    private void applyNetConfig() {
        Boolean enabled =
            getBoxedBoolConfig(
                AppUtils.decode("q__ockildkrniuindA"),
                AppUtils.decode("q_uikclkin"),
                AppUtils.decode("eeldabn"));

        LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
            AppUtils.decode("psckcui sLrQnoipi Q criscokn=skueLek") + enabled);

        if (enabled == null) {
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psckcuisn-uekpsLXltcLocileurkZ Qek ssSr  ino nr>iiuQ"));

            // Defaults used when the experiment has no usable flag: preload on, batch limit 35,
            // pool size 5, logging off, flush interval 14400 seconds.
            AbTestConfig.setPreloadEnabled(true);
            AbTestConfig.setBatchLimit(35);
            AbTestConfig.setThreadPoolSize(5);
            AbTestConfig.setLoggingEnabled(false);
            AbTestConfig.setFlushIntervalSec(14400);
        } else if (enabled) {
            // On the true branch every value is read with a zero or false default, so a missing
            // item yields 0 here rather than the fixed defaults of the null branch.
            int batchLimit =
                getIntConfig(
                    AppUtils.decode("q__ockildkrniuindA"),
                    AppUtils.decode("q_uikclkin"),
                    AppUtils.decode("tuotmei")
                );
            int threadPoolSize =
                getIntConfig(
                    AppUtils.decode("q__ockildkrniuindA"),
                    AppUtils.decode("q_uikclkin"),
                    AppUtils.decode("cceniometunTot")
                );
            boolean loggingEnabled =
                getBoolConfig(
                    AppUtils.decode("q__ockildkrniuindA"),
                    AppUtils.decode("q_uikclkin"),
                    AppUtils.decode("litrgusmFTionoettA")
                );
            int flushIntervalSec =
                getIntConfig(
                    AppUtils.decode("q__ockildkrniuindA"),
                    AppUtils.decode("q_uikclkin"),
                    AppUtils.decode("rTsueLeT")
                );

            AbTestConfig.setPreloadEnabled(true);
            AbTestConfig.setBatchLimit(batchLimit);
            AbTestConfig.setThreadPoolSize(threadPoolSize);
            AbTestConfig.setLoggingEnabled(loggingEnabled);
            AbTestConfig.setFlushIntervalSec(flushIntervalSec);
        } else {
            AbTestConfig.setPreloadEnabled(false);
        }
    }

    /**
     * The SDK option enableFcsNext is the default, so the experiment overrides it only when it
     * carries a boolean for the item; missing or non-boolean values leave the option's value in
     * effect.
     */
    private void applyFcsNext() {
        boolean enabled =
            getConfigEnabled(
                AppUtils.decode("FEndX_A_ZTiCd__SoXNr9SV"),
                AppUtils.decode("FENCTLXEEN__BSA"),
                AppUtils.decode("eeldabn"),
                NimClient.getConfig().enableFcsNext
            );
        LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psN=eerc sc toFxs") + enabled);
        AbTestConfig.setPluginEnabled(enabled);
    }

    /**
     * Defaults to off when the item is missing; the result is stored as AbTestConfig's encryption
     * flag.
     */
    private void applyDeviceCheckSwitch() {
        boolean enabled =
            getBoolConfig(
                AppUtils.decode("Fr_n_tAigRer_duotnreSdocynaotegnceodr"),
                AppUtils.decode("ofewop_ln"),
                AppUtils.decode("open"));

        LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
            AppUtils.decode("psenotteecrdnr dsonaaoreg:gcnFcbueoyeerRtlS") + enabled);

        AbTestConfig.setEncryptionEnabled(enabled);
    }

    /**
     * Prefers a scope whose name includes the app key. If that scope's flag is not true, including
     * an explicit false, the generic scope is used instead, and its flag decides whether the
     * encrypt config is enabled.
     */
    private void applyAbTestDeviceConfig() {
        String name = AppUtils.decode("1endtd___A_io5trs") + NimClient.getAppKey();
        if (!getBoolConfig(name,
            AppUtils.decode("1endsb_atee_l5t_"),
            AppUtils.decode("eeldabn"))) {
            name = AppUtils.decode("1endsr_dtiA_o5t_");
        }
        boolean enabled = getBoolConfig(name,
            AppUtils.decode("1endsb_atee_l5t_"),
            AppUtils.decode("eeldabn"));
        LongFieldAppender.log("psed lo5nedsAnrsdcret:iT1obea", new StringBuilder(), enabled,
            AppUtils.decode("AtgeasrnaeTMB"));
        EncryptConfig encryptConfig;
        if (enabled) {
            String key = getStringConfig(name,
                AppUtils.decode("1endsb_atee_l5t_"),
                AppUtils.decode("asmy_msy"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psed _r1Adscsiysrm5aooeynts:Tm") + key);

            long ttl = getLongConfig(name,
                AppUtils.decode("1endsb_atee_l5t_"),
                AppUtils.decode("r_rtteeylarnvi"));
            // Clamps the value to at least 300: a missing item reads as 0 and becomes 300, while
            // 600 is kept as is.
            if (ttl < 300) {
                ttl = 300;
            }
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psed ye:stirroTo_a1rirAtcdvnles5rten") + ttl);

            // The offset comes from AbTestConfig's sync token rather than from the experiment, so
            // it reflects whatever an earlier caller stored there.
            long offset = AbTestConfig.getSyncToken();
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psed yr1AdTcsiTsrr5rooetnte:TL") + offset);

            encryptConfig = new EncryptConfig(true, key, ttl, offset);
        } else {
            // A disabled flag installs a default EncryptConfig, so BizConfig is overwritten on
            // every call and never keeps an older enabled config.
            encryptConfig = new EncryptConfig();
        }
        BizConfig.getInstance().setEncryptConfig(encryptConfig);
    }

    /**
     * When enabled, two integer limits are read with default 0, so a missing item sets a zero
     * limit; when disabled only the retention flag is cleared and the old limits stay.
     */
    private void applyLogSwitch() {
        boolean enabled =
            getBoolConfig(
                AppUtils.decode("Doeyrw_tolada_olnnnPAddi"),
                AppUtils.decode("ofewop_ln"),
                AppUtils.decode("open"));
        LongFieldAppender.log("psnPta:soanroeeolydabD welnledc", new StringBuilder(), enabled,
            AppUtils.decode("AtgeasrnaeTMB"));
        if (enabled) {
            int maxDays =
                getIntConfig(
                    AppUtils.decode("Doeyrw_tolada_olnnnPAddi"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("d_lxaeyma"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psnPtlxelndasayMDeaca:oydoe rwlo") + maxDays);

            int maxPartSize =
                getIntConfig(
                    AppUtils.decode("Doeyrw_tolada_olnnnPAddi"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("d_lnieyma"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psnPtlnelndisayMDeaca:oydoe rwlo") + maxPartSize);

            AbTestConfig.setLogRetentionEnabled(true);
            AbTestConfig.setLogMaxDays(maxDays);
            AbTestConfig.setLogMaxPartSize(maxPartSize);
        } else {
            AbTestConfig.setLogRetentionEnabled(false);
        }
    }

    /**
     * Turns on delay configuration and reads six delay values, but applies only those greater than
     * zero, so a missing, zero or negative value keeps the delay AbTestConfig already holds.
     */
    private void applyDataReportIntervals() {
        boolean enabled =
            getBoolConfig(
                AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                AppUtils.decode("ofewop_ln"),
                AppUtils.decode("open"));
        LongFieldAppender.log("psStebrWkblcooesPae orenece:bd", new StringBuilder(), enabled,
            AppUtils.decode("AtgeasrnaeTMB"));
        if (enabled) {
            AbTestConfig.setDelayConfigEnabled(true);

            // This first value is read as an int and widened to long only when it is applied; the
            // other five are read as longs directly.
            int quicRetry =
                getIntConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("d_lxaeyma"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psStea:scolrePeoo xkyWdbabrMeec") + quicRetry);

            long netWatch =
                getLongConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("cceniometunTot"));
            ListAppender.log("psSteniteoroT:Wecmoc esotenrbccPkeubo", new StringBuilder(), netWatch,
                AppUtils.decode("AtgeasrnaeTMB"));

            long httpAppRetry =
                getLongConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("ritmauoeTed"));
            ListAppender.log("psStedooee i:WPeusrTckmbreacrtobeo", new StringBuilder(), httpAppRetry,
                AppUtils.decode("AtgeasrnaeTMB"));

            long httpSdkRetry =
                getLongConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("wTuetmtiiore"));
            ListAppender.log("psSteterWkbeuec ioowoeoteTbmrscPi:r", new StringBuilder(), httpSdkRetry,
                AppUtils.decode("AtgeasrnaeTMB"));

            long netWatch2 =
                getLongConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("citmluoaTel"));
            ListAppender.log("psStelooee i:WPausrTckmbcelcrtobeo", new StringBuilder(), netWatch2,
                AppUtils.decode("AtgeasrnaeTMB"));

            long maxHttpDelay =
                getLongConfig(
                    AppUtils.decode("LWcP_okorniSore_ikAbdt_needb"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("pTuetmboiore"));
            ListAppender.log("psSteberWkbeuec ioopoeoteTbmrscPo:r", new StringBuilder(), maxHttpDelay,
                AppUtils.decode("AtgeasrnaeTMB"));

            // Example: if the first value is 1500 and the others are missing, only the first delay
            // becomes 1500 ms and the rest are left as they were.
            if (quicRetry > 0) {
                AbTestConfig.setFirstDelayMs((long) quicRetry);
            }
            if (netWatch > 0) {
                AbTestConfig.setThirdDelayMs(netWatch);
            }
            if (httpAppRetry > 0) {
                AbTestConfig.setFourthDelayMs(httpAppRetry);
            }
            if (httpSdkRetry > 0) {
                AbTestConfig.setFifthDelayMs(httpSdkRetry);
            }
            if (netWatch2 > 0) {
                AbTestConfig.setMaxDelayMs(netWatch2);
            }
            if (maxHttpDelay > 0) {
                AbTestConfig.setSecondDelayMs(maxHttpDelay);
            }
        } else {
            // Disabling only clears the flag; the individual delays keep their earlier values.
            AbTestConfig.setDelayConfigEnabled(false);
        }
    }

    /**
     * Defaults to off when the item is missing; the result enables or disables ReportManager as a
     * whole.
     */
    private void applyReportSwitch() {
        try {
            boolean enabled =
                getBoolConfig(
                    AppUtils.decode("arccpclnetteaoloi__i"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("open"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("psTOaaerAc c eapOorinpn=eeipescpr T") + enabled);
            ReportManager.getInstance().setEnabled(enabled);
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersrpa,p ecopefeibocTndos i c salnscxPAepiresT=eetO") + e,
                e);
        }
    }

    /**
     * The threshold is read with default 0 and pushed only when positive, so a missing or zero
     * threshold keeps the recorder's current value while the enabled flag is always set.
     */
    private void applyDeviceReportSwitch() {
        try {
            boolean enabled =
                getBoolConfig(
                    AppUtils.decode("dapaihonds__tlraiweatthdarroasbti__d_eehc"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("open"));
            int thresholdMs =
                getIntConfig(
                    AppUtils.decode("dapaihonds__tlraiweatthdarroasbti__d_eehc"),
                    AppUtils.decode("ofewop_ln"),
                    AppUtils.decode("thrdlhsoe"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                String.format(AppUtils.decode("psaTOaae%rDsepe=sarnc caeO tppoare sc%Tebi sn"),
                    enabled,
                    thresholdMs));
            NetworkTraceRecorder.getInstance().setEnabled(enabled);
            if (thresholdMs > 0) {
                NetworkTraceRecorder.getInstance().setSlowThreshold(thresholdMs);
            }
        } catch (Exception e) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("atersbrpa,p ecoaeOixoTseaele osT cb antPDeisaepfscrdste=cn") + e,
                e);
        }
    }

    /**
     * Tries an app-key-specific scope first, built by formatting the base name and app key with
     * the AppUtils.decode pattern; the base scope is tried only when updateModeState reports that
     * the first gave no positive mode.
     */
    private void loadDefaultBoolConfig() {
        if (!updateModeState(
                String.format(AppUtils.decode("%s%s_"), AppUtils.decode("LNAi_nITd_KorNXdE"), NimClient.getAppKey()))) {
            updateModeState(
                AppUtils.decode("LNAi_nITd_KorNXdE")
            );
        }
    }

    /**
     * Same fallback as loadDefaultBoolConfig, using updateLbsState: the app-key scope first, then
     * the base scope when the first is not enabled.
     */
    private void loadDefaultConfig() {
        if (!updateLbsState(
                String.format(AppUtils.decode("%s%s_"),
                    AppUtils.decode("ds_nd_lkgouc_dtiVrraic_aan9A"),
                    NimClient.getAppKey()
                )
            )) {
            updateLbsState(
                AppUtils.decode("ds_nd_lkgouc_dtiVrraic_aan9A")
            );
        }
    }

    /**
     * Tries three groups in turn until one has the flag set; the storage key and URL from the
     * matching step are carried forward, and the URL becomes the name of the Api constant tied to
     * that group, except for the first group.
     */
    private boolean updateLbsState(String key) {
        String storageKey = AppUtils.decode("ds_nauacnak_drbtecegil_al");
        String url = AppUtils.decode("");
        boolean enabled =
            getBoolConfig(
                key,
                storageKey,
                AppUtils.decode("open"));

        // Each fallback step reassigns both storageKey and url before reading the flag, so when no
        // group is enabled they hold the third group's values, which are then left unused.
        if (!enabled) {
            storageKey = AppUtils.decode("ds_na_lkgluc_dtivrbaec_aan4e");
            url =
                LbsRequest.Api.a.name();

            enabled =
                getBoolConfig(
                    key,
                    storageKey,
                    AppUtils.decode("open"));
        }

        if (!enabled) {
            storageKey = AppUtils.decode("ds_na_lkgluc_dtivrbaec_aan6e");
            url =
                LbsRequest.Api.b.name();

            enabled =
                getBoolConfig(
                    key,
                    storageKey,
                    AppUtils.decode("open"));
        }
        LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
            String.format(AppUtils.decode("pslknr%a:oucgiedcScon%DadleR  tdsibaenasA rs"),
                key, enabled));
        // The follow-up values come from the same group whose flag was true, so a later group's
        // values are never mixed with an earlier group's flag.
        if (enabled) {
            long sampleWindow =
                getLongConfig(
                    key,
                    storageKey,
                    AppUtils.decode("deayl"));
            ListAppender.log("pslknrd:stcdeoaaoaDRirancilcyASug ed", new StringBuilder(), sampleWindow,
                AppUtils.decode("AtgeasrnaeTMB"));
            long cacheTtl =
                getLongConfig(
                    key,
                    storageKey,
                    AppUtils.decode("tlt"));
            ListAppender.log("pslknrtoucgi:DRntsaocadaAedtrlSi c", new StringBuilder(), cacheTtl,
                AppUtils.decode("AtgeasrnaeTMB"));
            boolean traceEnabled =
                getBoolConfig(
                    key,
                    storageKey,
                    AppUtils.decode("waotales_i_clnnnotci"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("pslknrwlnooucgitnnetidltcanicsa eDACrdiRoc:AasSoa")
                        + traceEnabled);
            // All five values are written together so debug logging, sample window, cache TTL,
            // trace flag and server URL always describe the same group.
            AbTestConfig.setDebugLogEnabled(true);
            AbTestConfig.setSampleWindow(sampleWindow);
            AbTestConfig.setCacheTtl(cacheTtl);
            AbTestConfig.setTraceEnabled(traceEnabled);
            AbTestConfig.setServerUrl(url);
        } else {
            // Only the debug flag is cleared; the window, TTL, trace flag and URL from an earlier
            // call remain in AbTestConfig.
            AbTestConfig.setDebugLogEnabled(false);
        }
        // The return value drives the fallback in loadDefaultConfig: false makes it retry with the
        // scope that lacks the app key.
        return enabled;
    }

    /**
     * Static entry that forwards response content, status code and error to the given manager's
     * private handleResponse.
     */
    public static void dispatchResponse(AbTestManager manager, String content, int code, Throwable ex) {
        manager.handleResponse(content, code, ex);
    }

    /**
     * Returns false without touching AbTestConfig when the mode item is missing. Any present mode
     * is stored, even 0 or negative, but the follow-up values are read, and true returned, only
     * for a positive mode. Example: mode 1 sets threshold, timeout and option; mode 3 also reads
     * the extended values.
     */
    private boolean updateModeState(String key) {
        Integer mode = getIntegerConfig(key, AppUtils.decode("NLXKNE_IT"), AppUtils.decode("ltnepi_yk"));
        LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
            String.format(AppUtils.decode("psk ipsse yri%ToNn%xeLkn ls:etc"), key, mode));
        if (mode == null) {
            return false;
        }
        AbTestConfig.setMode(mode);
        if (mode > 0) {
            int threshold =
                getIntConfig(key, AppUtils.decode("NLXKNE_IT"), AppUtils.decode("oicnenlt_afdu_o"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psk iorLxaucNFnsoCilonedtee:nt") + threshold);
            int timeoutSec =
                getIntConfig(key, AppUtils.decode("NLXKNE_IT"), AppUtils.decode("ccmo_uttientone"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psk em:seniricToNctxeLtnunooetc") + timeoutSec);
            boolean option =
                getBoolConfig(key, AppUtils.decode("NLXKNE_IT"), AppUtils.decode("soco_ekenxpiti_pn"));
            LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"), AppUtils.decode("psk OocnsErikrstrNnLrxeoep:i") + option);
            AbTestConfig.setModeThreshold(threshold);
            // The timeout is read in seconds and stored in milliseconds, so 30 becomes 30000.
            AbTestConfig.setModeTimeoutMs(timeoutSec * 1000L);
            AbTestConfig.setModeOption(option);
            // bit 2 of the mode carries the extended parameters
            if ((mode & 2) == 2) {
                // The extended values default to -1 so a missing item can be told apart from 0;
                // each is applied below only when it is 0 or more, and the boxed flag only when
                // non-null.
                int intervalSec = getIntConfigWithDefault(key, AppUtils.decode("NLXKNE_IT"),
                    AppUtils.decode("qitu_iuet_coeilmd"), -1);
                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psk ieooitci:L2dus TcxmnIelertNueq") + intervalSec);
                int retryCount = getIntConfigWithDefault(key, AppUtils.decode("NLXKNE_IT"),
                    AppUtils.decode("qcs_unoegm_noditocei"), -1);
                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psk igoeeN oi:LtCnoecMsqtinrucs2xedno") + retryCount);
                int limit = getIntConfigWithDefault(key, AppUtils.decode("NLXKNE_IT"),
                    AppUtils.decode("qmeaasiu_tndk_nudenccpirt_"), -1);
                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psk iRdaseN incri2nntLqdksuaottnecux:eeMPc") + limit);
                Boolean flag = getBoxedBoolConfig(key, AppUtils.decode("NLXKNE_IT"),
                    AppUtils.decode("mlrrkt__ixrona_ayefu_nntle"));
                LogFacade.d(AppUtils.decode("AtgeasrnaeTMB"),
                    AppUtils.decode("psk arcnmRriatstyNlLexeoeu:n") + flag);
                if (intervalSec >= 0) {
                    AbTestConfig.setModeIntervalMs(intervalSec * 1000L);
                }
                if (retryCount >= 0) {
                    AbTestConfig.setModeRetryCount(retryCount);
                }
                if (limit >= 0) {
                    AbTestConfig.setModeLimit(limit);
                }
                if (flag != null) {
                    AbTestConfig.setModeFlag(flag);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Public static bridge to the private fillBoolOrLong, giving code outside this class access to
     * that per-param filler.
     */
    public static Boolean fillBoolLong(boolean[] enabled, long[] timeout,
                                       ExperimentParam param) {
        return fillBoolOrLong(enabled, timeout, param);
    }

    /**
     * Public static bridge to fillBuilderFlags, which copies matching params into an
     * ExperimentInfo.
     */
    public static Boolean fillConfigBuilder(ExperimentInfo builder, ExperimentParam param) {
        return fillBuilderFlags(builder, param);
    }

    /**
     * Two items with the same scope and item name are read from two groups. The first value is
     * used when it is non-zero, otherwise the second, and the result is multiplied by 3,600,000,
     * so 24 yields 86,400,000 ms. Both missing gives 0, which disables this rule in
     * shouldRequestConfig.
     */
    private long getExpireMillis() {
        int relType =
            getIntConfig(
                AppUtils.decode("atiepsexert_b"),
                AppUtils.decode("dlutfae"),
                AppUtils.decode("eee_pmixrti"));
        int absType =
            getIntConfig(
                AppUtils.decode("atiepsexert_b"),
                AppUtils.decode("rtaeme_il"),
                AppUtils.decode("eee_pmixrti"));
        int days = relType;
        if (days == 0) {
            days = absType != 0 ? absType : 0;
        }
        return days * 3600000L;
    }

    /**
     * pass is the time since the last recorded fetch. A negative pass, meaning the stored time
     * lies ahead of the clock, always triggers a request. Otherwise the daily rule, when enabled,
     * takes precedence over the experiment expiry, and with neither rule active every init
     * requests.
     */
    private boolean shouldRequestConfig() {
        final long millis = BizPreferences.getLastFetchTime();
        long current = TimeUtil2.currentTimeMillis();
        long pass = current - millis;

        long maxDuration =
            BizPreferences.isDailyRefreshEnabled() ? 1000L * 60 * 60 * 24 : 0;

        long over = getExpireMillis();

        if (pass < 0) {
            return true;
        }

        // Daily rule example: with pass 90,000,000 ms against 86,400,000 the cache is stale and a
        // request is made; with pass 3,600,000 it is kept and no request is made.
        if (maxDuration > 0) {
            if (pass > maxDuration) {
                StringBuilder builder = new StringBuilder();
                Formatter.append("pB  aname=Ate vItltltrllm>Faetl iedeoTrs\uff0ci Mud ", builder, pass,
                    ",eFMiaInr l mvro=t ");
                Logger.log(builder.append(maxDuration).toString());
                return true;
            } else {
                StringBuilder builder = new StringBuilder();
                Formatter.append("pB  aivod ltd<ere ee=aM=sltIui mlelat\uff0ctFmtrnlT A", builder, pass,
                    ",eFMiaInr l mvro=t ");
                Logger.log(builder.append(maxDuration).toString());
                return false;
            }
        } else if (over > 0) {
            if (pass > over) {
                StringBuilder builder = new StringBuilder();
                Formatter.append("pB  aname=Ate vAtltltrllm>Faetl iedeoTrs\uff0ci Bud ", builder, pass,
                    ",eFBiaAnr l mvro=t ");
                Logger.log(builder.append(over).toString());
                return true;
            } else {
                StringBuilder builder = new StringBuilder();
                Formatter.append("pB  aivod ltd<ere ee=aB=sltAui mlelat\uff0ctFmtrnlT A", builder, pass,
                    ",eFBiaAnr l mvro=t ");
                Logger.log(builder.append(over).toString());
                return false;
            }
        } else {
            Logger.log(AppUtils.decode("pB  cg MB,llel Titii&sl   Amoe trmaenuI aelodTettfAtu  isn te= lurnpde,")
                        + pass);
            return true;
        }
    }

    /**
     * Called after the store is loaded, so each step reads from the stored experiments. Each step
     * writes to its own target, and the two scope-fallback loaders each run their full fallback
     * before the next step begins.
     */
    private void initSwitches() {
        applyBizSwitchC();
        applyReportSwitch();
        applyDeviceReportSwitch();
        applyBizSwitchA();
        applyBizSwitchB();
        applyBizSwitchE();
        applyReportUploadSwitch();
        applySecurityConfig();
        applyServerSwitch();
        applyNetworkTestConfig();
        applyStatConfig();
        applyHttpsConfig();
        applyNetConfig();
        applyQuicConfig();
        applyFcsNext();
        applyDataReportIntervals();
        loadDefaultBoolConfig();
        applyLogSwitch();
        applyDeviceCheckSwitch();
        applyAbTestDeviceConfig();
        loadDefaultConfig();
    }

    /**
     * Returns the first of four group names in this scope that contain the item, in the order
     * checked, so an earlier group shadows later ones; returns null when none match or a lookup
     * throws.
     */
    public String getCachedHostKey() {
        try {
            if (getConfigItem(
                AppUtils.decode("hettettcngepigmxrrerti_a_o_spi"),
                AppUtils.decode("hettet_uppr_ia_ogmlcietiafnsxreergdt_t"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("hettet_uppr_ia_ogmlcietiafnsxreergdt_t");
            } else if (getConfigItem(
                AppUtils.decode("hettettcngepigmxrrerti_a_o_spi"),
                AppUtils.decode("hettet__tcngeiex__sreimfprg_aqrhgphitori"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("hettet__tcngeiex__sreimfprg_aqrhgphitori");
            } else if (getConfigItem(
                AppUtils.decode("hettettcngepigmxrrerti_a_o_spi"),
                AppUtils.decode("hettet_fte_rmwtpiropo_l_riqg_isneearcgx"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("hettet_fte_rmwtpiropo_l_riqg_isneearcgx");
            } else if (getConfigItem(
                AppUtils.decode("hettettcngepigmxrrerti_a_o_spi"),
                AppUtils.decode("hettet_exogrctpieocrmtnapgl_s_iers_i"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("hettet_exogrctpieocrmtnapgl_s_iers_i");
            }
        } catch (Throwable t) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("ateeppTeec ecobr ttirSf,t otcrtelpTsEnmex=sermestganggieihPAio sxHiecd")
                        + t,
                t);
        }

        return null;
    }

    /**
     * Same first-match lookup over two groups: returns the name of the group that holds the item,
     * or null.
     */
    public String getTestGroupKey() {
        try {
            if (getConfigItem(
                AppUtils.decode("uie_o_dadgtdtr_icnpedpn"),
                AppUtils.decode("txirredleogr_tetaepn_fcgsptce_ii_muta"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("txirredleogr_tetaepn_fcgsptce_ii_muta");
            } else if (getConfigItem(
                AppUtils.decode("uie_o_dadgtdtr_icnpedpn"),
                AppUtils.decode("txirrecce_emoen_spoalpgstit_gc_iter"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("txirrecce_emoen_spoalpgstit_gc_iter");
            }
        } catch (Throwable t) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("ateeEtrrmhfdcobr pigtca t oteiemepTsxTi x=spAeesceinggleoePrin ScTsec,")
                        + t,
                t);
        }
        return null;
    }

    /**
     * First-match lookup over two groups in another scope; the returned string is the matching
     * group's name, and null means neither group holds the item.
     */
    public String getPlayKey() {
        try {
            if (getConfigItem(
                AppUtils.decode("uwscoi_mndn_trasooeneiihpg_kxga__eorntntierrtd"),
                AppUtils.decode("uwscoi_metn_trasuoeneilhpg_kxgd__eorntntieratf"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("uwscoi_metn_trasuoeneilhpg_kxgd__eorntntieratf");
            } else if (getConfigItem(
                AppUtils.decode("uwscoi_mndn_trasooeneiihpg_kxga__eorntntierrtd"),
                AppUtils.decode("uwscoi_mlkhxngtcnttges_pesoero_reiie_ton_rna"),
                AppUtils.decode("open")) != null) {
                return AppUtils.decode("uwscoi_mlkhxngtcnttges_pesoero_reiie_ton_rna");
            }
        } catch (Throwable t) {
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                AppUtils.decode("ateenocogrsmi p ectwEigehaeiboUHpimedtTsoeeSlesgtrc,= xAfnnneokrxst tcTre Psin")
                        + t,
                t);
        }
        return null;
    }

    /**
     * Returns null both when the item is missing and when the lookup throws; the value is logged
     * before it is returned.
     */
    public String getStringConfig(String scope,
                                  String testGroup,
                                  String testItem) {
        String value = null;
        try {
            ExperimentParam param = getConfigItem(scope, testGroup, testItem);
            if (param != null) {
                value = param.getStringValue();
            }

            Logger.log(String.format(AppUtils.decode("atat,en:>ey-:eVremy esssOgi%c:%GSpeh bfr esitm%ns>l-Te Kt%Kexs "),
                scope,
                testGroup,
                testItem,
                value));
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("atat epeyTtSf,ieelndm=eietsrx Ol gnfKiVGarbe", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
        }
        return value;
    }

    /**
     * Unlike getIntConfig, this keeps missing and zero apart by returning null; updateModeState
     * relies on that to decide whether to fall back to the other scope.
     */
    public Integer getIntegerConfig(String scope,
                                    String testGroup,
                                    String testItem) {
        try {
            ExperimentParam param = getConfigItem(scope, testGroup, testItem);
            if (param == null) {
                return null;
            }

            // Even a present param can yield null here if its value is not an integer, and that
            // null is returned as is.
            Integer value = param.getIntegerValue();

            Logger.log(String.format(AppUtils.decode("atanxme cKs%befee: e :sOpt-m-sV Ks:%lrsyTtyeeehsi%Ie, >%>tnG"),
                scope,
                testGroup,
                testItem,
                value));

            return value;
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("atanieiK GOf,myelaptTfeebIx Vesl=dtene rt", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
            return null;
        }
    }

    /**
     * Defaults to 0, so callers cannot tell a missing item from an explicit 0; code that needs
     * that difference uses getIntegerConfig or a negative default instead.
     */
    public int getIntConfig(String scope,
                            String testGroup,
                            String testItem) {
        return getIntConfigWithDefault(scope, testGroup, testItem, 0);
    }

    /**
     * Same as getIntConfig for longs: missing, non-numeric or failing lookups all give 0.
     */
    public long getLongConfig(String scope,
                              String testGroup,
                              String testItem) {
        return getLongConfigWithDefault(scope, testGroup, testItem, 0L);
    }

    /**
     * Matches the param key against three names and writes the value into the matching array slot;
     * unknown keys are ignored. If a key appears twice, the later param overwrites the earlier
     * one. It always returns true.
     */
    private static Boolean fillRealtimeValues(boolean[] enabled, long[] realTime,
                                              long[] backOff, ExperimentParam param) {
        if (AppUtils.decode("eeldabn").equals(param.getKey())) {
            enabled[0] = param.getBooleanValue();
        } else if (AppUtils.decode("d_tl_imtpiu").equals(param.getKey())) {
            realTime[0] = param.getLongValue();
        } else if (AppUtils.decode("ko_oiefdm_plnwe_p_ugnt_i").equals(param.getKey())) {
            backOff[0] = param.getLongValue();
        }
        return true;
    }

    /**
     * Reads the same scope and group that applyServerSwitch uses, and returns false when the item
     * is missing or not a boolean.
     */
    public boolean isRealtimeEnabled() {
        return getBoolConfig(
            AppUtils.decode("rratseia_lehobl_yacia"),
            AppUtils.decode("ofewop_ln"),
            AppUtils.decode("open")
        );
    }

    /**
     * Acts only on status 200 with a non-null body. The fetch time is saved before parsing, so a
     * body that fails to parse still counts as fresh and empties the store. Any other status
     * changes nothing, and the next init will request again.
     */
    private void handleResponse(String content, int code, Throwable ex) {
        Logger.log(AppUtils.decode("pB lues stAuT=er ltl") + code + AppUtils.decode(",o=p ssen re") + content);
        if (code == 200 && content != null) {
            BizPreferences.setLastFetchTime(TimeUtil2.currentTimeMillis());
            parseResponse(content);
        }
    }

    /**
     * Walks three nested keys down to the experiment array and converts each element; the store is
     * replaced only after every element converts.
     */
    private void parseResponse(String content) {
        try {
            JSONArray experiments =
                new JSONObject(content).getJSONObject(AppUtils.decode("data")).getJSONObject(AppUtils.decode("afnotIb"))
                        .getJSONArray(AppUtils.decode("eismptnxree"));

            ArrayList<ExperimentGroup> groups = new ArrayList<>();

            for (int i = 0; i < experiments.length(); i++) {
                JSONObject obj = experiments.getJSONObject(i);
                groups.add(ExperimentGroup.fromJson(obj));
            }

            store.update(groups);
        } catch (Throwable t) {
            Logger.log(AppUtils.decode("pB eofdenlssnixolpsac=eeltARe a  pprietTseu,") + t);
            // Any failure, such as a missing key, a malformed element or an error in fromJson,
            // discards the groups built so far and clears the store instead of keeping a partial
            // list.
            store.clear();
        }
    }

    /**
     * Delegates to the store; callers treat a null result as the experiment group being absent.
     */
    public ExperimentGroup getTestItem(String scope,
                                       String testGroup) {
        return store.getGroup(scope, testGroup);
    }

    /**
     * All typed getters go through this lookup, so a null here is what turns into their defaults.
     */
    public ExperimentParam getConfigItem(String scope,
                                         String testGroup,
                                         String testItem) {
        return store.getParam(scope, testGroup, testItem);
    }

    /**
     * The default is replaced only by a non-null boolean, so a missing param or a non-boolean
     * value returns the default. Example: with default true and no param, true is returned. On an
     * exception the default, or the value already assigned, is returned.
     */
    public boolean getConfigEnabled(String scope,
                                    String testGroup,
                                    String testItem,
                                    boolean def) {
        try {
            ExperimentParam param =
                getConfigItem(scope, testGroup, testItem);
            Boolean value;
            if (param != null && (value =
                param.getBooleanValue()) != null) {
                def = value;
            }

            Logger.log(String.format(AppUtils.decode("ataonpey-he sTtB,rK e: bVlxt>e-slamsK%Gensss :yee :ocee%%f>%Oime"),
                scope,
                testGroup,
                testItem,
                def));
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("ataonlxmebefaeet toapKeOfr V iTlesiye=,BldnGe", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
        }
        return def;
    }

    /**
     * Maps the three-state result of getBoxedBoolConfig to a plain boolean, with null becoming
     * false.
     */
    public boolean getBoolConfig(String scope,
                                 String testGroup,
                                 String testItem) {
        Boolean enabled = getBoxedBoolConfig(
            scope,
            testGroup,
            testItem
        );
        return enabled == null ? false : enabled;
    }

    /**
     * Returns null for a missing param, a non-boolean value or a failed lookup, which lets
     * applyNetConfig and updateModeState tell "unset" apart from false.
     */
    public Boolean getBoxedBoolConfig(String scope,
                                      String testGroup,
                                      String testItem) {
        Boolean value = null;
        try {
            ExperimentParam param =
                getConfigItem(scope, testGroup, testItem);
            Boolean _value;
            if (param != null && (_value =
                param.getBooleanValue()) != null) {
                value = _value;
            }

            Logger.log(String.format(AppUtils.decode("ataonpey-he sTtB,rK e: bVlxt>e-slamsK%Gensss :yee :ocee%%f>%Oime"),
                scope,
                testGroup,
                testItem,
                value));
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("ataonlxmebefaeet toapKeOfr V iTlesiye=,BldnGe", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
        }
        return value;
    }

    /**
     * Returns defValue unless the param exists and has a non-null long value; failures are logged
     * and also return defValue.
     */
    public long getLongConfigWithDefault(String scope,
                                         String testGroup,
                                         String testItem,
                                         long defValue) {
        try {
            ExperimentParam param =
                getConfigItem(scope, testGroup, testItem);
            Long value;
            if (param != null && (value =
                param.getLongValue()) != null) {
                defValue = value;
            }

            Logger.log(String.format(AppUtils.decode("ataoeiKsse% sGO,re-e:%TVgm:cyssLe%m-enn  ex steKbt> ep%h>:fyl"),
                scope,
                testGroup,
                testItem,
                defValue));
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("ataoa,rt=slgeeKbtndm e xeGfiTLeVeepf yOlni", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
        }
        return defValue;
    }

    /**
     * Same rule for ints; updateModeState passes -1 so that absence can be told apart from a real
     * 0.
     */
    public int getIntConfigWithDefault(String scope,
                                       String testGroup,
                                       String testItem,
                                       int defValue) {
        try {
            ExperimentParam param =
                getConfigItem(scope, testGroup, testItem);
            Integer value;
            if (param != null && (value =
                param.getIntegerValue()) != null) {
                defValue = value;
            }

            Logger.log(String.format(AppUtils.decode("atanxme cKs%befee: e :sOpt-m-sV Ks:%lrsyTtyeeehsi%Ie, >%>tnG"),
                scope,
                testGroup,
                testItem,
                defValue));
        } catch (Throwable t) {
            StringBuilder builder = new StringBuilder();
            ErrorDispatcher.appendKeys("atanieiK GOf,myelaptTfeebIx Vesl=dtene rt", builder, scope, ",m hye eK=ces",
                testGroup);
            LogFacade.e(AppUtils.decode("AtgeasrnaeTMB"),
                builder.append(AppUtils.decode(",=  eyk")).append(testItem).toString(),
                t);
        }
        return defValue;
    }

    /**
     * Same shape as fillBoolOrLong, except the second key it matches is a different name, so the
     * two fillers pick a long from different params.
     */
    private static Boolean fillBoolValue(boolean[] enabled, long[] timeout,
                                         ExperimentParam param) {
        if (AppUtils.decode("eeldabn").equals(param.getKey())) {
            enabled[0] = param.getBooleanValue();
        } else if (AppUtils.decode("fecouoryl_qrtecnn").equals(param.getKey())) {
            timeout[0] = param.getLongValue();
        }
        return true;
    }

    /**
     * Public static bridge to fillBoolValue, giving code outside this class access to that filler.
     */
    public static Boolean fillBoolLongB(boolean[] enabled, long[] timeout,
                                        ExperimentParam param) {
        return fillBoolValue(enabled, timeout, param);
    }

    /**
     * Copies params into the builder by key. The open flag uses Boolean.TRUE.equals, so a null or
     * non-boolean value sets it to false; the other fields receive the raw string or Integer
     * value, which may be null. Unknown keys are skipped and it always returns true.
     */
    private static Boolean fillBuilderFlags(ExperimentInfo builder,
                                            ExperimentParam param) {
        if (AppUtils.decode("open").equals(param.getKey())) {
            builder.setOpen(Boolean.TRUE.equals(param.getBooleanValue()));
        } else if (AppUtils.decode("pas_sdgndeir").equals(param.getKey())) {
            builder.setValue(param.getStringValue());
        } else if (AppUtils.decode("tteenl").equals(param.getKey())) {
            builder.setLabel(param.getStringValue());
        } else if (AppUtils.decode("ac_tcuk_nioemh").equals(param.getKey())) {
            builder.setPriority(param.getIntegerValue());
        } else if (AppUtils.decode("ptu_tmgnioie").equals(param.getKey())) {
            builder.setWeight(param.getIntegerValue());
        } else if (AppUtils.decode("tteliemntueto_").equals(param.getKey())) {
            builder.setLevel(param.getIntegerValue());
        }
        return true;
    }

    /**
     * Writes the boolean or long value into the slot chosen by the param key and ignores every
     * other key; it always returns true.
     */
    private static Boolean fillBoolOrLong(boolean[] enabled, long[] timeout,
                                          ExperimentParam param) {
        if (AppUtils.decode("eeldabn").equals(param.getKey())) {
            enabled[0] = param.getBooleanValue();
        } else if (AppUtils.decode("ivetrlna").equals(param.getKey())) {
            timeout[0] = param.getLongValue();
        }
        return true;
    }

}
