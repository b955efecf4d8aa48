/*
 * Abstract base that pairs release and naming hooks with one shared entries map.
 */
package app.pay5;

import java.util.HashMap;

public abstract class BaseRegistry {

    public abstract void release();
    public abstract String getName();

    public final HashMap entries = new HashMap();
}
