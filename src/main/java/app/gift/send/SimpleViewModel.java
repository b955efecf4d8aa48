package app.gift.send;

/**
 * Declares no members of its own.
 */
public final class SimpleViewModel extends androidx.lifecycle.RG {
}
