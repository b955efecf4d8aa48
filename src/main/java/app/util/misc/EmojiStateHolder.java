/*
 * Builds one EmojiState when the class is first loaded; state stays null if EmojiCompat is not
 * configured at that moment.
 */
package app.util.misc;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiStateHolder {
    public static final EmojiState instance;

    static {
        EmojiState emojiState = new EmojiState();
        emojiState.state = EmojiCompat.isConfigured() ? emojiState.createEmojiState() : null;
        instance = emojiState;
    }
}
