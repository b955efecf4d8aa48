/*
 * Immutable row model for the list adapter. getItemType returns the type passed to the
 * constructor, and that type selects the row layout. For type-1 rows, mode selects extra
 * behaviour.
 */
package app.live.list;

import adapter.ChatMessage;

public final class ListItem implements ChatMessage {
    public final int itemType;
    public final String title;
    public final String subtitle;
    public final int mode;

    public ListItem(String title, int type, int mode, String subtitle) {
        this.title = title;
        this.itemType = type;
        this.mode = mode;
        this.subtitle = subtitle;
    }

    @Override
    public final int getItemType() {
        return itemType;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
