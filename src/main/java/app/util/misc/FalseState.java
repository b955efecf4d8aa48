/*
 * Shared constant State that always reads false.
 */
package app.util.misc;

public final class FalseState {
    public static final ConstantState falseState = new ConstantState(false);
}
