package app.pay7;

import app.text.StringUtils2;
import app.util3.AppUtils;

/// String constants decoded when the class is loaded.
public final class Constants2 {

    /**
     * Every value here is built the same way: unscramble the text, reverse it, then replace each
     * marker character with AppUtils.unscramble(""). Values are computed once, when the class
     * loads. An exception in any of them fails class initialization, and every later use of
     * Constants2 then fails as well.
     */
    public static final String hostBase =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ekskkkfckrkhaek"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * This depends on hostBase being declared above it. Static fields initialize in textual order,
     * so if hostBase moved below this line it would still be null here and concat would throw.
     */
    public static final String webHost = hostBase.concat(AppUtils.unscramble("_web"));

    public static final String baseUrl =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("yk:kpkk/ukkpkaki/"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyAlpha =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ykwbakekpkk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyPrimary =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("mktpkkyak"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyBeta =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ukapykk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyDelta =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ykekgplolkkkkkkkoa_gk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyGamma =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("xkykkkrpkmkeaak"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyEpsilon =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ykwkpkkehkkukakai"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyZeta =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("nkykkkspkiksaok"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyEta =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ikkup"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * From here the marker is "x" instead of "k". keyLambda, keyNu, keyOmicron and keyMu also use
     * "x". A copied entry must keep its own marker, or the padding letters stay in the value.
     */
    public static final String keyKappa =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("k_pydxaxsxx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyLambda =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("m_sxa_xdpxxaxnxyk"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyIota =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("d_pkiamk_gkkkkyekma"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyXi =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("lkhkeaykkpkk_knckna"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyNu =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("exexyx___mxxpxxnsrxdkaavx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyOmicron =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("2xkxexfxviaxxxxxxeh_nnxgbrctsxxxxe_axxn"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    public static final String keyTheta =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("mk7ktkkk.t.knkkaopkneey9k"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    public static final String keyMu =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("exexyx___dxxpxxcsrxdkaovx"))
            .reverse()
            .toString(),
            AppUtils.unscramble("x"),
            AppUtils.unscramble(""),
            false);

    // Transaction parameter keys used when building payment requests.
    public static final String orderIdKey =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("dkrkk_emkr_doik"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    /**
     * PaymentParamsBuilder uses this as the order name key, and orderIdKey above as the order ID
     * key. Renaming or reordering the encoded text changes the request parameter names.
     */
    public static final String orderNameKey =
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("ekekakkrokkrkm_dn"))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);

    static {
        // The decoded value is discarded.
        StringUtils2.replace(
            new StringBuilder(
                AppUtils.unscramble("gkfkmkkk.pkkckkecrkasoeh."))
            .reverse()
            .toString(),
            AppUtils.unscramble("k"),
            AppUtils.unscramble(""),
            false);
    }
}
