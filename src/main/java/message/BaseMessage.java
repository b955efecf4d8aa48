package message;

/**
 * Turns a file's name or url into the name it is cached under.
 */
public interface BaseMessage {
    String hashFileName(String filename);
}
