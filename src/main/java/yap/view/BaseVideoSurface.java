/*
 * Empty abstract base type for video surfaces, with no members.
 */
package yap.view;

public abstract class BaseVideoSurface {

}
