package app.gift.anim;

import kotlin.jvm.functions.Function2;

/**
 * The two-argument comparison that FunctionComparator adapts: invoke returns a Number whose int
 * value orders the two arguments.
 */
public interface CompareFunction extends Function2<Object, Object, Object> {
}
