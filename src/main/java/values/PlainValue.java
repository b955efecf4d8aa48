package values;

/**
 * A value that ReflectJsonSerializer writes with toString and never descends into, like the
 * numbers and atomic types of its pass-through list.
 */
public interface PlainValue {
}
