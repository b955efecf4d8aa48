/*
 * Declares coroutine-style ticket storage. insertAll and insert resume the caller with Unit, and
 * getTickets resumes with a TicketEntity list for the given key.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.TicketEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketDao {
    Object insertAll(List<TicketEntity> tickets, Continuation<? super Unit> continuation);

    Object getTickets(String key, Continuation<? super List<TicketEntity>> continuation);

    Object insert(TicketEntity ticket, Continuation<? super Unit> continuation);
}
