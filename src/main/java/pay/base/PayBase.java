/*
 * Abstract base with a tag, a start hook and a shared, untyped callback map.
 */
package pay.base;

import java.util.HashMap;

public abstract class PayBase {
    
    public final HashMap callbacks = new HashMap();
    
    public abstract String getTag();
    public abstract void start();
}
