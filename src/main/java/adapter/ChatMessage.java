package adapter;

/**
 * A row of a list that holds several kinds of row; getItemType names the row's kind.
 */
public interface ChatMessage {
    int getItemType();
}
