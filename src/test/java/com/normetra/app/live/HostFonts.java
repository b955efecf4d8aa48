package com.normetra.app.live;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.util.TempDirectory;

/**
 * Host setting for the tests that draw with native graphics (found through META-INF/services). Robolectric copies the
 * system fonts from the first "fonts/" folder on the class path, and the app's own package fonts (TypefaceProvider)
 * comes first, so the font map would be empty: the fonts are copied again from the jar that holds fonts.xml.
 */
public class HostFonts extends DefaultNativeRuntimeLoader {
    @Override
    protected void maybeCopyExtraResources(TempDirectory dir) {
        URL xml = HostFonts.class.getClassLoader().getResource("fonts/fonts.xml");
        if (xml == null) return;
        Path fonts = dir.getBasePath().resolve("system-fonts");
        try {
            Files.createDirectories(fonts);
            JarFile jar = ((JarURLConnection) xml.openConnection()).getJarFile();
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                if (!entry.getName().startsWith("fonts/") || entry.isDirectory()) continue;
                try (InputStream in = jar.getInputStream(entry)) {
                    Files.copy(in, fonts.resolve(entry.getName().substring(6)), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't copy the system fonts", e);
        }
        System.setProperty("robolectric.nativeruntime.fontdir", fonts.toAbsolutePath() + "/");
    }
}
