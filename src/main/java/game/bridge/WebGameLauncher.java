/*
 * Interface for opening, showing, pausing and destroying a web game, with LoginListener callbacks
 * added and removed around it.
 */
package game.bridge;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface WebGameLauncher {

    void open(
            AppCompatActivity context,
            String ext,
            int mode,
            boolean rewardWays
    );

    void show(Context context, boolean useMinimizedController);

    void pause();

    void destroy();

    void addListener(LoginListener listener);

    void removeListener(LoginListener listener);
}
