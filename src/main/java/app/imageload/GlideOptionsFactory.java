/*
 * Supplies Glide's default request options, picking the bitmap and GIF decode format and the size
 * multiplier from the device performance level and the settings held in ComponentMemoryMonitor.
 * build reads the shared static settings anew at each step, so null settings fall back to fixed
 * defaults. The remaining static methods are string and descriptor helpers that build, log or tag
 * values and are independent of build.
 */
package app.imageload;

import android.content.Context;
import android.util.Log;


import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.normetra.lib.wire.publish.NetException;

import com.bumptech.glide.load.resource.gif.GifOptions;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import app.monitor.MonitorSettings;
import app.device4.ComponentMemoryMonitor;
import device.PerformanceUtil;
import net.NetConfig;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.Map;

import kotlin.text.StringsKt;

public final class GlideOptionsFactory implements Glide.RequestOptionsFactory {
    /**
     * Appends the H5 service URL and then the unscrambled suffix, returning everything in the
     * builder, including any text it held before the call.
     */
    public static String buildWithPrefix(StringBuilder builder, String suffix) {
        builder.append(NetConfig.getInstance().getAppH5ServiceUrl());
        builder.append(AppUtils.unscramble(suffix));
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The appended text is whatever the map's own toString produces.
     */
    public static String concatMap(String text, Map map) {
        return new StringBuilder(text).append(map).toString();
    }

    /**
     * The exception's toString follows the unscrambled text, the result is logged at error level
     * under the given tag, and the builder keeps the appended text afterwards.
     */
    public static void logNetError(String text, StringBuilder builder, NetException e, Logger2 logger, String tag) {
        builder.append(AppUtils.unscramble(text));
        builder.append(e);
        logger.e(tag, builder.toString());
    }

    public static void appendInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(AppUtils.unscramble(suffix));
    }

    /** appendInt under the name that most callers use. */
    public static void appendIntAndText(StringBuilder builder, int value, String suffix) {
        appendInt(builder, value, suffix);
    }

    /**
     * Same effect as appendInt: the int first, then the unscrambled suffix.
     */
    public static void appendIntAndLabel(StringBuilder builder, int value, String suffix) {
        appendInt(builder, value, suffix);
    }

    public static void appendBoolean(StringBuilder builder, Boolean value, String suffix) {
        builder.append(value);
        builder.append(AppUtils.unscramble(suffix));
    }

    /**
     * Attaches the tag as an AtProtobuf property to the builder and then builds the descriptor.
     */
    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Override
    public RequestOptions build() {
        // These defaults survive when anything below throws, so a failure leaves RGB_565 and a
        // multiplier of 1.0 unless either was changed before the exception.
        float glideMemorySize = 1.0f;
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        try {
            Context context = ComponentMemoryMonitor.appContext;
            if (context == null) {
                context = null;
            }
            // The context may still be null here and is passed on unchanged.
            int performanceLevel = PerformanceUtil.getPerformanceLevel(context);
            MonitorSettings config = ComponentMemoryMonitor.settings;
            String argbLevels;
            if (config == null || (argbLevels = config.argbDeviceLevels) == null) {
                argbLevels = AppUtils.unscramble("");
            }
            // ARGB_8888 is chosen only when the configured level list is non-empty and StringsKt.contains
            // matches the level's decimal string against it.
            if (argbLevels.length() > 0 && StringsKt.contains(argbLevels, String.valueOf(performanceLevel), false)) {
                decodeFormat = DecodeFormat.PREFER_ARGB_8888;
            }
            // Level to multiplier: 0 uses lowLevelSize or 0.7, 1 uses midLevelSize or 0.75, 2 uses
            // highLevelSize or 0.8, 3 uses topLevelSize or 1.0, and any other level gets 1.0. The
            // second value in each pair applies when settings are null, so level 2 with no
            // settings gives 0.8.
            if (performanceLevel == 0) {
                MonitorSettings config2 = ComponentMemoryMonitor.settings;
                if (config2 != null) {
                    glideMemorySize = config2.lowLevelSize;
                } else {
                    glideMemorySize = 0.7f;
                }
            } else if (performanceLevel != 1) {
                if (performanceLevel != 2) {
                    if (performanceLevel != 3) {
                        glideMemorySize = 1.0f;
                    } else {
                        MonitorSettings config3 = ComponentMemoryMonitor.settings;
                        if (config3 != null) {
                            glideMemorySize = config3.topLevelSize;
                        } else {
                            glideMemorySize = 1.0f;
                        }
                    }
                } else {
                    MonitorSettings config4 = ComponentMemoryMonitor.settings;
                    if (config4 != null) {
                        glideMemorySize = config4.highLevelSize;
                    } else {
                        glideMemorySize = 0.8f;
                    }
                }
            } else {
                MonitorSettings config5 = ComponentMemoryMonitor.settings;
                if (config5 != null) {
                    glideMemorySize = config5.midLevelSize;
                } else {
                    glideMemorySize = 0.75f;
                }
            }
            MonitorSettings config6 = ComponentMemoryMonitor.settings;
            // The debug line is written only when settings exist and logEnabled is set.
            if (config6 != null && config6.logEnabled) {
                Log.d(AppUtils.unscramble("MyarOaonreMtgmpe"), "format:" + decodeFormat + " sizeM:" + glideMemorySize + " deviceLevel:" + performanceLevel);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so build always goes on to return options.
            Log.e(AppUtils.unscramble("MyarOaonreMtgmpe"), "getGlideRequestOptionsFactory, e:" + e.getMessage(), e);
        }
        RequestOptions options = new RequestOptions();
        // Every path assigns decodeFormat a constant, so this check passes.
        com.bumptech.glide.util.Preconditions.checkNotNull(decodeFormat);
        // The same decode format is set for bitmaps (Downsampler) and for GIFs, then the memory
        // size is applied.
        return options.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat).sizeMultiplier(glideMemorySize);
    }
}
