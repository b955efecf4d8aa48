/*
 * Quirk that carries a fixed model list of two Samsung model strings.
 */
package app.camera;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class SamsungBlocklist implements Quirk {
    public static final List<String> models = Arrays.asList("SM-J710MN", "SM-T580");
}
