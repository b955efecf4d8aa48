/*
 * Probes that print odd-number running totals, a 3x4 product table and the contents of a stack.
 * They also compare a reference time with the clock to choose a debug log call, and return new
 * threads that have not been started. Debug tags and messages come from AppUtils.unscramble.
 * compareClockLog takes its reference time from FailureLogger.logAndTimestamp, while the other
 * clock checks read System.currentTimeMillis directly. printStack calls createManifest before it
 * fills its stack, and recurseProbe calls itself at most once. No fields are shared, so the
 * methods can run in any order.
 */
package com.normetra.app.live.diagnostics7;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import com.normetra.app.live.diagnostics.FailureLogger;

import app.util3.AppUtils;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class ThreadProbe {
    public void logDoubles(long token, double ratio, double label) {
        Log.d(AppUtils.unscramble("waLuZPUx"), AppUtils.unscramble("RHQagmeAe"));
    }

    private void createFormatProbe(int index, String label, String options, boolean token) {
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public Thread createThread(float amount, double size, int label, double score, boolean options) {
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        // The returned thread has no task and is not started; the caller must start it, and its
        // default run then does nothing.
        return new Thread();
    }

    public void throwIfFails(double above, int count) {
        JarException jarException = new JarException();
        SimpleDateFormat date = new SimpleDateFormat();
        Log.d(AppUtils.unscramble("TiwLHopoW"), AppUtils.unscramble("HmElCeCGGp"));
        // The normal path returns from inside the try. The catch runs only if constructing the
        // exception throws, and then rethrows it wrapped in a RuntimeException.
        try {
            new Exception(AppUtils.unscramble("Avf"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void createDateProbe(double above, int count, float label, float options, boolean token, int width) {
        JarException jarException = new JarException();
        Date now = new Date();
    }

    public void printOddSums(float level, int count, String label, String options, boolean width, float token) {
        Map<String, Integer> hashMap = new HashMap<>();
        SimpleDateFormat convertedDate2 = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        int i = 0;
        // Adds each odd i2 from 1 to 9 to i and prints after each addition: 1, 4, 9, 16, 25.
        for (int i2 = 1; i2 <= 10; i2++) {
            if ((i2 % 2) != 0) {
                i += i2;
                System.out.println(i);
            }
        }
        // total starts again at 0, so this second pass prints the same five totals rather than
        // continuing from 25.
        int total = 0;
        for (int j = 1; j <= 10; j++) {
            if ((j % 2) != 0) {
                total += j;
                System.out.println(total);
            }
        }
        Stack<String> stack = new Stack<>();
        // the helper fills the stack and yields the next counter value
        for (int k = 0; k < 10; k = MessageConverter.pushIndexedLabel("Sgtinr", new StringBuilder(), k, stack, k, 1)) {
        }
        // Pops until the stack is empty, so elements print newest first and the stack is left
        // empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        long time = System.currentTimeMillis();
        // Compares a fresh clock read with time: the first branch is for a clock that stepped
        // backwards, the second for the same millisecond, and the third for any later time.
        if (System.currentTimeMillis() < time) {
            Log.d(AppUtils.unscramble("Pjfon_"), AppUtils.unscramble("eg_hAEa_h"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(AppUtils.unscramble("MhyzsnuoTkcyzN"), AppUtils.unscramble("VC"));
        } else {
            Log.d(AppUtils.unscramble("wQZWDGEYh_Kumtc"), AppUtils.unscramble("MZk"));
        }
    }

    public void printStack(double below, long score) {
        List<String> arrayList = new ArrayList<>();
        Date now = new Date();
        // Runs before the stack is built, with fixed literal arguments and none of this method's
        // parameters.
        createManifest(true, 5423, 2.3903923f);
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.pushIndexedLabel("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public Thread createMatrixThread() {
        Manifest manifest = new Manifest();
        SimpleDateFormat date = new SimpleDateFormat();
        List<int[][]> arrayList = new ArrayList<>();
        int i;
        try {
            new Exception(AppUtils.unscramble("fCrEwgOKtrIMh"));
            // i is assigned inside the try; because the catch always rethrows, the compiler
            // accepts i as definitely assigned for the loop, which counts it from 0 to 49.
            i = 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (; i < 49; i++) {
        }
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i3 = 0; i3 < 3; i3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                // Cell value is (row+1)*(column+1); for example, i3=1 and i4=3 stores 2*4=8.
                iArr[i3][i4] = (i3 + 1) * (i4 + 1);
                ConsolePrinter.printCell(new StringBuilder(), iArr[i3][i4], " ", System.out);
            }
            System.out.println();
        }
        // Returns a thread that has no task and has not been started, only after the table has
        // been printed.
        return new Thread();
    }

    public void compareClockLog(float level, double size, double below, int count) {
        // The helper's return value serves as the reference time for the three-way check. If it is
        // later than the current clock, the first log call runs. If it is equal, the second runs,
        // and otherwise the third.
        long value = FailureLogger.logAndTimestamp("mMEsjf", AppUtils.unscramble("pzZTEVPo"));
        if (System.currentTimeMillis() < value) {
            Log.d(AppUtils.unscramble("bzzLkkKqJuQV"), AppUtils.unscramble("aoU"));
        } else if (System.currentTimeMillis() == value) {
            Log.d(AppUtils.unscramble("zLJXYgczLjIdcP"), AppUtils.unscramble("mRwqWYQt"));
        } else {
            Log.d(AppUtils.unscramble("Co_xjYFPppVEB"), AppUtils.unscramble("wKPTZ_syvF"));
        }
        for (int i = 0; i < 85; i++) {
        }
        // Logs once more after the 85-step loop, whichever branch ran above.
        Log.d(AppUtils.unscramble("MwIeMAX"), AppUtils.unscramble("maA"));
    }

    public void createCollectionsEmpty() {
        JarException jarException = new JarException();
        List<String> arrayList = new ArrayList<>();
        Date now = new Date();
    }

    public void createManifest(boolean state, int value, float amount) {
        Manifest manifest = new Manifest();
    }

    public void emptyProbe(boolean width, String options, boolean state, String label, int value, double size, double below, int count, String options2) {
    }

    public void printMatrixWithParams(double below, float level, String options, boolean state, boolean token, double level2, String options2, float size) {
        for (int i = 0; i < 65; i++) {
        }
        int[][] iArr = (int[][]) Array.newInstance(int.class, 3, 4);
        for (int i3 = 0; i3 < 3; i3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                // Same product table as createMatrixThread: row i3=2 prints 3 6 9 12.
                iArr[i3][i4] = (i3 + 1) * (i4 + 1);
                ConsolePrinter.printCell(new StringBuilder(), iArr[i3][i4], " ", System.out);
            }
            System.out.println();
        }
    }

    public void recurseProbe(int count, boolean token) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Map<String, String> hashMap = new HashMap<>();
        Date now = new Date();
        // When token is true, the method calls itself once with token false, which stops there.
        // The count argument does not affect the recursion.
        if (token) {
            recurseProbe(6430, false);
        }
    }
}
