/*
 * Resolves content types from file names and opens files for reading, inflating gzip-compressed
 * ones that are chosen by path suffix. getContentType asks the JDK's URLConnection name map first.
 * It falls back to MIME_TYPES, a table built once at class load, only when the JDK returns null.
 * openInput does not use the table; it returns a stream the caller must close, and in the
 * compressed case closing the GZIPInputStream also closes the file stream beneath it.
 */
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

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

public final class MimeTypes {

    /**
     * Lookups lower-case the extension first, so a key that contains capitals after unscrambling
     * can never match. Some entries carry identical scrambled values, so several extensions
     * resolve to one type.
     */
    public static final Map<String, String> MIME_TYPES;

    static {
        // Each key and value is unscrambled once here, during class initialisation, not on every
        // lookup. If two pairs produced the same key, the later pair would silently replace the
        // earlier value.
        MIME_TYPES = MapsKt.mapOf(
                new Pair(
                        AppUtils.unscramble("js")
                        , AppUtils.unscramble("acnapi/cporavlsipttaij"))
                , new Pair(
                        AppUtils.unscramble("css")
                        , AppUtils.unscramble("tctx/ses"))
                , new Pair(
                        AppUtils.unscramble("html")
                        , AppUtils.unscramble("thxlme/tt"))
                , new Pair(
                        AppUtils.unscramble("hmt")
                        , AppUtils.unscramble("thxlme/tt"))
                , new Pair(
                        AppUtils.unscramble("json")
                        , AppUtils.unscramble("acnnajl/iooisptp"))
                , new Pair(
                        AppUtils.unscramble("pgn")
                        , AppUtils.unscramble("i/agnmepg"))
                , new Pair(
                        AppUtils.unscramble("jgp")
                        , AppUtils.unscramble("i/mpegjgae"))
                , new Pair(
                        AppUtils.unscramble("jpeg")
                        , AppUtils.unscramble("i/mpegjgae"))
                , new Pair(
                        AppUtils.unscramble("m4p")
                        , AppUtils.unscramble("v/d4piome"))
                , new Pair(
                        AppUtils.unscramble("m3p")
                        , AppUtils.unscramble("a/upoimgde"))
                , new Pair(
                        AppUtils.unscramble("gfi")
                        , AppUtils.unscramble("i/afimegg"))
                , new Pair(
                        AppUtils.unscramble("ttx")
                        , AppUtils.unscramble("tpea/tlnxi"))
                , new Pair(
                        AppUtils.unscramble("sgv")
                        , AppUtils.unscramble("i/xg+elgvmasm"))
                , new Pair(
                        AppUtils.unscramble("woff")
                        , AppUtils.unscramble("fwnffo/ot"))
                , new Pair(
                        AppUtils.unscramble("wof2f")
                        , AppUtils.unscramble("fwof/to2nf"))
                , new Pair(
                        AppUtils.unscramble("tft")
                        , AppUtils.unscramble("fttn/fot"))
                , new Pair(
                        AppUtils.unscramble("oft")
                        , AppUtils.unscramble("fotn/fot"))
                , new Pair(
                        AppUtils.unscramble("eto")
                        , AppUtils.unscramble("acn.ojpidncantp/flmevt-otsbio"))
                , new Pair(
                        AppUtils.unscramble("xlm")
                        , AppUtils.unscramble("acnptmaloilixp/"))
                , new Pair(
                        AppUtils.unscramble("pfd")
                        , AppUtils.unscramble("acnptdafoilipp/"))
                , new Pair(
                        AppUtils.unscramble("zpi")
                        , AppUtils.unscramble("acnptiapoilizp/"))
                , new Pair(
                        AppUtils.unscramble("webp")
                        , AppUtils.unscramble("i/meegwpab"))
                , new Pair(
                        AppUtils.unscramble("bpm")
                        , AppUtils.unscramble("i/apmmebg"))
                , new Pair(
                        AppUtils.unscramble("aiv")
                        , AppUtils.unscramble("v/vi-exosoemddi"))
                , new Pair(
                        AppUtils.unscramble("mvo")
                        , AppUtils.unscramble("v/kiumqecoeiidt"))
                , new Pair(
                        AppUtils.unscramble("mvk")
                        , AppUtils.unscramble("v/taxoerokamsd-i"))
                , new Pair(
                        AppUtils.unscramble("fvl")
                        , AppUtils.unscramble("v/vxdlfio-e"))
                , new Pair(
                        AppUtils.unscramble("wva")
                        , AppUtils.unscramble("a/dvauowi"))
                , new Pair(
                        AppUtils.unscramble("ma4")
                        , AppUtils.unscramble("a/d4puomi"))
                , new Pair(
                        AppUtils.unscramble("ogg")
                        , AppUtils.unscramble("a/dgguooi"))
                , new Pair(
                        AppUtils.unscramble("webm")
                        , AppUtils.unscramble("v/ieoewmdb"))
                , new Pair(
                        AppUtils.unscramble("akp")
                        , AppUtils.unscramble("acn.oaehpidikrponpalvd-iaaedc/gnvc.itra"))
                , new Pair(
                        AppUtils.unscramble("eex")
                        , AppUtils.unscramble("acn.o.aetptnrplceimfbulvoebos-pititaclrd/oeax"))
                , new Pair(
                        AppUtils.unscramble("tra")
                        , AppUtils.unscramble("acnai/pirolt-ptxa"))
                , new Pair(
                        AppUtils.unscramble("gz")
                        , AppUtils.unscramble("acnpagl/iioizptp"))
                , new Pair(
                        AppUtils.unscramble("rra")
                        , AppUtils.unscramble("acn.pidl/ropntavair"))
                , new Pair(
                        AppUtils.unscramble("7z")
                        , AppUtils.unscramble("acnzpei/cslxmpora-poidst7e-"))
                , new Pair(
                        AppUtils.unscramble("dbe")
                        , AppUtils.unscramble("acn.anpgi/eb-etd.apvncabyiipilrdnaaok"))
                , new Pair(
                        AppUtils.unscramble("ts")
                        , AppUtils.unscramble("acnepi/cporaplsipttyit"))
                , new Pair(
                        AppUtils.unscramble("wasm")
                        , AppUtils.unscramble("acnmawl/isoiaptp"))
                , new Pair(
                        AppUtils.unscramble("meinftas")
                        , AppUtils.unscramble("tc-fxhitmteencaas/e"))
                , new Pair(
                        AppUtils.unscramble("wntibseeafm")
                        , AppUtils.unscramble("acni+ptatpoen/jasiofnsiml"))
                , new Pair(
                        AppUtils.unscramble("ioc")
                        , AppUtils.unscramble("i/oen-gaxcmi"))
                , new Pair(
                        AppUtils.unscramble("cru")
                        , AppUtils.unscramble("i/oen-gaxcmi")));
    }

