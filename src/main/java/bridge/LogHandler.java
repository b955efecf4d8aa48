/*
 * Writes a message from the page to Logger2 at a level named in the incoming map. The tag is a
 * fixed prefix joined to the page-supplied tag, or a constant alone when none is given. The level
 * string is matched against twelve Decoder constants. Each call first writes one debug line with
 * the raw map, and every path returns null without suspending.
 */
package bridge;

import java.util.Map;

import app.util3.Logger2;

import strings.Decoder;

/**
 * Bridge handler that writes a message from the page to the log at the requested level.
 */
public final class LogHandler implements BridgeHandler {
    /**
     * Tag for the debug line that records the raw incoming map; page messages use their own tag
     * built below.
     */
    public final String tag = LogHandler.class.getSimpleName();

    @Override
    public final String name() {
        return Decoder.decode("lgo");
    }

    @Override
    public final Object handle(Map<?, ?> map, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        Logger2 logger = Logger2.INSTANCE;
        String message = kotlin.jvm.internal.Intrinsics.stringPlus("bf987", map);
        logger.d(this.tag, message);
        // A missing level is replaced by a Decoder constant before the switch, so hashCode is
        // never called on null.
        String level = (String) (map != null ? map.get(Decoder.decode("leelv")) : null);
        if (level == null) {
            level = Decoder.decode("");
        }
        // The level, tag and text entries are cast unchecked; a non-String value throws
        // ClassCastException out of handle.
        String tagValue = (String) (map != null ? map.get(Decoder.decode("tga")) : null);
        String text = (String) (map != null ? map.get(Decoder.decode("lgo")) : null);
        if (text == null) {
            text = Decoder.decode("");
        }
        String logTag;
        // An empty tag is treated like an absent one and gets the bare constant.
        if (tagValue != null && tagValue.length() != 0) {
            logTag = Decoder.decode("JS: ").concat(tagValue);
        } else {
            logTag = Decoder.decode("JS");
        }
        // Each case label is checked by hashCode and then confirmed with equals. A different
        // string that shares a hash breaks out to the debug fallback after the switch.
        switch (level.hashCode()) {
            case 100:
                if (!level.equals(Decoder.decode("d"))) {
                    break;
                }
                logger.d(logTag, text);
                return null;
            case 101:
                if (!level.equals(Decoder.decode("e"))) {
                    break;
                }
                logger.e(logTag, text);
                return null;
            case 102:
                if (!level.equals(Decoder.decode("f"))) {
                    break;
                }
                // This level is also written through logger.e, like the case above.
                logger.e(logTag, text);
                return null;
            case 105:
                if (!level.equals(Decoder.decode("i"))) {
                    break;
                }
                logger.i(logTag, text);
                return null;
            case 118:
                if (!level.equals(Decoder.decode("v"))) {
                    break;
                }
                logger.v(logTag, text);
                return null;
            case 119:
                if (!level.equals(Decoder.decode("w"))) {
                    break;
                }
                logger.w(logTag, text);
                return null;
            case 3237038:
                if (!level.equals(Decoder.decode("info"))) {
                    break;
                }
                logger.i(logTag, text);
                return null;
            case 95458899:
                if (!level.equals(Decoder.decode("deugb"))) {
                    break;
                }
                logger.d(logTag, text);
                return null;
            case 96784904:
                if (!level.equals(Decoder.decode("erorr"))) {
                    break;
                }
                logger.e(logTag, text);
                return null;
            case 97203460:
                if (!level.equals(Decoder.decode("faalt"))) {
                    break;
                }
                logger.e(logTag, text);
                return null;
            case 351107458:
                if (!level.equals(Decoder.decode("vsoerbe"))) {
                    break;
                }
                logger.v(logTag, text);
                return null;
            case 1124446108:
                if (!level.equals(Decoder.decode("wnigrna"))) {
                    break;
                }
                logger.w(logTag, text);
                return null;
            default:
                break;
        }
        // unknown levels fall back to debug
        logger.d(logTag, text);
        return null;
    }
}
