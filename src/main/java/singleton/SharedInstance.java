/*
 * Creates one SharedInstance lazily and returns it as a Provider.
 */
package singleton;

public final class SharedInstance implements Provider {
    public static SharedInstance instance;
    public static final Object LOCK = new Object();

    public static Provider getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // Checked again under LOCK, so two threads that both passed the first check create
                // only one instance.
                if (instance == null) {
                    instance = new SharedInstance();
                }
            }
        }
        return instance;
    }
}
