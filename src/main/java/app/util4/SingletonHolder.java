/*
 * Creates one shared instance on first use, with double-checked locking on the class object;
 * getInstance returns whatever the public field holds.
 */
package app.util4;

public final class SingletonHolder {
    public static SingletonHolder instance;

    public static SingletonHolder getInstance() {
        if ( instance == null) {
            synchronized ( SingletonHolder.class) {
                if ( instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }

        return instance;
    }

}
