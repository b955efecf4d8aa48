package module;

import contact.IContactService;

/**
 * The implementation that RalraTia's routing table registers for IContactService; no file calls a
 * member of it, so it adds none.
 */
public final class ContactServiceImpl implements IContactService {
}
