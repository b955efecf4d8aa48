/*
 * Single-method callback interface for a destroy notification.
 */
package fragments;

public interface DestroyListener {

  public void onDestroy();

}
