package com.normetra.app.live;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Host setting (Robolectric stands in for the device; found through META-INF/services, so every test, the start and the
 * screen tour use it). Robolectric keeps all classes of the kotlin. packages outside its sandbox, as the Kotlin runtime's
 * own. The project has classes of its own under kotlin.jvm.internal (kg_2 and LoginBridge, which the login flows call
 * by those names), which use Android's classes and the project's; on a device they load with the app. Here
 * the Kotlin runtime's classes stay outside the sandbox, listed from the runtime's jars, and the project's load inside it.
 */
public class HostConfigurer extends AndroidConfigurer {
    public HostConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        if (!builder.packagesToNotAcquire.remove("kotlin.")) return;
        Set<String> packages = new LinkedHashSet<>();
        for (Class<?> runtime : new Class<?>[] {kotlin.Unit.class, kotlin.jvm.internal.Intrinsics.class}) {
            URL jar = runtime.getProtectionDomain().getCodeSource().getLocation();
            try (ZipFile zip = new ZipFile(new File(jar.toURI()))) {
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    String name = e.nextElement().getName();
                    if (!name.startsWith("kotlin/") || !name.endsWith(".class")) continue;
                    String cls = name.substring(0, name.length() - 6).replace('/', '.');
                    String pkg = cls.substring(0, cls.lastIndexOf('.'));
                    // kotlin and kotlin.jvm hold kotlin.jvm.internal as a prefix: their classes are listed one by one
                    if (pkg.equals("kotlin") || pkg.equals("kotlin.jvm") || pkg.equals("kotlin.jvm.internal")) {
                        builder.doNotAcquireClass(cls);
                    } else {
                        packages.add(pkg + ".");
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("can't read the Kotlin runtime's jar " + jar, e);
            }
        }
        for (String pkg : packages) builder.doNotAcquirePackage(pkg);
    }
}
