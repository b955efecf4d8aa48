/*
 * Reads app assets and raw resources stored in a packed format, rebuilds their content, and
 * returns it as a stream or writes it to a descriptor. openDecoded and openRawDecoded open the
 * source and run it through copyDecodedStream into a memory buffer. When decoding does not give a
 * positive result, they fall back to the plain source. copyDecodedStream checks a header and
 * parses a range list, then either writes the ranges at once through writeRanges or hands them to
 * SegmentWriter on the IO dispatcher. The static app field must be set before use, because hashing
 * and the header check both read its package name.
 */
package app.asset;


import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.TypedValue;

import app.util3.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.text.Charsets;

import org.apache.commons.lang3.StringUtils;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AssetLoader {
    /**
     * Must be assigned before hashedAssetName or copyDecodedStream runs: both call getPackageName
     * on it and throw NullPointerException while it is null.
     */
    public static Application app;
    public static final AssetLoader INSTANCE = new AssetLoader();

    static {
        AppUtils.unscramble("dlutfae");
    }

    /**
     * Opens the asset under its hashed name. Any failure, including a missing asset, is printed
     * and turned into null, which copyDecodedStream reports as -1.
     */
    public static InputStream openAsset(AssetManager assetManager, String str, int i) {
        try {
            String hashedAssetName = hashedAssetName(str);
            return assetManager.open(hashedAssetName, i);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * Layout: one key byte, a 4-byte check of key and package name, a 4-byte header length,
     * the key-XORed JSON list of [start, end] ranges, then the body the ranges point into.
     */
    public static int copyDecodedStream(AssetLoader assetLoader, InputStream inputStream, OutputStream outputStream, ParcelFileDescriptor parcelFileDescriptor, int i) throws IOException, JSONException {
        // Bit flags let callers drop targets: bit 2 discards the output stream and bit 4 the
        // descriptor, so the flag 4 passed by openDecoded keeps only the buffer.
        if ((i & 2) != 0) {
            outputStream = null;
        }
        if ((i & 4) != 0) {
            parcelFileDescriptor = null;
        }
        // Dereferences the receiver, so a null loader fails here with NullPointerException.
        assetLoader.getClass();
        if (inputStream == null) {
            return -1;
        }
        String packageName = app.getPackageName();
        byte[] bArr = new byte[1];
        inputStream.read(bArr, 0, 1);
        byte b = bArr[0];
        // The key byte must be printable ASCII, 32 to 126. An empty stream leaves the byte at 0
        // and also returns -1.
        if (32 > b || b >= Byte.MAX_VALUE) {
            return -1;
        }
        byte[] bArr2 = new byte[4];
        inputStream.read(bArr2, 0, 4);
        // The check is String.hashCode of the key character placed in front of the package name,
        // compared with the next 4 bytes read as a big-endian int. Data packed for a different
        // package name fails here with -2.
        if (((char) b + packageName).hashCode() != ByteBuffer.wrap(bArr2).getInt()) {
            Log.i(AppUtils.unscramble("AsmasnneerasaeRMetg"), AppUtils.unscramble("iiavhnelrea dd"));
            return -2;
        }
        byte[] bArr3 = new byte[4];
        inputStream.read(bArr3);
        // The stored length is offset by the key byte: with key 65 and a stored value of 75 the
        // header is 10 bytes. A result of zero or less, or one larger than available() reports,
        // gives -3.
        int i2 = ByteBuffer.wrap(bArr3).getInt() - b;
        if (i2 <= 0 || i2 > inputStream.available()) {
            Log.i(AppUtils.unscramble("AsmasnneerasaeRMetg"), AppUtils.unscramble("iinsvc afeong dizli"));
            return -3;
        }
        byte[] bArr4 = new byte[i2];
        inputStream.read(bArr4);
        // Undoes the XOR with the key byte. XOR is its own inverse, so the same key both packs and
        // unpacks.
        for (int i3 = 0; i3 < i2; i3++) {
            bArr4[i3] = (byte) (bArr4[i3] ^ b);
        }
        String str = new String(bArr4, Charsets.UTF_8);
        JSONArray jSONArray;
        try {
            jSONArray = new JSONArray(str);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(AppUtils.unscramble("AsmasnneerasaeRMetg"), AppUtils.unscramble("iinjvc afnong diols"));
            return -4;
        }
        // Everything left after the header is the body. If fewer bytes arrive than available()
        // promised, the method returns -5.
        int available = inputStream.available();
        byte[] bArr5 = new byte[available];
        if (inputStream.read(bArr5) != available) {
            Log.i(AppUtils.unscramble("AsmasnneerasaeRMetg"), AppUtils.unscramble("coatndarae adn  t"));
            return -5;
        }
        // Insertion order is kept, so segments are written in the order the JSON lists them. int[]
        // compares by identity, so two equal ranges are both kept.
        Set ranges = new LinkedHashSet();
        int length = jSONArray.length();
        for (int i4 = 0; i4 < length; i4++) {
            JSONArray jSONArray2 = jSONArray.getJSONArray(i4);
            // Each entry is a half-open [start, end) slice of the body. writeRanges writes end
            // minus start bytes beginning at start.
            ranges.add(new int[]{jSONArray2.getInt(0), jSONArray2.getInt(1)});
        }
        if (parcelFileDescriptor != null) {
            // With a descriptor, the write runs later on the IO dispatcher and the body length is
            // returned at once. This happens before any byte is written and without the -6 check.
            CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new SegmentWriter(ranges, bArr5, parcelFileDescriptor, null), 2);
            return available;
        }
        // With neither target, the header and range list have still been validated, so 0 means
        // well-formed but nothing written.
        if (outputStream == null) {
            return 0;
        }
        // Success needs the range lengths to add up to the whole body. A 6-byte body with ranges
        // [4,6] and [0,4] returns 6, while [0,4] alone writes 4 bytes and returns -6.
        int writeRanges = writeRanges(ranges, bArr5, outputStream);
        if (writeRanges == available) {
            return writeRanges;
        }
        Log.i(AppUtils.unscramble("AsmasnneerasaeRMetg"), AppUtils.unscramble("iitla avdand"));
        return -6;
    }

    /**
     * Builds the stored file name from the digest of package name, underscore and requested path,
     * followed by a dot and the last extension of the file name. For "img/a.png" that is the
     * padded hex followed by ".png"; a name with no dot gets an empty extension after the dot.
     */
    public static String hashedAssetName(String str) {
        try {
            String key = app.getPackageName() + '_' + str;
            MessageDigest messageDigest = MessageDigest.getInstance(AppUtils.unscramble("M5D"));
            // Sign 1 keeps the BigInteger non-negative, so there is no minus sign. toString drops
            // leading zeros, which leftPad restores to a fixed 32 hex digits.
            return StringUtils.leftPad(new BigInteger(1, messageDigest.digest(key.getBytes(Charsets.UTF_8))).toString(16), 32, '0') + "." + StringUtils.substringAfterLast(new File(str).getName(), ".");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sums end minus start over all ranges in iteration order. Ranges [0,4] and [10,12] write 4
     * bytes, then 2, and return 6.
     */
    public static int writeRanges(Set set, byte[] bArr, OutputStream outputStream) throws IOException {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            int[] iArr = (int[]) it.next();
            int i2 = iArr[0];
            int i3 = iArr[1] - i2;
            i += i3;
            outputStream.write(bArr, i2, i3);
        }
        return i;
    }

    /**
     * Opens the hashed asset and decodes it fully into memory. Only a positive result is wrapped
     * in a ByteArrayInputStream. A missing hashed asset, a rejected header or a zero result falls
     * back to opening the asset by its plain name, so unpacked assets still load.
     */
    public final InputStream openDecoded(AssetManager assetManager, String str, int i) {
        try {
            InputStream openAsset = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            InputStream inputStream = null;
            try {
                openAsset = openAsset(assetManager, str, i);
                byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    if (copyDecodedStream(this, openAsset, byteArrayOutputStream, null, 4) > 0) {
                        inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable th) {
                try {
                    if (openAsset != null) {
                        openAsset.close();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.flush();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (Exception e3) {
                }
                assetManager.open(str, i);
                throw th;
            }
            // Close errors on the normal path are ignored, so an already decoded result is still
            // returned.
            try {
                if (openAsset != null) {
                    openAsset.close();
                }
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            } catch (Exception e2) {
            }
            return inputStream != null ? inputStream : assetManager.open(str, i);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same decode-or-fallback flow for a raw resource, but the resource id is opened directly
     * rather than through a hashed name. If that first open fails, the null stream makes the
     * decode return -1, and the final openRawResource opens the id again.
     */
    public final InputStream openRawDecoded(Resources resources, int i, TypedValue typedValue) {
        InputStream openRawResource = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        try {
            try {
                openRawResource = resources.openRawResource(i, typedValue);
            } catch (Exception e4) {
                e4.printStackTrace();
                openRawResource = null;
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                if (copyDecodedStream(this, openRawResource, byteArrayOutputStream, null, 4) > 0) {
                    inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (openRawResource != null) {
                    openRawResource.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (Exception e5) {
            }
            resources.openRawResource(i, typedValue);
            throw th;
        }
        try {
            if (openRawResource != null) {
                openRawResource.close();
            }
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (Exception e2) {
        }
        return inputStream != null ? inputStream : resources.openRawResource(i, typedValue);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