    /**
     * Throws FileNotFoundException when the file is missing, is a directory or cannot be read.
     */
    public static InputStream openInput(File file)
            throws FileNotFoundException, IOException {
        // The raw stream is opened before the suffix test so both branches share it; from here on
        // it must be either returned or closed.
        InputStream fileInputStream = new FileInputStream(file);
        // The match is case-sensitive and inspects only the path text, not the file contents. A
        // compressed file with another name is therefore returned unexpanded, and a plain file
        // carrying the suffix fails below.
        if (!StringsKt.endsWith(file.getPath()
                , AppUtils.unscramble(".sgzv")
                , false)) {
            return fileInputStream;
        }
        try {
            // GZIPInputStream reads and checks the gzip header in its constructor, so a truncated
            // or non-gzip file throws here rather than on the first read.
            return new GZIPInputStream(fileInputStream);
        } catch (IOException e) {
            try {
                // No wrapper exists to own the file stream after the failure, so it is closed here
                // instead of staying open until garbage collection.
                fileInputStream.close();
            } catch (IOException closeException) {
                // The close failure is attached as suppressed, so the header error remains the one
                // reported.
                e.addSuppressed(closeException);
            }
            // Rethrowing the same exception keeps its IOException subclass visible to callers.
            throw e;
        }
    }

    /**
     * Returns null when neither the JDK nor the table knows the extension.
     */
    public static String getContentType(String str) {
        // The JDK answer always wins, so the table cannot override a type the JDK already maps.
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(str);
        if (guessContentTypeFromName != null) {
            return guessContentTypeFromName;
        }

        // Fall back to the built-in table, keyed by lower-case extension
        String str2 = StringsKt.substringAfterLast(str, '.', AppUtils.unscramble(""));
        // Only the text after the last dot is used: "backup.tar.gz" gives "gz", and "Photo.JPEG"
        // gives "JPEG", which is lowered to "jpeg". With "v1.2/readme" the key is "2/readme".
        // Locale.ROOT keeps lower-casing identical under every default locale, for example
        // Turkish.
        return MIME_TYPES.get(str2.toLowerCase(Locale.ROOT));
    }
}
