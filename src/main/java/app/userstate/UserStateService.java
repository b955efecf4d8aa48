package app.userstate;

/**
 * The signed-in user's online state, looked up as a joint service (UserRoomFragment asks it to
 * refresh); RalraTia registers it.
 */
public interface UserStateService {
    void refreshState();
}
