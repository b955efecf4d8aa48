/*
 * Holds a mutable PayListener; PayLauncher hands the holder to PaymentFlow, and the nested Options
 * class is empty.
 */
package app.info;

public final class PayOptionsHolder {
  public PayListener listener;

  public static final class Options {
  }
}
