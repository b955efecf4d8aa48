/*
 * Empty interface that declares no methods and serves only as a type.
 */
package contracts;

public interface Tagged {
}
