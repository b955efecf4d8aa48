package listener;

/**
 * The provider that a Listener stands for; None when it stands for none.
 */
public enum BaseProvider {
    None
}
