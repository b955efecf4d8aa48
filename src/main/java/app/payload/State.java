/*
 * Marker interface for records combined by AnswerState.merge.
 */
package app.payload;

public interface State {
}
