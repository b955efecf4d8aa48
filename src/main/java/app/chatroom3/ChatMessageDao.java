/*
 * Declares two continuation-based DAO calls: a lookup that returns a list of message id strings
 * for one argument, and a batch insert.
 */
package app.chatroom3;

import app.chat.filter.DrainContinuation;

import java.util.ArrayList;
import java.util.List;

public interface ChatMessageDao {
    Object findMsgUuids(
            String actioncode, kotlin.coroutines.Continuation<? super List<String>> completion
    );

    Object insertBatch(
            ArrayList messages, DrainContinuation continuation
    );
}
