package game.bridge;

public final class Flags {

    /** 与 {@code false} 常量同值。 */
    public final static Boolean DEFAULT_FLAG = false;
    /**
     * The alias holds the same boxed Boolean instance as DEFAULT_FLAG, so == between them is true.
     */
    public final static Boolean DEFAULT_FLAG_ALIAS = DEFAULT_FLAG;
}
