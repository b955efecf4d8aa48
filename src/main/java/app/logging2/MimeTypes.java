package app.logging2;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import tuple.Pair2;

import collections.MapFactory;

import strings.StringUtils;
import kotlin.text.StringsKt;

/**
 * Maps file names to MIME types. The JDK's guess comes first, and a local extension table is the
 * fallback.
 */
public final class MimeTypes {

    /**
     * Keys are extensions, and several keys share one value. Lookups lower-case the extension with
     * Locale.ROOT, so a key stored with upper-case letters would never match.
     */
    public static final Map<String, String> MIME_TYPES;

    static {
        // An entry here only takes effect for names the JDK cannot classify, because
        // getContentType asks URLConnection first.
        MIME_TYPES = MapFactory.of(
                new Pair2(
                        AppUtils.unscramble("js")
                        , AppUtils.unscramble("acnapi/cporavlsipttaij"))
                , new Pair2(
                        AppUtils.unscramble("css")
                        , AppUtils.unscramble("tctx/ses"))
                , new Pair2(
                        AppUtils.unscramble("html")
                        , AppUtils.unscramble("thxlme/tt"))
                , new Pair2(
                        AppUtils.unscramble("hmt")
                        , AppUtils.unscramble("thxlme/tt"))
                , new Pair2(
                        AppUtils.unscramble("json")
                        , AppUtils.unscramble("acnnajl/iooisptp"))
                , new Pair2(
                        AppUtils.unscramble("pgn")
                        , AppUtils.unscramble("i/agnmepg"))
                , new Pair2(
                        AppUtils.unscramble("jgp")
                        , AppUtils.unscramble("i/mpegjgae"))
                , new Pair2(
                        AppUtils.unscramble("jpeg")
                        , AppUtils.unscramble("i/mpegjgae"))
                , new Pair2(
                        AppUtils.unscramble("m4p")
                        , AppUtils.unscramble("v/d4piome"))
                , new Pair2(
                        AppUtils.unscramble("m3p")
                        , AppUtils.unscramble("a/upoimgde"))
                , new Pair2(
                        AppUtils.unscramble("gfi")
                        , AppUtils.unscramble("i/afimegg"))
                , new Pair2(
                        AppUtils.unscramble("ttx")
                        , AppUtils.unscramble("tpea/tlnxi"))
                , new Pair2(
                        AppUtils.unscramble("sgv")
                        , AppUtils.unscramble("i/xg+elgvmasm"))
                , new Pair2(
                        AppUtils.unscramble("woff")
                        , AppUtils.unscramble("fwnffo/ot"))
                , new Pair2(
                        AppUtils.unscramble("wof2f")
                        , AppUtils.unscramble("fwof/to2nf"))
                , new Pair2(
                        AppUtils.unscramble("tft")
                        , AppUtils.unscramble("fttn/fot"))
                , new Pair2(
                        AppUtils.unscramble("oft")
                        , AppUtils.unscramble("fotn/fot"))
                , new Pair2(
                        AppUtils.unscramble("eto")
                        , AppUtils.unscramble("acn.ojpidncantp/flmevt-otsbio"))
                , new Pair2(
                        AppUtils.unscramble("xlm")
                        , AppUtils.unscramble("acnptmaloilixp/"))
                , new Pair2(
                        AppUtils.unscramble("pfd")
                        , AppUtils.unscramble("acnptdafoilipp/"))
                , new Pair2(
                        AppUtils.unscramble("zpi")
                        , AppUtils.unscramble("acnptiapoilizp/"))
                , new Pair2(
                        AppUtils.unscramble("webp")
                        , AppUtils.unscramble("i/meegwpab"))
                , new Pair2(
                        AppUtils.unscramble("bpm")
                        , AppUtils.unscramble("i/apmmebg"))
                , new Pair2(
                        AppUtils.unscramble("aiv")
                        , AppUtils.unscramble("v/vi-exosoemddi"))
                , new Pair2(
                        AppUtils.unscramble("mvo")
                        , AppUtils.unscramble("v/kiumqecoeiidt"))
                , new Pair2(
                        AppUtils.unscramble("mvk")
                        , AppUtils.unscramble("v/taxoerokamsd-i"))
                , new Pair2(
                        AppUtils.unscramble("fvl")
                        , AppUtils.unscramble("v/vxdlfio-e"))
                , new Pair2(
                        AppUtils.unscramble("wva")
                        , AppUtils.unscramble("a/dvauowi"))
                , new Pair2(
                        AppUtils.unscramble("ma4")
                        , AppUtils.unscramble("a/d4puomi"))
                , new Pair2(
                        AppUtils.unscramble("ogg")
                        , AppUtils.unscramble("a/dgguooi"))
                , new Pair2(
                        AppUtils.unscramble("webm")
                        , AppUtils.unscramble("v/ieoewmdb"))
                , new Pair2(
                        AppUtils.unscramble("akp")
                        , AppUtils.unscramble("acn.oaehpidikrponpalvd-iaaedc/gnvc.itra"))
                , new Pair2(
                        AppUtils.unscramble("eex")
                        , AppUtils.unscramble("acn.o.aetptnrplceimfbulvoebos-pititaclrd/oeax"))
                , new Pair2(
                        AppUtils.unscramble("tra")
                        , AppUtils.unscramble("acnai/pirolt-ptxa"))
                , new Pair2(
                        AppUtils.unscramble("gz")
                        , AppUtils.unscramble("acnpagl/iioizptp"))
                , new Pair2(
                        AppUtils.unscramble("rra")
                        , AppUtils.unscramble("acn.pidl/ropntavair"))
                , new Pair2(
                        AppUtils.unscramble("7z")
                        , AppUtils.unscramble("acnzpei/cslxmpora-poidst7e-"))
                , new Pair2(
                        AppUtils.unscramble("dbe")
                        , AppUtils.unscramble("acn.anpgi/eb-etd.apvncabyiipilrdnaaok"))
                , new Pair2(
                        AppUtils.unscramble("ts")
                        , AppUtils.unscramble("acnepi/cporaplsipttyit"))
                , new Pair2(
                        AppUtils.unscramble("wasm")
                        , AppUtils.unscramble("acnmawl/isoiaptp"))
                , new Pair2(
                        AppUtils.unscramble("meinftas")
                        , AppUtils.unscramble("tc-fxhitmteencaas/e"))
                , new Pair2(
                        AppUtils.unscramble("wntibseeafm")
                        , AppUtils.unscramble("acni+ptatpoen/jasiofnsiml"))
                , new Pair2(
                        AppUtils.unscramble("ioc")
                        , AppUtils.unscramble("i/oen-gaxcmi"))
                , new Pair2(
                        AppUtils.unscramble("cru")
                        , AppUtils.unscramble("i/oen-gaxcmi")));
    }

    /**
     * Opens the file for reading and wraps it for gzip when the path ends with the given suffix.
     * The caller owns the returned stream and must close it; closing a GZIPInputStream also closes
     * the file stream under it.
     */
    public static InputStream openInput(File file)
            throws FileNotFoundException, IOException {
        InputStream fileInputStream = new FileInputStream(file);
        // GZIPInputStream reads and checks the gzip header in its constructor. A file with the
        // suffix but no valid header therefore fails here with an IOException, not on the first
        // read.
        return StringsKt.endsWith(file.getPath()
                , AppUtils.unscramble(".sgzv")
                , false)
                ? new GZIPInputStream(fileInputStream)
                : fileInputStream;
    }

    /**
     * Returns the MIME type for a file name, or null when neither the JDK nor the table knows it.
     */
    public static String getContentType(String str) {
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(str);
        if (guessContentTypeFromName != null) {
            return guessContentTypeFromName;
        }

        // Fall back to the built-in table, keyed by lower-case extension
        String str2 = StringUtils.extensionOf(str, AppUtils.unscramble(""));
        return MIME_TYPES.get(str2.toLowerCase(Locale.ROOT));
    }
}
