package app.info;

/**
 * Holds a boxed Boolean constant for callers that need an object rather than a primitive.
 */
public final class Flags {
  public static final Boolean TRUE = true;
  /** EndpointConfig picks the sandbox values while TRUE holds, so requests are not production ones. */
  public static final boolean production = !TRUE;
}
