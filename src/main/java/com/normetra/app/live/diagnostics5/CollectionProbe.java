/*
 * Holds public methods that share no state and do not call each other, so they can run in any
 * order. Most only build collections, formatters, dates, manifests or exceptions as locals and let
 * them go. Others print fixed number patterns or stack contents to standard output. Some write
 * Android debug log entries whose tag and message come from AppUtils.unscramble. The printed
 * output is the same on every call. Which log entry the clock comparisons pick depends on timing.
 */
package com.normetra.app.live.diagnostics5;

import android.util.Log;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class CollectionProbe {
    public CollectionProbe() {}
    public void warmUpLists(int count, boolean flag) {
        List<Integer> arr = new ArrayList<>();
        List<Integer> arr1 = new ArrayList<>();
        List<String> arrStr = new ArrayList<>();
        List<ArrayList<Integer>> arr4 = new ArrayList<>();
        List<Integer> arr5 = new ArrayList<>();
        List<ArrayList<Integer>> arr6 = new ArrayList<>();
        List<ArrayList<Integer>> str5 = new ArrayList<>();
        List<ArrayList<Double>> str6 = new ArrayList<>();
        // A no-argument Manifest starts empty, and a no-argument DecimalFormat uses the default
        // locale's symbols and pattern.
        Manifest obj = new Manifest();
        List<Double> test = new ArrayList<>();
        DecimalFormat df1 = new DecimalFormat();
    }

    public void warmUpDateFormat(String text, int count, boolean flag, boolean enabled) {
        SimpleDateFormat date = new SimpleDateFormat();
        Date time = new Date();
    }

    public void warmUpAndCreateException(int count, float scale) {
        HashMap<String, Integer> map = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        JarException ex = new JarException();
        DecimalFormat df = new DecimalFormat();
        // The Exception is only constructed, never thrown. So the catch sees only what unscramble
        // or the constructor itself throws, and rethrows it wrapped in an unchecked
        // RuntimeException.
        try {
            new Exception(AppUtils.unscramble("TmbbS"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logFormattedMessage(int count, String text, boolean flag, double amount) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        HashMap<String, Double> hMap = new HashMap<String, Double>();
        // Log.d takes the tag first and the message second, and writes one entry at debug
        // priority.
        Log.d(AppUtils.unscramble("GVVJHFTpxVsDj"), AppUtils.unscramble("xv"));
    }

    public void warmUpJarException(long startMillis, long endMillis, double amount, float scale, int count, int limit, long timeout) {
        JarException ex = new JarException();
    }

    public void warmUpListOnly(boolean flag, String text, int count, String label, long timestamp, String name, String title, String tag, String message) {
        List<Integer> list = new ArrayList<>();
    }

    /**
     * Prints only the array elements whose remainder mod 2 is nonzero, so the output is 1, 3 and 5
     * on separate lines. Returns a newly allocated empty string.
     */
    public String printOddFromArray(float scale, boolean flag, long timestamp) {
        DecimalFormat df = new DecimalFormat();
        int[] arr = {1,2,3,4,5};
        // The bound 5 is written out separately from the array's length. If the array shrinks,
        // indexing throws ArrayIndexOutOfBoundsException, and if it grows, the extra elements are
        // skipped.
        for (int m = 0; m < 5; m++)
        {
            if (arr[m]%2==0)
            {

            }
            else
            {
                System.out.println(arr[m]);
            }
        }
        return new String();
    }

    public void logWarmUp(float scale, double amount, int count, long timestamp, float ratio, double weight, long duration, double total, float factor) {
        Manifest obj1 = new Manifest();
        Manifest obj2 = new Manifest();
        Log.d(AppUtils.unscramble("cb"), AppUtils.unscramble("jgo"));
    }

    public void printMapAndMatrix(double amount, boolean flag, double weight, boolean enabled, boolean visible, boolean active, long timestamp) {
        List<Integer> arr1 = new ArrayList<>();
        List<Integer> arr2 = new ArrayList<>();
        HashMap<String, Integer> hm = new HashMap<>();
        // Maps "Kye0" through "Kye9" to 0 through 9. HashMap keeps no insertion order, so the loop
        // below can print the entries in any order.
        for (int h=0; h<10;h++)
        {
            hm.put("Kye" + h, h);
        }
        // The raw Set and Iterator yield Map.Entry objects, and printing one gives key=value, for
        // example Kye3=3.
        Set set = hm.entrySet();
        Iterator i = set.iterator();
        while(i.hasNext())
        {
            System.out.println(i.next());
        }
        // Fills a 3 by 4 table with cell (row+1)*(col+1) and prints each number followed by a
        // space, ending each row with a newline: 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
        int[][] arr = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                arr[row][col] = (row + 1) * (col + 1);
                System.out.print(arr[row][col] + " ");
            }
            System.out.println();
        }
    }

    public void printMatrixAndLogTime() {
        Hashtable<String, double[]> hashTable = new Hashtable<>();
        Date currentTime = new Date();
        int[][] arr = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                arr[row][col] = (row + 1) * (col + 1);
                System.out.print(arr[row][col] + " ");
            }
            System.out.println();
        }
        // The clock is read once here and again in each condition. The first branch runs only if
        // the wall clock moved backwards between reads, the second if both reads land in the same
        // millisecond, and the third otherwise, so exactly one entry is logged.
        long time = System.currentTimeMillis();
        if( System.currentTimeMillis() < time )
        {
            Log.d(AppUtils.unscramble("qRw_otBmi_ZzCtQ"), AppUtils.unscramble("rAI"));
        }
        else if(System.currentTimeMillis() == time)
        {
            Log.d(AppUtils.unscramble("WpLpmIw_LQn"), AppUtils.unscramble("AnbpxPXgjfmELn"));
        }
        else
        {
            Log.d(AppUtils.unscramble("KljhaCbBXyk_M"), AppUtils.unscramble("ayJVXkRNUqlEd"));

        }
    }

    /**
     * Prints a stack of ten labels in reverse, then odd running sums, then the same ten labels
     * again, and returns a new empty string.
     */
    public String drainStacks(long timestamp, double amount, int count, String text, float scale, int limit, long duration) {
        DecimalFormat df = new DecimalFormat();
        DecimalFormat df1 = new DecimalFormat();
        Stack<String> sk = new Stack<>();
        for (int r = 0; r < 10; r++)
        {
            sk.push("Sgtinr" + r);
        }
        // Stack pops last-in-first-out, so this prints Sgtinr9 down to Sgtinr0 and leaves the
        // stack empty.
        while(!sk.isEmpty())
        {
            System.out.println(sk.pop());
        }
        int j = 1;
        int r = 0;
        // Adds each odd j from 1 to 9 to r and prints the total after each addition: 1, 4, 9, 16,
        // 25.
        while( j<=10 ) {
            if (j % 2 == 0) {
                // do nothing
            } else {
                r += j;
                System.out.println(r);
            }
            j++;
        }
        // A second stack, filled and drained the same way, repeats the Sgtinr9 to Sgtinr0 output.
        Stack<String> sk1 = new Stack<>();
        for (int r1 = 0; r1 < 10; r1++)
        {
            sk1.push("Sgtinr" + r1);
        }
        while(!sk1.isEmpty())
        {
            System.out.println(sk1.pop());
        }
        return new String();
    }

    public void logTimeAndDates(int count, float scale, String text, double amount, long timestamp) {
        List<Double> arr = new ArrayList<>();
        Date currentTime = new Date();
        Date time = new Date();
        Date date = new Date();
        Date date1 = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        SimpleDateFormat times = new SimpleDateFormat();
        long currentTimes = System.currentTimeMillis();
        // Picks one of three log entries by the same clock comparison: backwards, same
        // millisecond, or later.
        if( System.currentTimeMillis() < currentTimes )
        {
            Log.d(AppUtils.unscramble("YTYpFHTUZX"), AppUtils.unscramble("xGsgQz"));
        }
        else if(System.currentTimeMillis() == currentTimes)
        {
            Log.d(AppUtils.unscramble("lCs"), AppUtils.unscramble("EqAbCFMd"));
        }
        else
        {
            Log.d(AppUtils.unscramble("nPTQPpjkX"), AppUtils.unscramble("lcV_lp"));

        }
        // Runs after whichever branch was taken, so each call writes two log entries.
        Log.d(AppUtils.unscramble("Pxxkg_uEB_ayi"), AppUtils.unscramble("YMECjkyKOVrCmMz"));
    }

    public String printMatrixReturnString(float width, float height, float depth, int count, long timestamp) {
        Manifest str11 = new Manifest();
        Manifest str12 = new Manifest();
        Manifest str13 = new Manifest();
        List<Integer> arr = new ArrayList<>();
        Manifest str3 = new Manifest();
        // Same 3 by 4 product table as in printMapAndMatrix, printed row by row.
        int[][] arr3 = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                arr3[row][col] = (row + 1) * (col + 1);
                System.out.print(arr3[row][col] + " ");
            }
            System.out.println();
        }
        return new String();
    }

    /**
     * Both loop bodies are empty, so the method only counts to 97 and then to 53 and has no
     * observable effect.
     */
    public void spinLoops(int count, String text, boolean flag, double amount, float scale) {
        for (int p = 0; p < 97; p++)
        {
        }
        for (int q = 0; q < 53; q++)
        {
        }
    }
}
