/*
 * Interface for a game session: its id, name and URL, plus pay-handler, close and completion
 * hooks.
 */
package game.bridge;

import app.login.phone.LoginActivity;

public interface GameSession {

    String getGameId();

    String getGameName();

    String getGameUrl();

    void setPayHandler(LoginActivity pay);

    void close();

    void setCompletionListener(CompletionListener listener);
}
