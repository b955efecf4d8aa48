/*
 * Marker interface with no methods; TouchHandler keeps its target under this type.
 */
package gesture;

public interface GestureTarget {
}
