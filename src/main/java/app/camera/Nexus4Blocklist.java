/*
 * Quirk that carries one fixed model list, holding only "NEXUS 4".
 */
package app.camera;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class Nexus4Blocklist implements Quirk {
    public static final List<String> models = Arrays.asList("NEXUS 4");
}
