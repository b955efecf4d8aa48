/*
 * Empty marker type that ImageRecycler looks for in an ImageView's R.id.itv tag.
 */
package app.view;

public final class PlaceholderHelper {}
