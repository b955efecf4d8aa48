/*
 * Contract for a closeable producer that exposes its events as a SharedFlow.
 */
package app.events3;

import kotlinx.coroutines.flow.SharedFlow;

public interface EventSource {
    SharedFlow getEvents();
    void close();
}
