package app.camera;

import V2.TI_2;

import java.util.Arrays;
import java.util.List;

public final class SamsungBlocklist implements TI_2 {
    /**
     * Arrays.asList gives a fixed-size list; add or remove throws UnsupportedOperationException.
     */
    public static final List<String> models = Arrays.asList("SM-J710MN", "SM-T580");
}
