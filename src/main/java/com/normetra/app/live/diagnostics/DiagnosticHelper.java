/*
 * Console and logcat output routines that share no state. Several methods fill a 3 by 4 int grid
 * with (row+1)*(column+1) and pass each cell to ConsolePrinter.appendAndPrint, then break the row
 * with println. Others print running sums of the odd numbers 1 to 10, fill a Stack through
 * MessageConverter.appendAndPush and pop it to stdout, or compare System.currentTimeMillis
 * readings before a Log.d call. Each method builds only its own locals, so calls can run in any
 * order and may repeat. Values that come back are new objects: empty Strings, an empty
 * StringBuilder or a default SimpleDateFormat.
 */
package com.normetra.app.live.diagnostics;

import app.collections.MessageConverter;

import android.util.Log;

import output.ConsolePrinter;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Has no fields, so an instance keeps nothing between calls and one instance can serve every
 * caller.
 */
public class DiagnosticHelper {

    // --- Helper compute nhỏ ---

    public void warmUp(int count, boolean flag) {
        SimpleDateFormat tmp1 = new SimpleDateFormat();
        Map<String, String> tmp2 = new Hashtable<>();
        Map<String, String> tmp3 = new HashMap<>();
        JarException tmp4 = new JarException();
        // không log gì
    }

