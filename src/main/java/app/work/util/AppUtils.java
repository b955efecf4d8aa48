/*
 * Mostly static helpers for view flags and bit fields, a Compose theme wrapper, permission checks,
 * writes to a message's remote extension map and event reporting, plus the file-name hashing that
 * BaseMessage requires. The only shared state is the reflective field cache, which setViewFlags
 * fills on its first call. putRemoteExtensionValue goes through putRemoteExtension.
 */
package app.work.util;


import app.live.dispatch.ErrorCodes;

import analytics2.EventReporter;

import app.dialog3.AuditBannerContentKt;
import app.dialog3.ContentWrapper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.core.content.ContextCompat;


import extension.RemoteExtensionKey;
import extension.RemoteExtensionValue;



import message.BaseMessage;

import app.text.StringFieldAppender;

import ftp.AppThemeProviderKt;

import kotlin.Pair;


import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public class AppUtils implements BaseMessage {

    /**
     * Cached handle to View's private mViewFlags; if the lookup failed it stays null, and
     * setViewFlags then does nothing.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean viewFlagsFetched;
    public static int fetchAttempts;

    public void setViewFlags(int flags, View view) {
        // The mViewFlags field is looked up once via reflection.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException t) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field viewFlagsField = AppUtils.viewFlagsField;
        if (viewFlagsField != null) {
            try {
                int oldViewFlags = viewFlagsField.getInt(view);
                int mask = 12;
                // Clears the bits in mask 12 (values 4 and 8, the ones View.INVISIBLE and
                // View.GONE use), keeps the other old bits, then ORs in flags unmasked. Example:
                // old 13 and flags 4 give (~12 & 13) = 1, and 1 | 4 = 5.
                int newViewFlags = flags | (~mask & oldViewFlags);
                viewFlagsField.setInt(view, newViewFlags);
            } catch (IllegalAccessException t) {
                // ignored
            }
        }
    }

    /**
     * Names a file by a digest of its whole path string and keeps a short extension; a null
     * filename throws NullPointerException.
     */
    @Override
    public String hashFileName(String filename) {
        String extension;
        {
            // Only a short extension after the last dot of the last path segment is kept.
            final int dotPos = filename.lastIndexOf('.');
            final int slashPos = filename.lastIndexOf('/');
            // dotPos + 6 > length limits the extension to four characters. "a.jpeg" (length 6, dot
            // at 1) keeps "jpeg", "a.jpegx" keeps none, and "dir.v2/file" keeps none because its
            // dot comes before the slash.
            if (dotPos != -1 && dotPos > slashPos &&
                    dotPos + 6 > filename.length()) {
                extension = filename.substring(dotPos + 1, filename.length());
            } else {
                extension = app.util3.AppUtils.unscramble("");
            }
        }

        final String newName;
        try {
            // The algorithm name is decoded at run time; if that algorithm is unavailable, the
            // failure surfaces as an unchecked IllegalStateException.
            final MessageDigest digest = MessageDigest.getInstance(app.util3.AppUtils.unscramble("M5D"));
            final StringBuffer buffer = new StringBuffer();
            // getBytes uses the platform default charset, so the same name can hash differently
            // where that default differs.
            digest.update(filename.getBytes());
            for (byte aberrant : digest.digest()) {
                buffer.append(String.format(app.util3.AppUtils.unscramble("%02x"), aberrant));
            }
            newName = buffer.toString();
        } catch (NoSuchAlgorithmException cause) {
            throw new IllegalStateException(cause);
        }
        // An empty extension, as from "photo.", returns the digest text alone. Otherwise the
        // normalized digest and the extension are joined with a dot.
        if (!TextUtils.isEmpty(extension)) {
            return StringFieldAppender.join(".", ErrorCodes.normalize(newName), extension);
        }
        return newName;
    }

    /**
     * Shifts right by j, then keeps the low five bits, since >> binds tighter than &. Example:
     * (200 >> 2) & 31 = 50 & 31 = 18.
     */
    public static final int extractBits(int i, int j) {
        return i >> j & 0x1f;
    }

    public static final void ProvideAppThemeForMain(Function0<Unit> fn, Composer composer, int i) {
        Composer restartGroup = composer.startRestartGroup(-482664411);
        int changed = i;
        // When the caller passed no change information for fn (bits 6 clear), fn is compared here:
        // 4 marks it as changed and 2 as unchanged.
        if ((i & 6) == 0) {
            changed |= restartGroup.changedInstance(fn) ? 4 : 2;
        }
        // Recomposes unless fn is known unchanged (low bits equal 2) and the composer is skipping;
        // for example, changed 2 with skipping true goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !restartGroup.getSkipping()) {
            // Provide theme wrapper
            // The theme's content shows AuditBannerContent(fn), skipped when unchanged.
            Function2<Composer, Integer, Unit> auditBannerContent = (inner, innerChanged) -> {
                if ((innerChanged & 3) != 2 || !inner.getSkipping()) {
                    AuditBannerContentKt.AuditBannerContent(fn, inner, 0);
                } else {
                    inner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            };
            AppThemeProviderKt.AppThemeProvider(
                    (Function2) ComposableLambdaKt.composableLambda(restartGroup, 1082384472, true, auditBannerContent),
                    restartGroup, 6);
        } else {
            restartGroup.skipToGroupEnd();
        }

        // endRestartGroup pairs with startRestartGroup on both paths. A non-null scope gets a
        // ContentWrapper holding the original i and fn, so this group can be run again.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentWrapper(i, fn));
        }
    }

    /**
     * Returns true only when every listed permission is granted, and an empty list returns true.
     * After the first denial, && skips the later checks; for example, granted, denied, granted
     * gives true, false, false.
     */
    public static boolean hasAllPermissions(Context context, String... strArr) {
        boolean all = true;
        for (String perm : strArr) {
            if (all && ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
                all = true;
            } else {
                all = false;
            }
        }
        return all;
    }

    /**
     * Writes one entry under key.getKey(), replacing any entry with the same key. When the message
     * has no map yet, a new mutable map holding just that entry is set.
     */
    public static void putRemoteExtension(IMMessage message, RemoteExtensionKey key, Object value) {
        if (message.getRemoteExtension() == null) {
            String keyType = key.getKey();
            Map<String, Object> map = MapsKt.mutableMapOf(new Pair<>(keyType, value));
            message.setRemoteExtension(map);
        } else {
            Map<String, Object> map = message.getRemoteExtension();
            map.put(key.getKey(), value);
            message.setRemoteExtension(map);
        }
    }

    public static void putRemoteExtensionValue(IMMessage message,
                                               RemoteExtensionKey key, RemoteExtensionValue extension) {
        putRemoteExtension(message, key, extension.getValue());
    }

    /**
     * Copies the extras into an insertion-ordered map; per Kotlin mapOf, a later pair with a
     * repeated key wins. It then adds one fixed entry built from decoded strings, which overrides
     * any extra with the same key.
     */
    public static void reportEvent(String eventName, Pair... extras) {
        Map<String, Object> dataMap = MapsKt.mapOf(extras);
        Map<String, Object> map = new LinkedHashMap<>();
        map.putAll(dataMap);

        String extraKey = app.util3.AppUtils.unscramble("cmerv");
        String extraValue = app.util3.AppUtils.unscramble("1..02");
        map.put(extraKey, extraValue);

        EventReporter.report(eventName, map);
    }



}
