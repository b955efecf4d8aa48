/*
 * Contract for objects that take their state from another Mergeable.
 */
package contracts;

public interface Mergeable {

    void copyFrom(Mergeable other);
    
}
