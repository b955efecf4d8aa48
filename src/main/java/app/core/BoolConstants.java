package app.core;

/**
 * Boxed Boolean constants: defaultBool and fallbackBool resolve to false, and enabledBool to true.
 * Each field refers only to fields declared above it, so none is read before it is initialised.
 */
public final class BoolConstants {
    public static final Boolean falseValue = false;
    public static final Boolean trueValue = true;
    public static final Boolean defaultBool = BoolConstants.falseValue;
    public static final Boolean fallbackBool = BoolConstants.defaultBool;
    public static final Boolean enabledBool = BoolConstants.trueValue;
}
