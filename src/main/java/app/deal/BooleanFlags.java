/*
 * Shared Boolean constants; defaultFlag and disabledFlag both resolve to Boolean.FALSE through
 * falseValue.
 */
package app.deal;

public final class BooleanFlags {

	public static final Boolean falseValue = Boolean.FALSE;

	public static final Boolean trueValue = Boolean.TRUE;

	public static final Boolean defaultFlag = falseValue;

	public static final Boolean disabledFlag = defaultFlag;
}
