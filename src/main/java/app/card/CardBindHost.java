/*
 * Empty marker interface for the card screen host; the presenter casts any instance to the card
 * input activity.
 */
package app.card;

public interface CardBindHost {

}
