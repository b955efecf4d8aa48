/*
 * Builds and matches content-provider URIs used for IPC. A static UriMatcher and a code-to-prefix
 * map are created lazily on the first buildUri or match call that has a non-null context. The URIs
 * are derived from the package name. Six patterns are registered under two authorities with codes
 * 1 to 6, but prefixes are stored only for the second authority. Both entry points are
 * synchronized, so initialization runs once. Pair2 is a small key/value holder.
 */
package com.netease.nimlib.ipc.cp.uri;

import format.FieldFormat;

import strings.StringConcat;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import text.BuilderText;

import app.util3.AppUtils;

public final class ProviderUris {

    public static final String[] schemes = { AppUtils.unscramble("vauel") };

    /**
     * Stays null until initialize runs.
     */
    private static UriMatcher matcher;

    /**
     * Maps match codes 1 to 6 to URI prefix strings.
     */
    private static SparseArray<String> paths;

    /**
     * Both authorities share the same codes, so a URI under either one resolves to the same
     * number.
     */
    private static void initialize(Context context) {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        paths = new SparseArray<>();
        String pkURI = context.getPackageName() + AppUtils.unscramble(".pdrepvpn.rrrei.ceeifeoc");
        registerUris(pkURI);
        String authority = context.getPackageName() + AppUtils.unscramble(".pdci.rvoepri");
        registerUris(authority);
        registerPaths(authority);
    }

    /**
     * UriMatcher returns the given code when a URI matches; each "*" stands for any single path
     * segment.
     */
    private static void registerUris(String pkURI) {
        matcher.addURI(pkURI, AppUtils.unscramble("sgt*ni/*r/"), 1);
        matcher.addURI(pkURI, AppUtils.unscramble("ba*no/*oe/l"), 2);
        matcher.addURI(pkURI, AppUtils.unscramble("ie*rt/*ng/e"), 3);
        matcher.addURI(pkURI, AppUtils.unscramble("l*gn/*o/"), 4);
        matcher.addURI(pkURI, AppUtils.unscramble("f/o*/lt*a"), 5);
        matcher.addURI(pkURI, AppUtils.unscramble("v*di/*o/"), 6);
    }

    /**
     * The keys here line up with the codes used in registerUris.
     */
    private static void registerPaths(String authority) {
        paths.put(1, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "/nrti/sg"));
        paths.put(2, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "/eo/nblao"));
        paths.put(3, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "/gn/rieet"));
        paths.put(4, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "//lngo"));
        paths.put(5, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "/ta/lof"));
        paths.put(6, StringConcat.join("cno:ett/n/", new StringBuilder(), authority, "//vido"));
    }

    /**
     * Before setup, a null context yields null. After setup the context is ignored. paths holds
     * entries only for codes 1 to 6.
     */
    public static synchronized Uri buildUri(Context context, String authority, String scheme, int match) {
        // Matcher and paths are set up lazily on first use.
        if (matcher == null || paths == null) {
            if (context != null) {
                initialize(context);
            } else {
                return null;
            }
        }
        String path = paths.get(match);
        return Uri.parse(path + authority + AppUtils.unscramble("/") + scheme);
    }

    /**
     * Before setup, a null context yields 0. After setup, an unmatched URI yields
     * UriMatcher.NO_MATCH, which is -1.
     */
    public static synchronized int match(Context context, Uri contentUri) {
        if (matcher == null || paths == null) {
            if (context != null) {
                initialize(context);
            } else {
                return 0;
            }
        }
        return matcher.match(contentUri);
    }

    public static class Pair2 {

        private String key;

        private String value;

        public Pair2(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            // The text is built through helper calls on one builder, with the key field first and
            // then the value.
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("Kfmynean'=I{eo"));
            FieldFormat.appendField(sb, key, '\'', ",=y'ke ");
            return BuilderText.appendAndFinish(sb, value, "'}");
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
