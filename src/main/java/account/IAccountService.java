package account;

/**
 * A joint service that RalraTia's routing table registers (AccountServiceImpl serves it). It declares
 * no members; a lookup of it hands out the registered class.
 */
public interface IAccountService {
}
