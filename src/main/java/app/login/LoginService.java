package app.login;

/**
 * The login module, looked up as a joint service: told when an action needs a signed-in user
 * (CallMessageHelper passes the reason); RalraTia registers it.
 */
public interface LoginService {
    void onLoginRequired(String reason);
}