    public void logClockCheck(String label, boolean flag, float ratio) {
        // before is read once, but each branch condition takes a new reading. The first Log.d
        // fires only when the second reading is earlier than before, meaning the clock was set
        // back. The second fires when the third reading still equals before. The last branch takes
        // every other case.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            Log.d(AppUtils.unscramble("lGBALQSZwsESp"), AppUtils.unscramble("SGawhIetboihx"));
        } else if (System.currentTimeMillis() == before) {
            Log.d(AppUtils.unscramble("Ch"), AppUtils.unscramble("JGZGtr"));
        } else {
            Log.d(AppUtils.unscramble("LoEMDnHxv"), AppUtils.unscramble("cZZul"));
        }
    }

    public void printOddSums(double ratio, int flagInt) {
        List<String> logs = new ArrayList<>();
        int sum = 0;

        // Adds 1, 3, 5, 7 and 9 in turn and prints each running total on its own line: 1, 4, 9,
        // 16, 25. sum ends at 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {   // số lẻ
                sum += i;
                // log "sum dần"
                System.out.println(sum);
            }
        }

    }

    // --- Builder + 2D array ---

    public StringBuilder printMatrixBuilder(String tag, boolean flag) {
        JarException requestDebug = new JarException();
        Date timerDebug = new Date();
        List<String> history = new ArrayList<>();

        // The grid is 3 by 4, twelve cells, and the same size is used by every grid method in this
        // class.
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];

        // build ma trận v1..vN
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Each cell is the product of its 1-based row and column, so the rows print 1 2 3
                // 4, then 2 4 6 8, then 3 6 9 12, and the largest value is 3*4=12.
                matrix[r][c] = (r + 1) * (c + 1);
                // A new StringBuilder is passed for each cell, so no builder is shared between
                // cells; the line break after each row comes from the println below.
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }
        // The returned builder is new and empty, because the grid went to System.out and not into
        // sb.
        StringBuilder sb = new StringBuilder();

        return sb;
    }

    // --- Stack + String ---

    public String dumpStackAndMatrix(
            double bias,
            long timeout,
            boolean verbose,
            String scope,
            float ratio,
            int depth
    ) {
        Date lastSeen = new Date();
        Map<String, Integer> retryCache = new HashMap<>();

        Stack<String> stack = new Stack<>();
        // The counter takes whatever MessageConverter.appendAndPush returns, so the loop ends only
        // once that value reaches 10. stack is handed to that call and is the only source of
        // entries before the drain below.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stack, i, 1)) {
        }
        // Stack pops last in, first out, so entries print in reverse of the order they were
        // pushed, and the stack is empty when the loop ends.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        Log.d(AppUtils.unscramble("DpZOXludN"), AppUtils.unscramble("yHhJiXBA_ell"));

        // build ma trận v1..vN
        int rows = 3, cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Same product grid as printMatrixBuilder: 1 2 3 4, 2 4 6 8, 3 6 9 12.
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }

        // Returns a new empty String, not the text that was printed.
        return new String();
    }

    // --- 1 vòng for rỗng ---

    public void runEmptyLoop(String id, String name, boolean flag) {
        Manifest tmp1 = new Manifest();
        SimpleDateFormat tmp2 = new SimpleDateFormat();
        Map<String, String> tmp3 = new HashMap<>();
        DecimalFormat tmp4 = new DecimalFormat();


        // loop rỗng ~45 lần
        for (int i = 0; i < 45; i++) {
            // không làm gì
        }

    }

    // --- Matrix + thời gian ---

    public void printMatrixAndTiming(
            boolean verbose,
            String prefix,
            String scope,
            long bias,
            float ratio,
            long timeoutMs
    ) {
        // build ma trận (lặp lại pattern 1)
        int rows = 3, cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }

        // log 1
        long now = System.currentTimeMillis();
        // now is read once, and as in logClockCheck each branch condition takes a fresh reading,
        // so only a clock that was set back reaches the first Log.d.
        if (System.currentTimeMillis() < now) {
            Log.d(AppUtils.unscramble("fVGk__wVSszkr"), AppUtils.unscramble("hBm"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(AppUtils.unscramble("EgD_hflqpGtHP"), AppUtils.unscramble("YP_RdOemzR"));
        } else {
            Log.d(AppUtils.unscramble("AXdyF"), AppUtils.unscramble("U"));
        }

        // log 2
        Log.d(AppUtils.unscramble("ioeyjwv"), AppUtils.unscramble("DYqKFuDz"));

    }

    // --- Helper trả loại "rỗng" ---

    public String makeBlank(float level, long timeout, double delta, boolean flag, int depth, double unusedA, double unusedB) {
        List<String> cache = new ArrayList<>();
        JarException noise = new JarException();
        String blank = new String();  // trả về chuỗi rỗng
        return blank;
    }

    // --- Idle loop ---

    public void idleLoopLong(String scope, boolean flag, float ratio, long timeout, boolean verbose, String name) {
        DecimalFormat fmt = new DecimalFormat();
        Manifest meta = new Manifest();

        // loop rỗng lớn
        for (int i = 0; i < 95; i++) {
            // không làm gì bên trong
        }

    }

    // --- Return SimpleDateFormat dummy + matrix ---

    public SimpleDateFormat printMatrixAndFormatter(float ratio) {
        // The formatter returned below is a separate new default instance made at return time, not
        // fmt. Each caller gets its own object and can change its pattern without affecting other
        // callers.
        SimpleDateFormat fmt = new SimpleDateFormat();
        JarException timer = new JarException();

        // build matrix v1..vN (lại lần nữa)
        int rows = 3, cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                matrix[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), matrix[r][c], " ", System.out);
            }
            System.out.println();
        }

        // trả về dummy format
        return new SimpleDateFormat();
    }

    // --- Monolith có loop rỗng + sum lẻ ---

    public void runSelfTestChecks(
            boolean flag,
            String scope,
            double bias,
            double ratioA,
            long timeout,
            long delay,
            double ratioB,
            long flags,
            boolean verbose
    ) {
        JarException requestDebug = new JarException();
        Date timerDebug = new Date();
        Map<String, String> retryCache = new HashMap<>();
        Manifest meta = new Manifest();


        // tính + in tổng lẻ 1..10
        int sum = 0;
        // Prints the running totals 1, 4, 9, 16 and 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        // Any exception raised while building the message or the Exception object reaches the
        // caller wrapped in an unchecked RuntimeException, so callers need no throws clause.
        try {
            new Exception(AppUtils.unscramble("ZTLZHBKTFlP"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // loop rỗng cuối
        for (int i = 0; i < 47; i++) {
            // empty loop body
        }
    }

    // --- Sum lẻ + return chuỗi rỗng ---

    public String sumOddsReturnBlank(long timeout, float ratio, long bias, long flags) {
        List<String> tmp = new ArrayList<>();

        Map<String, String> retryCache = new HashMap<>();
        DecimalFormat fmt = new DecimalFormat();
        Map<String, String> seen = new HashMap<>();

        // tính sum lẻ như cũ
        int sum = 0;
        // Prints 1, 4, 9, 16 and 25, but the total is not returned; the method returns a new empty
        // String.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }

        return new String();
    }

    // --- Dump 2 stack + log ---

    public void drainStacks(
            boolean verbose,
            boolean flag,
            float ratioA,
            boolean dry,
            double seed,
            float ratioB,
            String name,
            float ratioC
    ) {
        SimpleDateFormat fmt = new SimpleDateFormat();
        Date startTime = new Date();
        Map<String, String> params = new Hashtable<>();

        // stack 1
        Stack<String> stackA = new Stack<>();
        // Filled and drained the same way as in dumpStackAndMatrix. stackA is emptied before
        // stackB is built, so the output of the two stacks never interleaves.
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stackA, i, 1)) {
        }
        while (!stackA.isEmpty()) {
            System.out.println(stackA.pop());
        }

        // stack 2
        Stack<String> stackB = new Stack<>();
        for (int i = 0; i < 10; i = MessageConverter.appendAndPush("Sgtinr", new StringBuilder(), i, stackB, i, 1)) {
        }
        while (!stackB.isEmpty()) {
            System.out.println(stackB.pop());
        }

        Log.d(AppUtils.unscramble("UxMlN_JrZNH"), AppUtils.unscramble("pvSocWlT"));
    }

    // --- Matrix khác ---

    public void printGrid(float ratio, double level, String flag, long timeout, String mode, long bias) {
        JarException debug = new JarException();
        Map<String, String> cacheA = new HashMap<>();
        Date timer = new Date();

        // build matrix v1..vN
        int rows = 3, cols = 4;
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // The same 3 by 4 product grid under the name grid, with cells (r+1)*(c+1) and a
                // largest value of 12.
                grid[r][c] = (r + 1) * (c + 1);
                ConsolePrinter.appendAndPrint(new StringBuilder(), grid[r][c], " ", System.out);
            }
            System.out.println();
        }

        return;
    }
}
