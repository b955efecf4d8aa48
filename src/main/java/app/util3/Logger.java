/*
 * Writes log lines through Logger2 under tags that share one prefix. LogTag truncates its name so
 * that the prefix plus the name stays within 23 characters.
 */
package app.util3;

public final class Logger {

    public static final LogTag TAG = new LogTag(AppUtils.unscramble("Erorr"));

    public static void logWithTag(String tag, String message) {
        Logger2.log(AppUtils.unscramble("U_M") + tag, message);
    }

    public static void logDebug(String message) {
        Logger2.INSTANCE.d(AppUtils.unscramble("U_M").concat("aB"), message);
    }

    public static void logError(Throwable e) {
        Logger2.INSTANCE.e(TAG.name, e.getLocalizedMessage());
    }

    public static final class LogTag {

        /**
         * Room left for the name after the prefix, within the 23-character total.
         */
        public static final int MAX_TAG_LENGTH = 23 - AppUtils.unscramble("U_M").length();

        public final String name;

        public LogTag(String str) {
            int length = str.length();
            int maxLength = MAX_TAG_LENGTH;
            String prefix = AppUtils.unscramble("U_M");
            // Only names longer than the limit are cut, keeping their first characters up to the
            // limit; shorter names pass unchanged.
            if (length - maxLength > 0) {
                str = str.substring(0, maxLength);
            }
            this.name = prefix + str;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

    public static final class TagLogger {
        public static void log(LogTag tag, String string) {
            Logger2.log(tag.name, string);
        }
    }
}
