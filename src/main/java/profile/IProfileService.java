package profile;

/**
 * A joint service that RalraTia's routing table registers (ProfileServiceImpl serves it). It declares no
 * members; a lookup of it hands out the registered class.
 */
public interface IProfileService {
}
