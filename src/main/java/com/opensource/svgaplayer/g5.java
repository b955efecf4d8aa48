/*
 * Holds the singleton instance y and declares an empty nested interface aB.
 */
package com.opensource.svgaplayer;

import java.util.LinkedHashMap;

public final class g5 {

    public static final g5 y = new g5();

    static {
        // 创建的映射未被保留
        new LinkedHashMap<>();
    }

    public interface aB {

    }

}
