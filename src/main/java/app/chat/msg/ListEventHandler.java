/*
 * Handler that either adds or replaces a tagged list of items, with one extra flag.
 */
package app.chat.msg;

import java.util.ArrayList;

public interface ListEventHandler {
    void addItems(String tag, ArrayList items, boolean flag);

    void replaceItems(String tag, ArrayList items, boolean flag);
}
