/*
 * Builds the dev and prod endpoint pairs for the network layer from a StringProvider looked up
 * once in the constructor. Each getter reads the provider afresh and returns a new
 * ConnectionHolder. Its first URI is built with the flag false and its second with true.
 */
package app.config;

import com.normetra.app.live.repository.network.HttpUri;
import com.normetra.app.live.repository.network.WebSocketUri;
import com.normetra.lib.ralratia.RalraTia;

import app.live.util.StringProvider;
import app.network4.ConnectionHolder;
import app.network4.ConnectionProvider;
import app.util3.AppUtils;

public final class UriProvider implements ConnectionProvider {
    /**
     * May be null when no provider is registered; every getter then uses the unscrambled fixed
     * defaults for all parts.
     */
    public final StringProvider config;

    public UriProvider() {
        this.config = RalraTia.ServiceLocator.getService(StringProvider.class);
    }


    @Override
    public final ConnectionHolder<WebSocketUri> getWebSocketHolder() {
        StringProvider config = this.config;
        String str;
        String name;
        String title;
        // Dev web socket uses subtitle plus description; a null provider or a null value falls
        // back to a fixed default from AppUtils.unscramble.
        if (config == null || (title = config.getSubtitle()) == null) {
            title = AppUtils.unscramble("");
        }
        if (config == null || (name = config.getDescription()) == null) {
            name = AppUtils.unscramble("");
        }
        WebSocketUri dev = new WebSocketUri(title, name, false);


        String str3;
        // Prod differs from dev only in using getName instead of getSubtitle; both share the
        // description.
        if (config == null || (str3 = config.getName()) == null) {
            str3 = AppUtils.unscramble("");
        }
        if (config == null || (str = config.getDescription()) == null) {
            str = AppUtils.unscramble("");
        }
        WebSocketUri prod = new WebSocketUri(str3, str, true);
        return new ConnectionHolder<>(dev, prod);
    }

    @Override
    public final ConnectionHolder<HttpUri> getHttpHolder() {
        StringProvider config = this.config;
        String str;
        String str2;
        String apiVersion;
        // The HTTP pair follows the same scheme with getFooter in place of getDescription: dev
        // takes the subtitle, prod takes the name.
        if (config == null || (apiVersion = config.getSubtitle()) == null) {
            apiVersion = AppUtils.unscramble("");
        }
        if (config == null || (str2 = config.getFooter()) == null) {
            str2 = AppUtils.unscramble("");
        }
        HttpUri dev = new HttpUri(apiVersion, str2, false);


        String str3;
        if (config == null || (str3 = config.getName()) == null) {
            str3 = AppUtils.unscramble("");
        }
        if (config == null || (str = config.getFooter()) == null) {
            str = AppUtils.unscramble("");
        }
        HttpUri prod = new HttpUri(str3, str, true);
        return new ConnectionHolder<>(dev, prod);
    }

}
