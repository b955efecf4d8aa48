/*
 * Empty marker: an instance under an ImageView's R.id.itv tag makes ImageRecycler recycle that
 * view.
 */
package app.view;

public final class NoOpHelper {}
