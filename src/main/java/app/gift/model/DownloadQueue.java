/*
 * Lets callers add gift records to a queue and observe what happens to them as a shared flow of
 * events.
 */
package app.gift.model;

import kotlinx.coroutines.flow.SharedFlow;

public interface DownloadQueue {

    void enqueue(GiftRecord gift);

    SharedFlow events();

}
