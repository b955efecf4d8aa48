/*
 * Tests a crash stack against a fixed shape and renders its top frames as text.
 * matchesExpectedStack needs exactly 14 frames. It compares frames 0, 1 and 13 with fixed strings
 * after normalization and requires every other frame to start with a fixed prefix. getFrameText
 * performs the normalization used by all of these checks.
 */
package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.text.TextUtils;

public class StackTraceUtil {

    /**
     * Check whether the stack matches the expected frame pattern
     *
     * @param stackTraceElements the stack top of the crash
     * @return True, it matches ; otherwise, false
     */
    public static boolean matchesExpectedStack(StackTraceElement[] stackTraceElements) {
        // The length check runs first, so every index used below is in range. Any other length
        // fails, including a deeper stack with the same top frames.
        if (stackTraceElements.length != 14) {
            return false;
        }

        if (!TextUtils.equals(getFrameText(stackTraceElements, 0), unscramble("si.cAsnNer.ekuhdohnccse..dt"))) {
            return false;
        }
        if (!TextUtils.equals(getFrameText(stackTraceElements, 1), unscramble("si.enmotoohInnhCpe.tlucl.ankceScncn."))) {
            return false;
        }
        if (!TextUtils.equals(getFrameText(stackTraceElements, 13), unscramble("jlTdaneng..aaurhra.v"))) {
            return false;
        }
        // Indices 2 through 12 must all start with the shared prefix, and a single frame that does
        // not makes the match fail.
        for (int i = 0; i < stackTraceElements.length; i++) {
            if (i == 0 || i == 1 || i == 13) {
                continue;
            }
            if (!getFrameText(stackTraceElements, i).startsWith(unscramble("ceetmsaone.")))
                return false;
        }
        return true;
    }

    /**
     * Format stack trace top
     *
     * @param stackTraceElements the stack top of the crash
     * @return format result
     */
    public static String formatStackTop(StackTraceElement[] stackTraceElements) {
        // At most the first three frames are formatted, each through StackTraceElement.toString.
        // An empty array returns a fixed string, and a null array throws.
        if (stackTraceElements.length > 2) {
            return String.format(unscramble("% % sss%"), stackTraceElements[0], stackTraceElements[1], stackTraceElements[2]);
        } else if (stackTraceElements.length > 1) {
            return String.format(unscramble("%s%s "), stackTraceElements[0], stackTraceElements[1]);
        } else if (stackTraceElements.length > 0) {
            return String.format(unscramble("%s"), stackTraceElements[0]);
        } else {
            return unscramble("emtyp");
        }
    }

    private static String getFrameText(StackTraceElement[] stackTraceElements, int index) {
        String text = unscramble("");
        // An index outside the array yields the fallback instead of throwing. For a valid index,
        // line breaks and tabs are stripped, then a regular-expression replacement runs on the
        // text before it is compared.
        if (index >= 0 && index <= stackTraceElements.length - 1) {
            text = stackTraceElements[index].toString()
                    .replace(unscramble("\n"), unscramble(""))
                    .replace(unscramble("\t"), unscramble(""))
                    .replace(unscramble("\r"), unscramble(""))
                    .replaceAll(unscramble("\\\\?).*("), unscramble(""));
        }
        return text;
    }

}
