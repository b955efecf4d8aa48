/*
 * Plain mutable holder for a batch title plus lists of item and error strings; the nested builder
 * holds a title, items and extra strings.
 */
package app.feedback.upload;

import app.util3.AppUtils;

import java.util.ArrayList;

public final class LogBatch {
    public ArrayList<String> errors = new ArrayList<>();
    public ArrayList<String> items = new ArrayList<>();
    public String title = AppUtils.unscramble("");

    public static final class LogBatchBuilder {
        public ArrayList<String> items = new ArrayList<>();
        public String title = AppUtils.unscramble("");
        public final ArrayList<String> extras = new ArrayList<>();
    }
}
