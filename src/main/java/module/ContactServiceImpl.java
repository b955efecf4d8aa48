package module;

import contact.IContactService;

/**
 * The implementation that RalraTia's routing table registers for IContactService; it adds no
 * members.
 */
public final class ContactServiceImpl implements IContactService {
}
