package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import util.AppUtils;

import com.normetra.lib.images.InflaterProvider;

import io.agora.base.internal.Logging;

import java.lang.reflect.Constructor;

/**
 * Static helpers plus small adapters for library creator, supplier and extractor callbacks
 */
public final class ExtractorHelper implements Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, LibraryVersionComponent.VersionExtractor {

    /**
     * Appends the unscrambled message and then the exception message to sb, and logs the whole
     * builder as an error under tag string2. Any text already in sb is kept in front.
     */
    public static void logError(String string, StringBuilder sb, Exception e, String string2) {
        sb.append(AppUtils.unscramble(string));
        sb.append(e.getMessage());
        Logging.e(string2, sb.toString());
    }

    /**
     * The context comes from viewGroup, but the view is attached to root, and only when
     * attachToRoot is set.
     */
    public static View inflateLayout(ViewGroup viewGroup, int resourceId, ViewGroup root, boolean attachToRoot) {
        return InflaterProvider.from(viewGroup.getContext()).inflate(resourceId, root, attachToRoot);
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * For example, multiplyAdd(3, 4, 5, 6) returns 3*4 + 5 + 6 = 23. Int overflow wraps silently.
     */
    public static int multiplyAdd(int multiplier, int base, int offset, int scale) {
        return (multiplier * base) + offset + scale;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object target) {
        // The target must be a Context; any other object throws ClassCastException.
        return FirebaseCommonRegistrar.y((Context) target);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return Format.y(bundle);
    }

    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.ab();
    }
}
