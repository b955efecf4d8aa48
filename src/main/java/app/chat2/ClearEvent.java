/*
 * A data-less chat event. SayHiCoroutine creates a new instance each time it emits one.
 */
package app.chat2;

public final class ClearEvent implements ChatEvent {
}
