package app.camera;

import V2.TI_2;

import java.util.Arrays;
import java.util.List;

public final class Nexus4Blocklist implements TI_2 {
    /**
     * Arrays.asList gives a fixed-size list; add or remove throws UnsupportedOperationException.
     */
    public static final List<String> models = Arrays.asList("NEXUS 4");
}
