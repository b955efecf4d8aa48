/*
 * Empty interface that declares no methods or constants.
 */
package uk.co.senab.photoview;

public interface de {

}
