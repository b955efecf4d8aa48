/*
 * Builds analytics events from string arguments and sends each one through Logs.Defaults.flush. A
 * typical method creates an EventBuilder whose name comes from AppUtils.decode of a literal. It
 * attaches values one at a time with putParam, whose key is also run through AppUtils.decode, or
 * two at a time with MessageFilter.putTwoEntries, whose keys are passed as written, and then
 * flushes with false and 3. Shorter forms hold no logic of their own: they call a fuller method
 * with AppUtils.decode("") in the slots they omit. The masked forms overwrite each argument whose
 * bit is set before building or delegating. The class has no fields, so calls share no state, and
 * flush() reaches the statistics scheduler through its singleton holder.
 */
package app.events4;

import app.analytics2.EventBuilder;

import app.log.Reporter;
import app.log.Logs;
import app.util3.AppUtils;

import com.normetra.app.live.diagnostics.MessageFilter;

/**
 * Builds analytics events and hands them to the reporter. In the methods taking a mask,
 * a set bit replaces the matching argument with an empty value.
 */
public final class EventReporter {
    /**
     * Sends an event built elsewhere, as Logs.Defaults.flush does; without flags, with its defaults.
     */
    public static void report(EventBuilder event, boolean convert, int flags) {
        // This is the only flush call in the class whose convert and flags arguments come from the
        // caller. Every other send here hard-codes false and 3, so this overload is the way to
        // send a prebuilt event, such as the one longDefaultsEvent returns, with other settings.
        Logs.Defaults.flush(event, convert, flags);
    }

    /**
     * Behaves like report(event, false, 3), the settings the event-building methods below also
     * use.
     */
    public static void report(EventBuilder event) {
        Logs.Defaults.flush(event, false, 3);
    }

    /**
     * Sends the event named by action (e.g. a lucky-gift banner's "show") with the sender's uid,
     * the anchor's uid and the source, each under its own key.
     */
    public static void report(String action, String uid, String anchorUid, String from) {
        // Here the caller's action string is the event name itself, unlike most methods below,
        // whose names come from AppUtils.decode. The three keys are plain literals set one
        // putParam call at a time, and no argument is checked for null before it is passed on.
        EventBuilder ev = new EventBuilder(action);
        ev.putParam("uid", uid);
        ev.putParam("anchor_uid", anchorUid);
        ev.putParam("from", from);
        Logs.Defaults.flush(ev, false, 3);
    }

    /** report's form with default arguments: bits 2, 4 and 8 of mask blank uid, anchorUid and from. */
    public static void reportEvent(String action, String uid, String anchorUid, String from, int mask) {
        // Bit 1 plays no part here. As a worked case, mask 6 (2|4) swaps uid and anchorUid for the
        // AppUtils.decode("") result and keeps from, while mask 0 forwards all three arguments
        // unchanged to the four-argument report.
        report(action, (mask & 2) != 0 ? AppUtils.decode("") : uid, (mask & 4) != 0 ? AppUtils.decode("") : anchorUid,
                (mask & 8) != 0 ? AppUtils.decode("") : from);
    }

    /** Sends the event named by action with the room's id and token and the user's uid (the toolbox's confirm item). */
    public static void reportDetailEvent(String action, String roomId, String roomToken, String uid) {
        // Same shape as the four-argument report. The caller's action names the event, and room
        // id, token and uid go under literal keys in that order.
        EventBuilder ev = new EventBuilder(action);
        ev.putParam("room_id", roomId);
        ev.putParam("token", roomToken);
        ev.putParam("uid", uid);
        Logs.Defaults.flush(ev, false, 3);
    }

    /** Sends the events queued so far at once, as the statistics engine's forced flush does. */
    public static void flush() {
        // The class keeps no reference to the scheduler, so each call fetches it again through
        // InstanceHolder. The arguments passed are 0L and true.
        app.event.StatsScheduler.InstanceHolder.getInstance().scheduleStatsFlush(0L, true);
    }

