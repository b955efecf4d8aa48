package app.chatroom3;

import com.normetra.app.live.lib_commons.model.TicketEntity;

import java.util.List;

/**
 * Each method takes its continuation last and returns Object rather than the result type.
 */
public interface TicketDao {
    Object insertAll(List<TicketEntity> tickets, rEv.aZ_2<? super rCY.qI> continuation);

    Object getTickets(String key, rEv.aZ_2<? super List<TicketEntity>> continuation);

    Object insert(TicketEntity ticket, rEv.aZ_2<? super rCY.qI> continuation);
}
