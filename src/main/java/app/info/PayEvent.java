/*
 * Empty marker interface that PayRecord implements to travel as a pay event.
 */
package app.info;

public interface PayEvent {
}