    /**
     * The first two values are paired through one putTwoEntries call and the third is set alone
     * under a decoded key, giving three values on one event.
     */
    public static void reportWithDetails(String value1, String value2, String value3) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("c_olus_sutcrtidnshi"));
        // putTwoEntries takes key, builder, value, key, value in that order. So value1 belongs to
        // the first literal and value2 to the second, and swapping positions changes which key a
        // value is recorded under.
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "arcdino_h", value2);
        // The key here goes through AppUtils.decode, while the putTwoEntries keys above are passed
        // raw. The same literal appears in both forms in this class (compare reportSimple), so
        // keep each key in the form it already has.
        ev.putParam(AppUtils.decode("ars_celhogrnap_naot"), value3);
        // Every method ends with Logs.Defaults.flush(ev, false, 3), called once after the last
        // parameter is set. New parameters belong above that call, and its two fixed arguments are
        // the same throughout this class.
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A one-value event. The value goes under the decoded form of the literal that many other
     * methods here pass raw as their first putTwoEntries key.
     */
    public static void reportSimple(String value) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("deopnyeecenelum_enetcttreaald__lt"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), value);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and headlineVal are paired through putTwoEntries, and fieldValue is added alone
     * under a decoded key.
     */
    public static void reportTypedEvent(String typeVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("efl_dlanoc_"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "ceh_nnldai", headlineVal);
        ev.putParam(AppUtils.decode("fcklla_ae"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Builds nothing itself. It calls reportTypedMessage, defined further down, with the
     * AppUtils.decode("") result as modeVal, so only the type value comes from the caller.
     */
    public static void reportBasic(String value) {
        reportTypedMessage(value, AppUtils.decode(""));
    }
    /**
     * Same layout as reportSimple, one value under the same decoded key, but under a different
     * event name.
     */
    public static void reportSingle(String value) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("dnpmoopp_uodi"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), value);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two values in a single putTwoEntries call, with no putParam step.
     */
    public static void reportPair(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("e_y_etuporprtnapp_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "e_oda_errihcutnn", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * One pair: value1 under the literal shared by many events, value2 under a key used only here.
     */
    public static void reportFlagged(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("enrioargm__x_opcopooneuphpncath"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "by_ntetp", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * One pair, with value2 recorded under the raw key "from".
     */
    public static void reportFromEvent(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ea_ptoiprunoppix"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "from", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * reportRoleEvent, reportRoleAlt and reportRoleTagged put the same two keys on their events
     * and differ only in the event name.
     */
    public static void reportRoleEvent(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fm_atgaeh_ecakp"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "role", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The parameter names do not match the keys. fromVal goes under the first literal, headlineVal
     * under "from", and valueVal under a decoded key, so go by argument position when changing
     * callers.
     */
    public static void reportFromWithValue(String fromVal, String headlineVal, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("eclui_xapltpoocp_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fromVal, "from", headlineVal);
        ev.putParam(AppUtils.decode("ttaueg_dri"), valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same key pair as reportRoleEvent, under a different event name.
     */
    public static void reportRoleAlt(String targetVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fm__atlecp_lagacaehk"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Six values in three pairs, in call order: value1 with value2, value3 with value4, value5
     * with value6.
     */
    public static void reportSixFields(String value1, String value2, String value3, String value4, String value5, String value6) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fwolol"));
        MessageFilter.putTwoEntries("from", ev, value1, "sIift_ynetlde", value2);
        MessageFilter.putTwoEntries("pIirt_ynetede", ev, value3, "li_dvei", value4);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value5, "ttaueg_dri", value6);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same key pair as reportRoleEvent and reportRoleAlt, under a third event name.
     */
    public static void reportRoleTagged(String targetVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fm__atsecp_tagilaehk"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The second value is fixed to the AppUtils.decode("") result stored in posName, so callers
     * control only the first key's value.
     */
    public static void reportCall(String fieldValue) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("fcppapeo_u_l_elr"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fieldValue, "call", posName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal goes under "type" and categoryVal under the pair's second literal key.
     */
    public static void reportTypeAndCategory(String typeVal, String categoryVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fl_o_bainntttsguo"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "anpue_octyct", categoryVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * fieldValue is recorded under the first key and headlineVal under the second.
     */
    public static void reportTimestamp(String fieldValue, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("glbniteo_o_ttmsa"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fieldValue, "rtoepo_ym", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The target goes under the shared first key and typeVal under "type".
     */
    public static void reportTypeEvent(String targetVal, String typeVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("glmg_eaee_easmvsi"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "type", typeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The parameters are reassigned before the builder is created, so the puts below see the
     * replaced values. Bits 1 through 32 map to value1 through value6 in order; for example, mask
     * 33 (1|32) replaces value1 and value6 and keeps the rest.
     */
    public static void reportSixFieldsDefaults(String value1, String value2, String value3, String value4, String value5, String value6, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        if ((mask & 16) != 0)
            value5 = AppUtils.decode("");
        if ((mask & 32) != 0)
            value6 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("gpg_ecemaaak"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "pgpae_kceyat", value2);
        MessageFilter.putTwoEntries("rdwdier_a", ev, value3, "rtoepo_ym", value4);
        MessageFilter.putTwoEntries("rteuls", ev, value5, "mtdepo_ye", value6);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values in two pairs: value1 under "type", value2 under the next key, value3 under the
     * third and value4 under "from".
     */
    public static void reportFourFields(String value1, String value2, String value3, String value4) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("fr_tpepopul_i"));
        MessageFilter.putTwoEntries("type", ev, value1, "fritel", value2);
        MessageFilter.putTwoEntries("cehoso", ev, value3, "from", value4);
        Logs.Defaults.flush(ev, false, 3);
    }
    /** The one-argument form that Kotlin callers use: the headline takes the default, as the masked forms above give it. */
    public static void reportPageEvent(String fieldValue) {
        // Forwards to the two-argument form below with the AppUtils.decode("") result as
        // headlineVal; that form does all the building and sending.
        reportPageEvent(fieldValue, AppUtils.decode(""));
    }
    /**
     * fieldValue goes under the shared first key and headlineVal under the second key of the same
     * putTwoEntries call.
     */
    public static void reportPageEvent(String fieldValue, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("gl__mbwevlyaeboil_a"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fieldValue, "g_rapuneom", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * One pair, with headlineVal under the raw key "tape".
     */
    public static void reportTapEvent(String fieldValue, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("grnpeiuap_okman_pg"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fieldValue, "tape", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The first pair always starts with the AppUtils.decode("") result in posName, and typeVal is
     * its second value. Despite their names, label1 and label2 are values, not keys: each is
     * paired with the literal placed before it.
     */
    public static void reportFiveFields(String typeVal, String label1, String val1, String label2, String val2) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("garenpe__gewamsa"));
        MessageFilter.putTwoEntries("tba", ev, posName, "type", typeVal);
        MessageFilter.putTwoEntries("cull_dai", ev, label1, "bluc_addei_le", val1);
        MessageFilter.putTwoEntries("ctdali_a_gl", ev, label2, "ci_dath", val2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs and then value5 alone under a decoded key.
     */
    public static void reportRoleWithCount(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("hykrorneaalt_ce_nrnu"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "e_oda_errihcutnn", value2);
        MessageFilter.putTwoEntries("role", ev, value3, "rtoepo_ym", value4);
        ev.putParam(AppUtils.decode("mtdepo_ye"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value goes under the shared first key and headlineVal under "from".
     */
    public static void reportFromAlt(String value, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("gn_p_odpeuggpleo"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value, "from", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportEmpty(String value) {
        // Delegates to reportWithHost with the AppUtils.decode("") result for both hostname and
        // portNo, so only the first value varies.
        reportWithHost(value, AppUtils.decode(""), AppUtils.decode(""));
    }
    /**
     * hostname is the second value of the pair, while portNo is set separately under a decoded key
     * after the pair.
     */
    public static void reportWithHost(String value1, String hostname, String portNo) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("g_dfonurpou"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "cebomsruneo_h", hostname);
        ev.putParam(AppUtils.decode("ceodihs_o"), portNo);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under a decoded key.
     */
    public static void reportBadge(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ibmta_"));
        ev.putParam(AppUtils.decode("tba"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal and fieldValue form one pair, and value2 goes alone under a decoded key.
     */
    public static void reportPageWithUrl(String targetVal, String fieldValue, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("g_dup_rupnupooopf"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "g_rapuneom", fieldValue);
        ev.putParam(AppUtils.decode("g_uopdri"), value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Eight values in four pairs, value1 with value2 through value7 with value8. The pairing order
     * fixes which key each position lands under.
     */
    public static void reportEightFields(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("imndaco_rroiaftn"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "role", value2);
        MessageFilter.putTwoEntries("arnuoh_dci", ev, value3, "li_dvei", value4);
        MessageFilter.putTwoEntries("lnmie_dagiot", ev, value5, "rteuls", value6);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value7, "mtdepo_ye", value8);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The target and role are paired, and sceneVal is added under a decoded key.
     */
    public static void reportRoleWithScene(String targetVal, String roleVal, String sceneVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ioaemorlouidg__m"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        ev.putParam(AppUtils.decode("scnee"), sceneVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportPageEmpty(String targetVal) {
        // Forwards to reportPageWithUrl with the AppUtils.decode("") result for both fieldValue
        // and value2.
        reportPageWithUrl(targetVal, AppUtils.decode(""), AppUtils.decode(""));
    }
    /**
     * Here "from" goes through AppUtils.decode as a putParam key, whereas other methods pass
     * "from" raw to putTwoEntries; the two forms are kept as they are.
     */
    public static void reportRoleWithFrom(String targetVal, String roleVal, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ptancacripaeevtsre__ne"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        ev.putParam(AppUtils.decode("from"), fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal goes under "type" and headlineVal under the second literal, so the parameter name
     * does not name the key.
     */
    public static void reportSource(String targetVal, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("pedorg_pupsp_ude_iia"));
        MessageFilter.putTwoEntries("type", ev, targetVal, "sctu_rotan", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values: three pairs in order, then value7 alone under a decoded key.
     */
    public static void reportSevenFields(String value1, String value2, String value3, String value4, String value5, String value6, String value7) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rmdum_edpeopocnpe"));
        MessageFilter.putTwoEntries("type", ev, value1, "e_otncneaivt", value2);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value3, "rgi_dmmoa_oe", value4);
        MessageFilter.putTwoEntries("arnuoh_dci", ev, value5, "li_dvei", value6);
        ev.putParam(AppUtils.decode("dge_apyiotl"), value7);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The target goes under the shared first key and typeVal under "type", the same key pair that
     * reportPenEvent uses.
     */
    public static void reportRaceEvent(String targetVal, String typeVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("Rraeeigmdah__cy"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "type", typeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair with headlineVal under the second key, and fieldValue set separately under a decoded
     * key.
     */
    public static void reportTagEvent(String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("Ptmtelv_asooiiRr"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "tga", headlineVal);
        ev.putParam(AppUtils.decode("tthieoandcgu_rar_"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The decoded key at the end always receives posName, the AppUtils.decode("") result. Callers
     * supply only the type and the target, in that order.
     */
    public static void reportRelease(String fieldValue, String targetVal) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("rlns_eilteerle"));
        MessageFilter.putTwoEntries("type", ev, fieldValue, "e_otncneaivt", targetVal);
        ev.putParam(AppUtils.decode("rlildreseue_"), posName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The second pair starts with valueString, the AppUtils.decode("") result, and hostname is its
     * second value. The caller's three arguments fill the first pair's two slots and the second
     * pair's last slot.
     */
    public static void reportSubscription(String targetVal, String headlineVal, String hostname) {
        String valueString = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("rvtyioiiitemvente_cnini_caa"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "sueswlone_aboharn_", headlineVal);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, valueString, "arcdino_h", hostname);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and valueVal form the pair, and fromVal goes under a decoded "from".
     */
    public static void reportBounds(String typeVal, String valueVal, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("riivlsnapeheino_tti"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "bnutot", valueVal);
        ev.putParam(AppUtils.decode("from"), fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values: typeVal and targetVal in the first pair, label and value2 in the second. label
     * is a value despite its name.
     */
    public static void reportRelease4(String typeVal, String targetVal, String label, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rliaelge_lp_sertes"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "e_otncneaivt", targetVal);
        MessageFilter.putTwoEntries("rlildreseue_", ev, label, "rteuls", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits 1, 2 and 4 overwrite value1, value2 and value3 before they are forwarded, so value1
     * ends up under "type" and value3 as the first value of reportRelease4's second pair.
     */
    public static void reportRelease4Defaults(String value1, String value2, String value3, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        String value4 = null;
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        reportRelease4(value1, value2, value3, value4);
    }
    /**
     * typeVal and targetVal are paired, and headlineVal is set under a decoded key.
     */
    public static void reportNotification(String typeVal, String targetVal, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rlsocnerforntlteei_eaisui_"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "e_otncneaivt", targetVal);
        ev.putParam(AppUtils.decode("niopfnoteiiytta_c"), headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: value1 with value2, value3 with value4, then value5 alone.
     */
    public static void reportBroadcast(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rbrocnadg_mkuoo"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "role", value2);
        MessageFilter.putTwoEntries("br_kdgdnuicoa", ev, value3, "whetllla_vee", value4);
        ev.putParam(AppUtils.decode("rteuls"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values in three pairs plus value7 under a decoded key, in argument order.
     */
    public static void reportMessageSeven(String value1, String value2, String value3, String value4, String value5, String value6, String value7) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mmcijieo_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "rteuls", value2);
        MessageFilter.putTwoEntries("e_maijneom", ev, value3, "rtoepo_ym", value4);
        MessageFilter.putTwoEntries("role", ev, value5, "li_dvei", value6);
        ev.putParam(AppUtils.decode("mtdepo_ye"), value7);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal is recorded under "role", not under a target key; messageVal goes under a decoded
     * key.
     */
    public static void reportMessageAlt(String typeVal, String targetVal, String messageVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mgisoaev_csee"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "role", targetVal);
        ev.putParam(AppUtils.decode("mgaesse"), messageVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The single value goes under the decoded form of "type", not under the raw "type" that the
     * putTwoEntries calls use.
     */
    public static void reportMarkerEvent(String targetVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("m_cthkap"));
        ev.putParam(AppUtils.decode("type"), targetVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * nameVal goes under the first pair's second key, and sourceVal and coordinatorVal are the
     * second pair's two values. eventVal is added last under a decoded key.
     */
    public static void reportCallFive(String typeVal, String nameVal, String sourceVal, String coordinatorVal, String eventVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mcpiluap__slpso"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "ilcf_slsuacse_c", nameVal);
        MessageFilter.putTwoEntries("cull_dai", ev, sourceVal, "bluc_addei_le", coordinatorVal);
        ev.putParam(AppUtils.decode("cm_lh_dctilaa"), eventVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and fieldValue form the event's only pair.
     */
    public static void reportMirror(String typeVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mrt_miueeqb"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "mtdepo_ye", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs and value5 under a decoded key.
     */
    public static void reportMediaFive(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("miaipme_egnzi"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "gnmema_ae", value2);
        MessageFilter.putTwoEntries("role", ev, value3, "rtoepo_ym", value4);
        ev.putParam(AppUtils.decode("rtoe_mheom"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportCallFour(String labelValue, String sourceVal, String coordinatorVal, String eventVal) {
        // Forwards to reportCallFive with the AppUtils.decode("") result as nameVal. labelValue
        // becomes typeVal, and the last three arguments keep their positions.
        reportCallFive(labelValue, AppUtils.decode(""), sourceVal, coordinatorVal, eventVal);
    }
    /**
     * nameVal is recorded under "role" and fromVal under "from"; the first pair holds typeVal and
     * targetVal.
     */
    public static void reportFromRole(String typeVal, String targetVal, String fromVal, String nameVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("myoiifo_aftndoimnr"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "e_otncneaivt", targetVal);
        MessageFilter.putTwoEntries("from", ev, fromVal, "role", nameVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * reportHoverEvent and reportThemeEvent put the same key pair on their events and differ only
     * in event name.
     */
    public static void reportHoverEvent(String targetVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mtehtun_ioehhov__lmgipplgpi"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * reportMlFrom and reportMlFromAlt set the same three keys and differ only in event name.
     */
    public static void reportMlFrom(String targetVal, String fromVal, String mlLabelVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mlrptauyphocno__pd"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "from", fromVal);
        ev.putParam(AppUtils.decode("mlrphdoceatytn__y"), mlLabelVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same key pair as reportHoverEvent, under a different event name.
     */
    public static void reportThemeEvent(String targetVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mteht_hgniovh_eilmigl"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded form of the shared first key.
     */
    public static void reportMotionEvent(String targetVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mteoomicpnrp_roee__vdplu"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), targetVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The caller gives four values, and the last key always gets valueStr, the AppUtils.decode("")
     * result. value1 is the first pair's second value.
     */
    public static void reportAudioCue(String targetVal, String value1, String value2, String value3) {
        String valueStr = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("m__lsaipcenanscu"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "auqi__tsnmtcddiayu", value1);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value2, "role", value3);
        ev.putParam(AppUtils.decode("mtdepo_ye"), valueStr);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same keys as reportMlFrom, under a different event name.
     */
    public static void reportMlFromAlt(String targetVal, String fromVal, String mlLabelVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mlrghdoceatapn__y"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "from", fromVal);
        ev.putParam(AppUtils.decode("mlrphdoceatytn__y"), mlLabelVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: value1 with value2, value3 with value4, and value5 alone under a decoded key.
     */
    public static void reportPlayback(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("plpiea__egdvai"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "li_dvei", value2);
        MessageFilter.putTwoEntries("mtdepo_ye", ev, value3, "arcdino_h", value4);
        ev.putParam(AppUtils.decode("srneoosh_aw"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values in two pairs: targetVal and fieldValue, then roleVal and fieldCheck.
     */
    public static void reportMeasure(String targetVal, String fieldValue, String roleVal, String fieldCheck) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("m_asturcecinne"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "rtoepo_ym", fieldValue);
        MessageFilter.putTwoEntries("role", ev, roleVal, "mtdepo_ye", fieldCheck);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two pairs; value3 goes under "from" as the first value of the second pair.
     */
    public static void reportOrientation(String value1, String value2, String value3, String value4) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("p_otrlutwnlabof_oyt"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "o_ndiwrue", value2);
        MessageFilter.putTwoEntries("from", ev, value3, "mtdepo_ye", value4);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, then value5 under a decoded key.
     */
    public static void reportPurchase(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("m_lpsenucai"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "m_tsauncytiuiq", value2);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value3, "role", value4);
        ev.putParam(AppUtils.decode("mtdepo_ye"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and headlineVal are paired, and roleVal goes under a decoded "role".
     */
    public static void reportPickEvent(String typeVal, String headlineVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("p__aicgktytfarp"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "ptcepa_yk", headlineVal);
        ev.putParam(AppUtils.decode("role"), roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same key pair as reportRaceEvent, under its own event name.
     */
    public static void reportPenEvent(String targetVal, String typeVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("pneenrey_amttrn"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "type", typeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, with value1 under "from", and value5 alone under a decoded key.
     */
    public static void reportPressure(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("pe_e_tsscrclyauuss"));
        MessageFilter.putTwoEntries("from", ev, value1, "pcr_udtdoi", value2);
        MessageFilter.putTwoEntries("prcei", ev, value3, "cnrreyuc", value4);
        ev.putParam(AppUtils.decode("pcyenase_"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded form of the shared first key.
     */
    public static void reportPermission(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ps_eoroupiepsseqm_rntpiu"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits 1, 2 and 8 overwrite value1, value2 and value3. value3 is passed fourth to
     * reportPlayback, so it lands as the second value of that method's second pair, not third.
     */
    public static void reportPlaybackDefaults(String value1, String value2, String value3, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        String thirdValue = null;
        if ((mask & 4) != 0)
            thirdValue = AppUtils.decode("");
        if ((mask & 8) != 0)
            value3 = AppUtils.decode("");
        String fifthValue = null;
        if ((mask & 16) != 0)
            fifthValue = AppUtils.decode("");
        reportPlayback(value1, value2, thirdValue, value3, fifthValue);
    }
    /**
     * reportPublish, reportPickup, reportVolumeEvent and reportCloudEvent set the same four keys
     * in the same order and differ only in event name.
     */
    public static void reportPublish(String typeVal, String fieldValue, String valueVal, String checkVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("peibmk_rca"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "rtoepo_ym", fieldValue);
        MessageFilter.putTwoEntries("li_dvei", ev, valueVal, "mtdepo_ye", checkVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportSourceEmpty(String targetVal) {
        // Forwards to reportSource with the AppUtils.decode("") result in place of headlineVal.
        reportSource(targetVal, AppUtils.decode(""));
    }
    /**
     * The target and role are paired, and fromVal goes under a decoded "from".
     */
    public static void reportPlaceEvent(String targetVal, String roleVal, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("poagrlmitareenarn_c_nnfkt"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        ev.putParam(AppUtils.decode("from"), fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same four-key layout as reportPublish, under its own event name.
     */
    public static void reportPickup(String typeVal, String fieldValue, String valueVal, String checkVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("pefpicmpoom__uripknc"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "rtoepo_ym", fieldValue);
        MessageFilter.putTwoEntries("li_dvei", ev, valueVal, "mtdepo_ye", checkVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The one value goes under the decoded "from", so this event has no first-key value.
     */
    public static void reportQuickEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("qp_kitu"));
        ev.putParam(AppUtils.decode("from"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Despite its name, typeVal goes under the shared first key, not under "type". headlineVal
     * goes under "role" and valueVal under a decoded key.
     */
    public static void reportPlatformEvent(String typeVal, String targetVal, String headlineVal, String fieldValue, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ptalol_oy"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, typeVal, "rtoepo_ym", targetVal);
        MessageFilter.putTwoEntries("role", ev, headlineVal, "ocnmi_", fieldValue);
        ev.putParam(AppUtils.decode("mtdepo_ye"), valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * One pair, with value2 under the second literal.
     */
    public static void reportTag(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("anode_mioeccvmil_tenr"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "tga", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, with value3 under "role", then value5 alone.
     */
    public static void reportPrivacyEvent(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rvptpcaaaii_eiecenlpoe_g"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "rtoe_mheom", value2);
        MessageFilter.putTwoEntries("role", ev, value3, "rroelo_om", value4);
        ev.putParam(AppUtils.decode("mtdepo_ye"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and valueVal form the only pair.
     */
    public static void reportIgnore(String typeVal, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("iaieignc_ms_tnytdf"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "bnutot", valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values: three pairs in argument order, with value4 under "from", and value7 under a
     * decoded "role".
     */
    public static void reportAnnotation(String value1, String value2, String value3, String value4, String value5, String value6, String value7) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("anvrtr_iamicep_tooo"));
        MessageFilter.putTwoEntries("rci_dlmoa_ol", ev, value1, "scuia_tnbo", value2);
        MessageFilter.putTwoEntries("eensr_ando", ev, value3, "from", value4);
        MessageFilter.putTwoEntries("ttaueg_dri", ev, value5, "e_tgsxamr", value6);
        ev.putParam(AppUtils.decode("role"), value7);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportTarget(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ibt_emtugnssi_"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The target and role form the only pair.
     */
    public static void reportCancel(String targetVal, String roleVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("iancsctomrninsiitt_uy"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal is paired with value2, which goes under the second literal.
     */
    public static void reportInteraction(String targetVal, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("Ia_raindeianrhorwttesv_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "s_hyerteap", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and targetVal are paired, and valueVal goes under a decoded key.
     */
    public static void reportMediaAudio(String typeVal, String targetVal, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("iaeedmagtfucri__neyuit"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "bnutot", targetVal);
        ev.putParam(AppUtils.decode("scnee"), valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits 1, 2, 4 and 8 overwrite value1 through value4 in order before building. For example,
     * mask 9 (1|8) replaces value1 and value4.
     */
    public static void reportTransferDefaults(String value1, String value2, String value3, String value4, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("iantt_aivnintyciomi"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "lunrsmtu_e_rbsei", value2);
        MessageFilter.putTwoEntries("ttaueg_dri", ev, value3, "from", value4);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded form of "type".
     */
    public static void reportKeyEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("Ievkpnt_i"));
        ev.putParam(AppUtils.decode("type"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal is recorded under "role" and fromVal under "from"; headlineVal and fieldValue form
     * the second pair.
     */
    public static void reportRemoteEvent(String fromVal, String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("iekcd_ietiatmv_n"));
        MessageFilter.putTwoEntries("from", ev, fromVal, "role", targetVal);
        MessageFilter.putTwoEntries("rroelo_om", ev, headlineVal, "mtdepo_ye", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair, then fieldValue under a decoded key.
     */
    public static void reportLocalEvent(String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lc__e_ravenlmecsilooco"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "arnuoh_dci", headlineVal);
        ev.putParam(AppUtils.decode("uure_dsi"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, then value5 alone.
     */
    public static void reportIntentEvent(String value1, String value2, String value3, String value4, String value5) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("litgve_eitnintnof_i"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "arnuoh_dci", value2);
        MessageFilter.putTwoEntries("rteuls", ev, value3, "rymoTeop", value4);
        ev.putParam(AppUtils.decode("mtdepo_ye"), value5);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The target and headline form the only pair.
     */
    public static void reportLinkEvent(String targetVal, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lc_iovlee_esivl"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "arnuoh_dci", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two slots always get AppUtils.decode("") results: posName under the pair's second key and
     * valueName under a decoded key. Only labelValue comes from the caller.
     */
    public static void reportLeaveEvent(String labelValue) {
        String posName = AppUtils.decode("");
        String valueName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("leid_endve"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "rymoTeop", posName);
        ev.putParam(AppUtils.decode("li_dvei"), valueName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values in three pairs plus checkVal alone. gnfemiatVal is the second pair's first
     * value and eventVal its second.
     */
    public static void reportLaunchSeven(String typeVal, String giftVal, String gnfemiatVal, String eventVal, String fieldValue, String valueVal, String checkVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lpc_staineyn__fitsoehivai_"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "gi_dfti", giftVal);
        MessageFilter.putTwoEntries("gnfemi_at", ev, gnfemiatVal, "e_otncneaivt", eventVal);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, fieldValue, "li_dvei", valueVal);
        ev.putParam(AppUtils.decode("mtdepo_ye"), checkVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * fromVal goes under the shared first key and headlineVal under "from"; the remaining eight
     * values follow in four pairs in argument order.
     */
    public static void reportLayoutTen(String fromVal, String headlineVal, String typeVal, String fieldValue, String valueVal, String dateVal, String fieldCheck, String statusVal, String fieldRole, String checkVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lgvemi_ae"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fromVal, "from", headlineVal);
        MessageFilter.putTwoEntries("type", ev, typeVal, "arnuoh_dci", fieldValue);
        MessageFilter.putTwoEntries("li_dvei", ev, valueVal, "lnmie_dagiot", dateVal);
        MessageFilter.putTwoEntries("rteuls", ev, fieldCheck, "rtoepo_ym", statusVal);
        MessageFilter.putTwoEntries("role", ev, fieldRole, "mtdepo_ye", checkVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportLaunchFour(String labelValue, String sourceVal, String coordinatorVal, String eventVal) {
        // Forwards to reportLaunchSeven with AppUtils.decode("") results for giftVal, gnfemiatVal
        // and eventVal. This method's sourceVal, coordinatorVal and eventVal become fieldValue,
        // valueVal and checkVal there, so its eventVal does not reach that method's eventVal slot.
        reportLaunchSeven(labelValue, AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), sourceVal, coordinatorVal, eventVal);
    }
    /**
     * Five values: two pairs, with fromVal under "from", then valueVal alone.
     */
    public static void reportLoadEvent(String targetVal, String headlineVal, String fromVal, String fieldValue, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("llveki_ie"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "arnuoh_dci", headlineVal);
        MessageFilter.putTwoEntries("from", ev, fromVal, "rymoTeop", fieldValue);
        ev.putParam(AppUtils.decode("mtdepo_ye"), valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportPopupEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("l_cpvjoetpeiper_u__"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two pairs, with typeVal under "type" as the second pair's first value.
     */
    public static void reportZoomEvent(String targetVal, String fieldValue, String typeVal, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lmmie_zoi_mevirnei"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "rtoepo_ym", fieldValue);
        MessageFilter.putTwoEntries("type", ev, typeVal, "mtdepo_ye", valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The mask bits follow the nineteen argument slots of the build, not the fifteen parameter
     * numbers, so value2 is bit 4 and value15 is bit 262144. For example, mask 5 (1|4) replaces
     * value1 and value2. Bits 2, 128, 4096 and 131072 apply to the four locals declared in
     * between.
     */
    public static void reportLargeDefaults(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        String optionalValue1 = null;
        if ((mask & 2) != 0)
            optionalValue1 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 16) != 0)
            value4 = AppUtils.decode("");
        if ((mask & 32) != 0)
            value5 = AppUtils.decode("");
        if ((mask & 64) != 0)
            value6 = AppUtils.decode("");
        String optionalValue2 = null;
        if ((mask & 128) != 0)
            optionalValue2 = AppUtils.decode("");
        if ((mask & 256) != 0)
            value7 = AppUtils.decode("");
        if ((mask & 512) != 0)
            value8 = AppUtils.decode("");
        if ((mask & 1024) != 0)
            value9 = AppUtils.decode("");
        if ((mask & 2048) != 0)
            value10 = AppUtils.decode("");
        String optionalValue3 = null;
        if ((mask & 4096) != 0)
            optionalValue3 = AppUtils.decode("");
        if ((mask & 8192) != 0)
            value11 = AppUtils.decode("");
        if ((mask & 16384) != 0)
            value12 = AppUtils.decode("");
        if ((mask & 32768) != 0)
            value13 = AppUtils.decode("");
        if ((mask & 65536) != 0)
            value14 = AppUtils.decode("");
        String optionalValue4 = null;
        if ((mask & 131072) != 0)
            optionalValue4 = AppUtils.decode("");
        if ((mask & 262144) != 0)
            value15 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("lrvmoi_oe"));
        MessageFilter.putTwoEntries("type", ev, value1, "stgea", optionalValue1);
        MessageFilter.putTwoEntries("e_rgsrrmo", ev, value2, "arnuoh_dci", value3);
        MessageFilter.putTwoEntries("ri_domo", ev, value4, "li_dvei", value5);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value6, "gi_dmea", optionalValue2);
        MessageFilter.putTwoEntries("from", ev, value7, "w_aihctetm", value8);
        MessageFilter.putTwoEntries("rre_nmieetd", ev, value9, "miatn__itewihezcmmi", value10);
        MessageFilter.putTwoEntries("role", ev, optionalValue3, "patgy_a", value11);
        MessageFilter.putTwoEntries("mtdepo_ye", ev, value12, "arntoh_gca", value13);
        MessageFilter.putTwoEntries("etx", ev, value14, "mi_cteim", optionalValue4);
        ev.putParam(AppUtils.decode("iis_wesp"), value15);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same four-key layout as reportPublish, under its own event name.
     */
    public static void reportVolumeEvent(String value1, String value2, String value3, String value4) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ltvloi_oe"));
        MessageFilter.putTwoEntries("type", ev, value1, "rtoepo_ym", value2);
        MessageFilter.putTwoEntries("li_dvei", ev, value3, "mtdepo_ye", value4);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values: three pairs in argument order, then fieldRole under a decoded key. valueVal is
     * the second pair's second value.
     */
    public static void reportSelectEvent(String targetVal, String headlineVal, String fieldValue, String valueVal, String fieldCheck, String statusVal, String fieldRole) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lsii_elevd"));
        MessageFilter.putTwoEntries("e_votnrmeo", ev, targetVal, "arnuoh_dci", headlineVal);
        MessageFilter.putTwoEntries("rteuls", ev, fieldValue, "ltdavi_i_ge", valueVal);
        MessageFilter.putTwoEntries("rymoTeop", ev, fieldCheck, "li_dvei", statusVal);
        ev.putParam(AppUtils.decode("mtdepo_ye"), fieldRole);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, then fieldCheck alone.
     */
    public static void reportRatingEvent(String typeVal, String valueVal, String fieldVal, String checkVal, String fieldCheck) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ltueie_daw_rrreraesv"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "by_xteop", valueVal);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, fieldVal, "rgi_dmmoa_oe", checkVal);
        ev.putParam(AppUtils.decode("li_dvei"), fieldCheck);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values in two pairs, with sourceVal first.
     */
    public static void reportShareEvent(String sourceVal, String coordinatorVal, String eventVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lpc_v_nettaioyaie_s"));
        MessageFilter.putTwoEntries("scuia_tnbo", ev, sourceVal, "rtoepo_ym", coordinatorVal);
        MessageFilter.putTwoEntries("li_dvei", ev, eventVal, "mtdepo_ye", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Eleven values: five pairs in argument order, then value11 under a decoded "from".
     */
    public static void reportSessionEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ltue_u_rapeedisprwvrap_ero_"));
        MessageFilter.putTwoEntries("type", ev, value1, "e_otncneaivt", value2);
        MessageFilter.putTwoEntries("rviecee", ev, value3, "ge_tgsem", value4);
        MessageFilter.putTwoEntries("by_xteop", ev, value5, "rtoepo_ym", value6);
        MessageFilter.putTwoEntries("li_dvei", ev, value7, "rgi_dmmoa_oe", value8);
        MessageFilter.putTwoEntries("w_aihctetm", ev, value9, "ttsema_ik", value10);
        ev.putParam(AppUtils.decode("from"), value11);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Six values in three pairs, value1 with value2 through value5 with value6.
     */
    public static void reportMenuEvent(String value1, String value2, String value3, String value4, String value5, String value6) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("m_eacngc_hpntaotec"));
        MessageFilter.putTwoEntries("cc_oimtegennint", ev, value1, "tga", value2);
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value3, "ttaueg_dri", value4);
        MessageFilter.putTwoEntries("ctdali_a_gl", ev, value5, "ci_dath", value6);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits follow the fifteen build slots rather than the parameter numbers. value1 to value6 take
     * bits 1 to 32, value7 takes 128, value8 takes 256, and value9 to value13 take 1024 to 16384.
     * For example, mask 128 replaces only value7. Bits 64 and 512 apply to the two locals in
     * between.
     */
    public static void reportMenuDefaults(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        if ((mask & 16) != 0)
            value5 = AppUtils.decode("");
        if ((mask & 32) != 0)
            value6 = AppUtils.decode("");
        String optionalValue1 = null;
        if ((mask & 64) != 0)
            optionalValue1 = AppUtils.decode("");
        if ((mask & 128) != 0)
            value7 = AppUtils.decode("");
        if ((mask & 256) != 0)
            value8 = AppUtils.decode("");
        String optionalValue2 = null;
        if ((mask & 512) != 0)
            optionalValue2 = AppUtils.decode("");
        if ((mask & 1024) != 0)
            value9 = AppUtils.decode("");
        if ((mask & 2048) != 0)
            value10 = AppUtils.decode("");
        if ((mask & 4096) != 0)
            value11 = AppUtils.decode("");
        if ((mask & 8192) != 0)
            value12 = AppUtils.decode("");
        if ((mask & 16384) != 0)
            value13 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("lwvvli__weelia"));
        MessageFilter.putTwoEntries("scuia_tnbo", ev, value1, "ttaueg_dri", value2);
        MessageFilter.putTwoEntries("prulc_i", ev, value3, "fwolol", value4);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value5, "from", value6);
        MessageFilter.putTwoEntries("omie_tn", ev, optionalValue1, "list", value7);
        MessageFilter.putTwoEntries("gi_dmea", ev, value8, "tsrtti_baa", optionalValue2);
        MessageFilter.putTwoEntries("arntoh_gca", ev, value9, "rse_eutdqi", value10);
        MessageFilter.putTwoEntries("mtdepo_ye", ev, value11, "li_dvei", value12);
        ev.putParam(AppUtils.decode("vee_mrdmonpci"), value13);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two pairs: targetVal with headlineVal, then rymoTeopVal with valueVal.
     */
    public static void reportLayoutEvent(String targetVal, String headlineVal, String rymoTeopVal, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("luanie_cteeiulrsis_d_ve"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "arnuoh_dci", headlineVal);
        MessageFilter.putTwoEntries("rymoTeop", ev, rymoTeopVal, "mtdepo_ye", valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair, then rteulsVal under a decoded key.
     */
    public static void reportBatchEvent(String targetVal, String headlineVal, String rteulsVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("mgetab_b_a"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "tba", headlineVal);
        ev.putParam(AppUtils.decode("satbb_u"), rteulsVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values in two pairs: targetVal with headlineVal, then rteulsVal with fieldValue.
     */
    public static void reportLowEvent(String targetVal, String headlineVal, String rteulsVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("lwoovg_i_ne"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "uure_dsi", headlineVal);
        MessageFilter.putTwoEntries("ttaueg_dri", ev, rteulsVal, "rteuls", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportBatchEmpty(String targetVal, String headlineVal) {
        // Forwards to reportBatchEvent with the AppUtils.decode("") result as its third value.
        reportBatchEvent(targetVal, headlineVal, AppUtils.decode(""));
    }
    /**
     * defaultVal goes under the shared first key and targetVal under the second, despite the
     * names.
     */
    public static void reportActionEvent(String defaultVal, String targetVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("m_aahcpetg"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, defaultVal, "tga", targetVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and modeVal form the only pair.
     */
    public static void reportLifecycleEvent(String typeVal, String modeVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("l__ettisntepagyo"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "votta_israid", modeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair, then roomVal under a decoded "room".
     */
    public static void reportMoment(String targetVal, String typeVal, String roomVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("anod_mimonceetrc"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "type", typeVal);
        ev.putParam(AppUtils.decode("room"), roomVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The pair's second value is always posName, the AppUtils.decode("") result.
     */
    public static void reportReleaseEmpty(String defaultVal) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("rlahuer_bsptngte__oactlee"));
        MessageFilter.putTwoEntries("type", ev, defaultVal, "rlildreseue_", posName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * typeVal and fieldValue form the only pair.
     */
    public static void reportRateEvent(String typeVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rwe_vgaeepi"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "vtrnialeao_nsooi", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two pairs; statusVal is recorded under "role".
     */
    public static void reportSearchEvent(String fieldValue, String valueVal, String checkVal, String statusVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("sherca"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, fieldValue, "rteuls", valueVal);
        MessageFilter.putTwoEntries("shbrmcrunea_e", ev, checkVal, "role", statusVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportRunEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("rSno_nLga_mriok"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportRateEmpty(String defaultVal) {
        // Forwards to reportRateEvent with the AppUtils.decode("") result as fieldValue.
        reportRateEvent(defaultVal, AppUtils.decode(""));
    }
    public static void reportSearchEmpty(String fieldValue, String defaultVal) {
        // Forwards to reportSearchEvent with AppUtils.decode("") results for valueVal and
        // checkVal. defaultVal becomes statusVal and so lands under "role".
        reportSearchEvent(fieldValue, AppUtils.decode(""), AppUtils.decode(""), defaultVal);
    }
    /**
     * Twenty values in ten pairs, value1 with value2 through value19 with value20. The position
     * alone decides the key.
     */
    public static void reportStatusEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, String value16, String value17, String value18, String value19, String value20) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("sgntfe_id"));
        MessageFilter.putTwoEntries("gi_dfti", ev, value1, "scnee", value2);
        MessageFilter.putTwoEntries("ttgredaI", ev, value3, "io_hgsnue", value4);
        MessageFilter.putTwoEntries("coin", ev, value5, "ssttua", value6);
        MessageFilter.putTwoEntries("erorr", ev, value7, "ceadIhnln", value8);
        MessageFilter.putTwoEntries("tga", ev, value9, "sioGmtdnfreF", value10);
        MessageFilter.putTwoEntries("type", ev, value11, "gnrufebi_mt", value12);
        MessageFilter.putTwoEntries("gttafegi_rt", ev, value13, "ino_wrse", value14);
        MessageFilter.putTwoEntries("srnele_od", ev, value15, "iogm_absr_f", value16);
        MessageFilter.putTwoEntries("rtoepo_ym", ev, value17, "li_dvei", value18);
        MessageFilter.putTwoEntries("o_ndiwrue", ev, value19, "mtdepo_ye", value20);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal is recorded under "role", and headlineVal under the second literal.
     */
    public static void reportStartEvent(String targetVal, String headlineVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("RtStrPsa_"));
        MessageFilter.putTwoEntries("role", ev, targetVal, "ceh_nnldai", headlineVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportStatusFourteen(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14) {
        // Spreads fourteen values over twenty slots, filling slots 6, 7, 9, 17, 18 and 19 with
        // AppUtils.decode("") results. Traced: value6 lands in slot 8, value7 through value13 in
        // slots 10 to 16, and value14 in slot 20.
        reportStatusEvent(value1, value2, value3, value4, value5, AppUtils.decode(""), AppUtils.decode(""), value6, AppUtils.decode(""), value7, value8, value9, value10, value11, value12, value13, AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), value14);
    }
    /**
     * A pair, then eventVal under a decoded key.
     */
    public static void reportShearEvent(String targetVal, String value2, String eventVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("shearsncsel_p"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "brndiae_n", value2);
        ev.putParam(AppUtils.decode("stoemh_iw"), eventVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded form of "type".
     */
    public static void reportGuideEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("sggefdie__dtinu"));
        ev.putParam(AppUtils.decode("type"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Four values in two pairs, with headlineVal as the second pair's first value.
     */
    public static void reportSyncEvent(String labelValue, String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("s_yiektlnrvcpuuie_"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "li_dvei", targetVal);
        MessageFilter.putTwoEntries("mtdepo_ye", ev, headlineVal, "ttaueg_dri", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value1 through value8 take bits 1 through 128 and value9 takes bit 512. Bit 256 applies to
     * the local that takes the "from" slot, so, for example, mask 512 replaces value9 alone.
     */
    public static void reportSyncDefaults(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        if ((mask & 16) != 0)
            value5 = AppUtils.decode("");
        if ((mask & 32) != 0)
            value6 = AppUtils.decode("");
        if ((mask & 64) != 0)
            value7 = AppUtils.decode("");
        if ((mask & 128) != 0)
            value8 = AppUtils.decode("");
        String optionalValue = null;
        if ((mask & 256) != 0)
            optionalValue = AppUtils.decode("");
        if ((mask & 512) != 0)
            value9 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("saidg_t_lfnle"));
        MessageFilter.putTwoEntries("type", ev, value1, "e_otncneaivt", value2);
        MessageFilter.putTwoEntries("gttafegi_rt", ev, value3, "rveir_eceseu", value4);
        MessageFilter.putTwoEntries("rteuls", ev, value5, "gi_dmea", value6);
        MessageFilter.putTwoEntries("li_dvei", ev, value7, "rtoepo_ym", value8);
        MessageFilter.putTwoEntries("from", ev, optionalValue, "mtdepo_ye", value9);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Five values: two pairs, then fromVal under a decoded "from".
     */
    public static void reportSpeakEvent(String targetVal, String roleVal, String value1, String value2, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("s_ppnu_regeiaw"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        MessageFilter.putTwoEntries("rroelo_om", ev, value1, "pdeior", value2);
        ev.putParam(AppUtils.decode("from"), fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * labelValue goes under "type" and fromVal under "from", then rteulsVal is set under a decoded
     * key.
     */
    public static void reportTimeline(String labelValue, String fromVal, String rteulsVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("tlshainwsc_etatr"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "from", fromVal);
        ev.putParam(AppUtils.decode("rteuls"), rteulsVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair, then value3 under a decoded key.
     */
    public static void reportUserEvent(String value1, String value2, String value3) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("uelemgttesah_pae_vdleeawls_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "uer_desptua", value2);
        ev.putParam(AppUtils.decode("ueetllad_vpe"), value3);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * labelValue and headlineVal are paired, and fromVal goes under a decoded "from".
     */
    public static void reportTypedStart(String labelValue, String headlineVal, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("tpposu_a_pk"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "sttea", headlineVal);
        ev.putParam(AppUtils.decode("from"), fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * roleVal goes under the shared first key and targetVal under "role". Six more values follow:
     * two further pairs and fieldCheck alone.
     */
    public static void reportVideoEvent(String roleVal, String targetVal, String headlineVal, String fieldValue, String valueVal, String dateVal, String fieldCheck) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("v__iaawnloelcds"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, roleVal, "role", targetVal);
        MessageFilter.putTwoEntries("ttaueg_dri", ev, headlineVal, "v_edodii", fieldValue);
        MessageFilter.putTwoEntries("v_tdriaonoeuid", ev, valueVal, "vnmie_wegiit", dateVal);
        ev.putParam(AppUtils.decode("soe_isndsi"), fieldCheck);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The pair's second value is always posName, the AppUtils.decode("") result.
     */
    public static void reportUnitEvent(String labelValue) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("u_aoascm_ylspneekg"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "ttrdiae_g", posName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Sends an event with a name and no values; no caller data reaches it.
     */
    public static void reportViewEvent() {
        EventBuilder ev = new EventBuilder(AppUtils.decode("viemei_tw"));
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value1 and value2 form the only pair.
     */
    public static void reportUnicastEvent(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ucbnior_oasltia_nacltk_ecfsi"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "ttrdiae_g", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value1 and value2 form the only pair, with value2 under its own second key.
     */
    public static void reportUpdateEvent(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("udpsuenocou_n"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "cnudioo_p", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same key pair as reportUnicastEvent, under a different event name.
     */
    public static void reportTransitionEvent(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("iandtcr__fegnnoecetiieatiru"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "ttrdiae_g", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Two pairs: the target with the role, then value2 with fieldValue.
     */
    public static void reportPlayerEvent(String targetVal, String roleVal, String value2, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("uIekcen_mgvap_esdatr_iet_i"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "role", roleVal);
        MessageFilter.putTwoEntries("rtoe_mheom", ev, value2, "mtdepo_ye", fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value1 and value2 form the only pair.
     */
    public static void reportVisibility(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("vupiduip_g_eppo"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "mlrphdoceatytn__y", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * value2 goes under the raw key "page".
     */
    public static void reportPageView(String value1, String value2) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("asotdbcrknoda_s_oei"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "page", value2);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * fromVal goes under the second literal, not under "from".
     */
    public static void reportContentEvent(String labelValue, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("ae_ipcpopuv_d"));
        MessageFilter.putTwoEntries("type", ev, labelValue, "cnetnto", fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Shares its event name literal with the four-argument overload below. Here labelValue is set
     * through putParam under a decoded key, while there it goes raw through putTwoEntries.
     */
    public static void reportOpenEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("aaiode_p_pcptuev_olv"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The open event with the window's type, the room's source, the action and the room mode
     * (LivePipView): the keys besides the action's are those of the other events.
     */
    public static void reportOpenEvent(String typeVal, String fromVal, String labelValue, String modeVal) {
        // Same event name as the one-argument form. labelValue goes under the raw shared first key
        // and modeVal under the second key of the same pair.
        EventBuilder ev = new EventBuilder(AppUtils.decode("aaiode_p_pcptuev_olv"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "from", fromVal);
        MessageFilter.putTwoEntries("e_otncneaivt", ev, labelValue, "mtdepo_ye", modeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded form of "type".
     */
    public static void reportCheckEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("arckpno_h"));
        ev.putParam(AppUtils.decode("type"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Forwards to reportContentEvent with the AppUtils.decode("") result as fromVal.
     */
    public static void reportContentEmpty(String labelValue) {
        reportContentEvent(labelValue, AppUtils.decode(""));
    }
    /**
     * targetVal goes under "time", timeVal under the next key, and defaultVal under "role". The
     * keys follow positions, not the parameter names.
     */
    public static void reportTimeRoleEvent(String targetVal, String timeVal, String defaultVal, String roleVal, String fieldValue, String valueVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("aarenpe_rgewatsf"));
        MessageFilter.putTwoEntries("time", ev, targetVal, "eensr_ando", timeVal);
        MessageFilter.putTwoEntries("role", ev, defaultVal, "cull_dai", roleVal);
        MessageFilter.putTwoEntries("bluc_addei_le", ev, fieldValue, "ctdali_a_gl", valueVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Forwards to reportGridEvent. fieldValue becomes its targetVal, the AppUtils.decode("")
     * result fills headlineVal, and this method's headlineVal becomes the third value.
     */
    public static void reportNamed(String fieldValue, String headlineVal) {
        reportGridEvent(fieldValue, AppUtils.decode(""), headlineVal);
    }
    /**
     * A pair, then labelValue under a decoded key.
     */
    public static void reportDialogEvent(String value1, String value2, String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("arekitncatih_oo__aofcnoccbismn"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "dacnytpaloolis_i", value2);
        ev.putParam(AppUtils.decode("ttrdiae_g"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Seven values: three pairs, with eventVal under "from" and timeVal under "time", then
     * fieldValue alone.
     */
    public static void reportAreaEvent(String typeVal, String defaultVal, String value2, String coordinatorVal, String eventVal, String timeVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("are_sganepw"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "cull_dai", defaultVal);
        MessageFilter.putTwoEntries("bluc_addei_le", ev, value2, "crlela_ol", coordinatorVal);
        MessageFilter.putTwoEntries("from", ev, eventVal, "time", timeVal);
        ev.putParam(AppUtils.decode("ctdali_a_gl"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal and labelValue form the only pair.
     */
    public static void reportColorEvent(String targetVal, String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("arahcolerlc_n"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "ttrdiae_g", labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportApplyEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("a_ppmployu_c_pip"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair with labelValue as the second value.
     */
    public static void reportPropertyEvent(String targetVal, String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("brnpuago_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "g_uopdri", labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportConnectEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cdocnunttoeioan_aali_ppripf"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A pair, then fieldValue under a decoded key.
     */
    public static void reportGridEvent(String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("araiaahcfhneto_grlsrb_ocldd_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "gss_sctfueic", headlineVal);
        ev.putParam(AppUtils.decode("ttrdiae_g"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal goes under "type" and headlineVal under "json", then fieldValue under a decoded
     * "from".
     */
    public static void reportJsonEvent(String targetVal, String headlineVal, String fieldValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("bye_avaetsu"));
        MessageFilter.putTwoEntries("type", ev, targetVal, "json", headlineVal);
        ev.putParam(AppUtils.decode("from"), fieldValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under a decoded key.
     */
    public static void reportCropEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cdocnutl_i__nraouatpefrnpnpiartoei"));
        ev.putParam(AppUtils.decode("rteuls"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    public static void reportAreaEmpty(String defaultVal) {
        // Forwards to reportAreaEvent with the AppUtils.decode("") result in all six slots after
        // the first, so defaultVal becomes typeVal.
        reportAreaEvent(defaultVal, AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""));
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportContactEvent(String defaultVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cctetatracnenn_o"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), defaultVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits 1, 2 and 4 overwrite value1, value2 and value3; for example, mask 3 replaces the pair's
     * two values and keeps value3.
     */
    public static void reportCcDefaults(String value1, String value2, String value3, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("ccaamsaer_leul_"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "onti_rsietglaa", value2);
        ev.putParam(AppUtils.decode("etdetnsa_"), value3);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bits 1 through 8 overwrite value1 through value4 in order. For example, mask 12 (4|8)
     * replaces only the second pair.
     */
    public static void reportIconDefaults(String value1, String value2, String value3, String value4, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("cen_aochgin"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, value1, "icon", value2);
        MessageFilter.putTwoEntries("cen_oochsio", ev, value3, "icfeuscs_s", value4);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Same four-key layout as reportPublish, under its own event name.
     */
    public static void reportCloudEvent(String typeVal, String fieldValue, String valueVal, String checkVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("clueppcn_pao"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "rtoepo_ym", fieldValue);
        MessageFilter.putTwoEntries("li_dvei", ev, valueVal, "mtdepo_ye", checkVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * The pair's second value is always posName, the AppUtils.decode("") result.
     */
    public static void reportCopyEvent(String targetVal) {
        String posName = AppUtils.decode("");
        EventBuilder ev = new EventBuilder(AppUtils.decode("c_opritpsoh_dunupscu"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "rteuls", posName);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportCgEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cenug_hcponpoaip_"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Also reached through reportBasic, which passes the AppUtils.decode("") result as modeVal.
     */
    public static void reportTypedMessage(String typeVal, String modeVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("dgs_tpianti"));
        MessageFilter.putTwoEntries("type", ev, typeVal, "iogm_absr_f", modeVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * targetVal and fromVal form the only pair.
     */
    public static void reportCompleteEvent(String targetVal, String fromVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cnuopppu_poo"));
        MessageFilter.putTwoEntries("e_otncneaivt", ev, targetVal, "from", fromVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportCropAlt(String defaultVal) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("cropntofnpiopam_ui_"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), defaultVal);
        Logs.Defaults.flush(ev, false, 3);
    }
    /**
     * Bit 2^(k-1) overwrites valuek, so the highest bit used is 8388608 for value24, within the
     * range of an int. For example, mask 8388609 (1|8388608) replaces value1 and value24.
     */
    public static void reportLongDefaults(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, String value16, String value17, String value18, String value19, String value20, String value21, String value22, String value23, String value24, int mask) {
        if ((mask & 1) != 0)
            value1 = AppUtils.decode("");
        if ((mask & 2) != 0)
            value2 = AppUtils.decode("");
        if ((mask & 4) != 0)
            value3 = AppUtils.decode("");
        if ((mask & 8) != 0)
            value4 = AppUtils.decode("");
        if ((mask & 16) != 0)
            value5 = AppUtils.decode("");
        if ((mask & 32) != 0)
            value6 = AppUtils.decode("");
        if ((mask & 64) != 0)
            value7 = AppUtils.decode("");
        if ((mask & 128) != 0)
            value8 = AppUtils.decode("");
        if ((mask & 256) != 0)
            value9 = AppUtils.decode("");
        if ((mask & 512) != 0)
            value10 = AppUtils.decode("");
        if ((mask & 1024) != 0)
            value11 = AppUtils.decode("");
        if ((mask & 2048) != 0)
            value12 = AppUtils.decode("");
        if ((mask & 4096) != 0)
            value13 = AppUtils.decode("");
        if ((mask & 8192) != 0)
            value14 = AppUtils.decode("");
        if ((mask & 16384) != 0)
            value15 = AppUtils.decode("");
        if ((mask & 32768) != 0)
            value16 = AppUtils.decode("");
        if ((mask & 65536) != 0)
            value17 = AppUtils.decode("");
        if ((mask & 131072) != 0)
            value18 = AppUtils.decode("");
        if ((mask & 262144) != 0)
            value19 = AppUtils.decode("");
        if ((mask & 524288) != 0)
            value20 = AppUtils.decode("");
        if ((mask & 1048576) != 0)
            value21 = AppUtils.decode("");
        if ((mask & 2097152) != 0)
            value22 = AppUtils.decode("");
        if ((mask & 4194304) != 0)
            value23 = AppUtils.decode("");
        if ((mask & 8388608) != 0)
            value24 = AppUtils.decode("");
        // Masking happens here, while the keys and pairing live in longDefaultsEvent, so key
        // changes belong there.
        Logs.Defaults.flush(longDefaultsEvent(value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23, value24), false, 3);
    }
    /** The event that reportLongDefaults sends: valuek under the k-th of its keys. */
    public static EventBuilder longDefaultsEvent(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, String value16, String value17, String value18, String value19, String value20, String value21, String value22, String value23, String value24) {
        // Returns without sending, so a caller other than reportLongDefaults must pass the result
        // to report or flush it. The twelve calls pair the values in order, value1 with value2
        // through value23 with value24.
        EventBuilder ev = new EventBuilder(AppUtils.decode("ancpoi_yta"));
        MessageFilter.putTwoEntries("page", ev, value1, "scuia_tnbo", value2);
        MessageFilter.putTwoEntries("pcyenase_", ev, value3, "fcrc_maeoh", value4);
        MessageFilter.putTwoEntries("ttaueg_dri", ev, value5, "o_edrdri", value6);
        MessageFilter.putTwoEntries("mgs", ev, value7, "payeuavl_", value8);
        MessageFilter.putTwoEntries("pcr_udtdoi", ev, value9, "pcpue_dotyrt", value10);
        MessageFilter.putTwoEntries("oriecrpi_", ev, value11, "drsecipi_", value12);
        MessageFilter.putTwoEntries("paa_t_gdyi", ev, value13, "gip_repc", value14);
        MessageFilter.putTwoEntries("srceepvr_ier", ev, value15, "we_ypt", value16);
        MessageFilter.putTwoEntries("py_yteap", ev, value17, "pcouw_dothrs", value18);
        MessageFilter.putTwoEntries("peahm_tdyo", ev, value19, "ulr", value20);
        MessageFilter.putTwoEntries("e_rorocerd", ev, value21, "tga", value22);
        MessageFilter.putTwoEntries("ph_pswio", ev, value23, "diartnuo", value24);
        // The builder goes back to the caller unsent.
        return ev;
    }
    /**
     * A single value under the decoded shared first key.
     */
    public static void reportDeconfigEvent(String labelValue) {
        EventBuilder ev = new EventBuilder(AppUtils.decode("deocnfieco_elul_engocotodiarp__ft"));
        ev.putParam(AppUtils.decode("e_otncneaivt"), labelValue);
        Logs.Defaults.flush(ev, false, 3);
    }
}
