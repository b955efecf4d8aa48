package com.normetra.app.live;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-ins (the device's part) for the project's JNI libraries, which are built for devices and which a JVM can't
 * load: their classes load without the library, and their native methods return at once with nothing done (an
 * instrumented class's native method does nothing here). Registered for every run in robolectric.properties, with the
 * classes' packages instrumented.
 */
public final class ShadowNativeLibraries {
    private ShadowNativeLibraries() {
    }

    @Implements(className = "cyneRio.FJD.QEUNw._KEYgUsQohy")
    public static class KeyLibrary {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(className = "app.nativebridge2.NativeRenderer")
    public static class RendererLibrary {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** The library zQt3UTL, which this class and the next load. */
    @Implements(className = "nativebridge.NativeBridge")
    public static class BridgeLibrary {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(className = "Sxh.ujxY.D_U.AOg.LpaIch")
    public static class BridgeLibraryTwo {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }
}
