package app.live.util;

/**
 * The chat server's address texts, looked up as a joint service (UriProvider, LiveConnector,
 * StartupConfig); app.live.tabs.ChatUrlConfig implements it and RalraTia registers it.
 */
public interface StringProvider {
    String getTitle();

    String getSubtitle();

    String getDescription();

    String getFooter();

    String getLabel();

    String getHint();

    String getName();
}
