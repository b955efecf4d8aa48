/*
 * Holds the string keys, hosts and channel type names that the payment code shares. Most values
 * are built once, during class initialization, by unscrambling a literal, reversing it and
 * replacing a filler token. The rest are plain literals. PaymentParamsBuilder reads orderIdKey and
 * orderNameKey when it fills a request map, and the lower-case names at the end are the
 * transaction type strings of the payment channels. Static fields initialize in textual order, so
 * a field built from another field must stay declared below it.
 */
package app.pay7;

import kotlin.text.StringsKt;
import app.util3.AppUtils;

/// String constants decoded when the class is loaded.
public final class Constants2 {

    /**
     * Each decoded field follows one recipe. AppUtils.unscramble is run on the source literal, and
     * StringBuilder reverses the result. Kotlin's StringsKt.replace then substitutes the
     * unscrambled second argument for every occurrence of the unscrambled filler literal, with
     * ignoreCase false so the match is case-sensitive. Reversal happens before replacement, so a
     * new value must be supplied to unscramble in reversed form with the filler mixed in.
     */
    public static final String hostBase =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ekskkkfckrkhaek"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * Reads hostBase, so it must stay declared after it; Java rejects a simple-name forward
     * reference in a static initializer.
     */
    public static final String webHost = hostBase.concat(AppUtils.unscramble("_web"));

    /**
     * Uses the same recipe as hostBase, with "k" passed as the filler literal.
     */
    public static final String baseUrl =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("yk:kpkk/ukkpkaki/"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyAlpha =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ykwbakekpkk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * All decoded fields are computed eagerly when Constants2 is first touched. An exception
     * thrown inside AppUtils.unscramble would fail class initialization with
     * ExceptionInInitializerError, and every later access would then throw NoClassDefFoundError.
     */
    public static final String keyPrimary =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("mktpkkyak"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyBeta =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ukapykk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyDelta =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ykekgplolkkkkkkkoa_gk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyGamma =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("xkykkkrpkmkeaak"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyEpsilon =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ykwkpkkehkkukakai"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyZeta =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("nkykkkspkiksaok"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyEta =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ikkup"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * From here on, some fields pass "x" rather than "k" as the filler literal. Each field's
     * filler goes with its own source literal, so a source and its filler must be changed
     * together.
     */
    public static final String keyKappa =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("k_pydxaxsxx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyLambda =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("m_sxa_xdpxxaxnxyk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyIota =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("d_pkiamk_gkkkkyekma"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyXi =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("lkhkeaykkpkk_knckna"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyNu =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("exexyx___mxxpxxnsrxdkaavx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyOmicron =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("2xkxexfxviaxxxxxxeh_nnxgbrctsxxxxe_axxn"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyTheta =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("mk7ktkkk.t.knkkaopkneey9k"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyMu =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("exexyx___dxxpxxcsrxdkaovx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    // Transaction parameter keys used when building payment requests.
    public static final String orderIdKey =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("dkrkk_emkr_doik"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * Read by PaymentParamsBuilder, which puts the order name under this key only when the name is
     * non-empty.
     */
    public static final String orderNameKey =
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("ekekakkrokkrkm_dn"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * The package of the wallet app that YapPaymentLauncher starts; when no app is installed under
     * it, the payment goes to the web page.
     */
    public static final String keyFl = "com.normetra.app.wallet";

    /** The report key of the order's channel id (the key OrderEventReporter's result report sends it under). */
    public static final String channelKey = AppUtils.unscramble("ceh_nnldai");

    /** The order's merchant id key: TranOdr's JSON name of getMid(). */
    public static final String midKey = "mid";

    /** The order's transaction type key: TranOdr's JSON name of tranType. */
    public static final String tranTypeKey = "pay_type";

    /**
     * The fixed pair that each pay report ends with (ReportClient calls): the platform key and
     * value, as WebPayActivity puts them in the same place.
     */
    public static final String extraKey = "platform";

    /**
     * A plain literal that is paired with extraKey and is not decoded at load time.
     */
    public static final String extraValue = "android";

    /**
     * The keys of the pay SDK's version name and code that each ReportClient report carries.
     */
    public static final String sdkVersionKey = "sdk_version";

    /**
     * Paired with sdkVersionKey; unlike the decoded keys, these literals can be edited directly.
     */
    public static final String sdkCodeKey = "sdk_code";

    static {
        StringsKt.replace(
            new StringBuilder(
                AppUtils.unscramble("gkfkmkkk.pkkckkecrkasoeh."))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);
    }

    /**
     * The payment channels' transaction types, as TranOdr.TRAN_TYPE hands them on and the order
     * requests send them (SendTranRequest's type). The wire text of each is the lower case of its
     * name.
     */
    public static final String PMAX = "pmax";
    /**
     * Changing one of these values changes the type string that requests carry, while renaming a
     * constant does not.
     */
    public static final String YAPU = "yapu";
    public static final String WEBTRAN = "webtran";
    public static final String FC = "fc";
    public static final String GPLAY = "gplay";
    public static final String HWTRAN = "hwtran";
    public static final String PYSION = "pysion";
    public static final String MTP = "mtp";
    public static final String IPU = "ipu";
    public static final String FC_WEB = "fc_web";
}
