/*
 * Runs as an Android Service that receives playback and status callbacks. It answers each one by
 * calling a fixed chain of local helpers with literal arguments, never with the values the
 * callback receives. The helpers build objects that are dropped when they return, print small
 * grids or map entries to standard output, and write debug log lines whose tags and messages come
 * from AppUtils.unscramble. The class declares no fields, so calls share no state and need no
 * particular order. The only links are helper-to-helper calls, such as setupTableLayout into
 * setupImageView and setupProgressBar into logMapEntries.
 */
package com.normetra.app.live.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;

import app.util3.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarException;
import java.util.jar.Manifest;

/**
 * Package-private, so only code in this package can name the type; implementing both listener
 * interfaces lets one instance serve as either.
 */
class MonitorService extends Service implements StatusListener, PlaybackListener {
	public MonitorService() {
	}
	/**
	 * Returning null tells Android the service offers no binding interface, so it can be started
	 * but not bound to.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	/**
	 * Reads none of its six parameters. It fills a 3x4 grid with (i+1)*(j+1) and prints it row by
	 * row, giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12, each with a trailing space.
	 */
	private void printTable(long id, int rows, boolean flag, int columns, String label, int count) {
		Hashtable ht = new Hashtable();
		Manifest manifest = new Manifest();
		Date date = new Date();
		int[][] array = new int[3][4];
		for(int i=0;i < array.length;i++){
		    for(int j=0;j<array[i].length;j++){
		        array[i][j] = (i+1)*(j+1);
		        System.out.print(array[i][j]+" ");
		    }
		    System.out.println();
		}
		// printMatrix prints the same grid again, so every printTable call writes the table twice.
		printMatrix(-3.6806041456814738, -1.3630896f);
	}
	@Override
	public void onPositionChanged(final long position) {
		// Position is not passed on. Of these four helpers, only refreshStatus (through logStatus)
		// and setupProgressBar (through logMapEntries) produce any output.
		initHashtables(false, -4.4398465f, -5.373958f, AppUtils.unscramble("Whr"), 0.053460649877988264, AppUtils.unscramble("sv"));
		setupScrollView(-0.10285121f, 3525l, 1781l, 8449L, true, true, true, 2.9010406f);
		refreshStatus(3915, AppUtils.unscramble("GixfM"));
		setupProgressBar(1.8129536f, 450, -3.8496916f);
	}
	@Override
	public void onMediaEvent(final String eventName, boolean userAction, int errorCode, boolean inMainThread, String additionalMessage, boolean recovered, boolean avTransport) {
		// Prints the grid twice via printTable, then one debug line and the ten map entries via
		// logMapEntries.
		printTable(5208L, 7705, true, 8363, AppUtils.unscramble("AhsFjg"), 8191);
		logMapEntries(1768, 2.35488203723021, -1.6828583f, -2.536532f, 0.8181379735782865, 0.8192254941008484, -1.7533696f, AppUtils.unscramble("dYJh"), true);
	}
	@Override
	public void onDurationChanged(long duration) {
		// setupImageView runs twice here: once inside setupTableLayout with 568 and 8690, then
		// directly with 4202 and 6932, and each run logs one line.
		setupTableLayout(1358, 1629l);
		setupImageView(4202, 6932);
		setupScrollView(-8.951848f, 9799L, 6376L, 6472L, true, true, true, 3.1052847f);
		setupLayout(3505l, AppUtils.unscramble("iiRrsMpAW"), false, 0.19030011648906175, AppUtils.unscramble("LDF"), 1308, true, -0.7143867179206702, true);
	}
	@Override
	public void onBufferingChanged(boolean buffering) {
		// The SimpleDateFormat returned here is discarded; output in this callback comes from
		// setupImageView (inside setupTableLayout) and then logMapEntries.
		createDateFormat(5387L, 7262L, -1.9146348f, 2175, AppUtils.unscramble("wMVjlRyFb"), -8.877257f, -0.14211045723743232);
		setupTableLayout(4087, 4598l);
		setupScrollView(0.43672895f, 2407L, 6350L, 8685L, false, false, false, 1.3955388f);
		logMapEntries(2657, 1.5864745595883427, 0.0f, 4.1706214f, 0.1472793173110779, -1.0043281735527534, -1.1019268f, AppUtils.unscramble("sPDeLE"), true);
	}
	@Override
	public void onVolumeChanged(String zoneName, double zoneCount, boolean avTransport) {
		// Only refreshStatus produces output here, through logStatus.
		initHashtables(true, 1.980125f, -1.2772427f, AppUtils.unscramble("PvoVE"), -0.38953324780729215, AppUtils.unscramble("mRiHYpUsHn"));
		refreshStatus(3571, AppUtils.unscramble("ukEjprhHg"));
	}
	@Override
	public void onReset() {
		// Prints the 3x4 grid once, whereas callers of printTable get it twice.
		printMatrix(-0.6695232289111894, -1.6540716f);
	}
	/**
	 * Ignores its parameters. It prints the odd values 1, 3 and 5 on separate lines, then writes
	 * two debug lines: one chosen by a clock comparison and one fixed.
	 */
	public void logStatus(boolean userAction, String contextPath, String operation, float amount, long ringBack, String externalMessage) {
		ListView listView = new ListView(this);
		Map m = new HashMap();
		int[] nums = {1,2,3,4,5};
		for(int i=0;i<nums.length;i++){
		    if(nums[i]%2 !=0){
		    	System.out.println(nums[i]);
		    }
		}
		long currentTime = System.currentTimeMillis();
		// Each test takes a fresh reading, so the branches compare different instants. The first
		// test is true only if the wall clock was set back since currentTime, because
		// currentTimeMillis is not monotonic. The equality test uses a third reading, true when it
		// still falls in the same millisecond.
		if(System.currentTimeMillis() < currentTime){
		    Log.d(AppUtils.unscramble("DxuBL"), AppUtils.unscramble("elHoKtpA"));
		}else if(System.currentTimeMillis() == currentTime){
		    Log.d(AppUtils.unscramble("ngyoaP"), AppUtils.unscramble("KAJcptYky_UwOT"));
		}else{
		    Log.d(AppUtils.unscramble("ghEHhnNax"), AppUtils.unscramble("iyq"));
		}
		Log.d(AppUtils.unscramble("NtVdNjiLZ_Hyu"), AppUtils.unscramble("PO"));
	}
	/**
	 * Builds a ListView on this service's context without keeping it, then logs one debug line;
	 * time and duration are not read.
	 */
	public void initListView(double time, float duration) {
		ListView listView = new ListView(this);
		Log.d(AppUtils.unscramble("nUBeh"), AppUtils.unscramble("AFs_nsOA"));
	}
	@Override
	public void onRateChanged(int packetCount, double elapsed, long bytes) {
		// setupLayout only creates two local objects, so this callback produces no output.
		setupLayout(7945L, AppUtils.unscramble("QUfNV"), true, -6.470548212607915, AppUtils.unscramble("pnjIZPz"), 6469, false, 2.1328573999617584, false);
	}
	/**
	 * Allocates one ArrayList and six Hashtables as locals; none outlives the call and nothing is
	 * printed or logged.
	 */
	public void initCaches(float operation, boolean read, long leaseTime, long next) {
		List l = new ArrayList();
		Hashtable h = new Hashtable();
		Hashtable h2 = new Hashtable();
		Hashtable h3 = new Hashtable();
	    Hashtable h4 = new Hashtable();
	    Hashtable h5 = new Hashtable();
	    Hashtable h6 = new Hashtable();
	}
	@Override
	public void onSeekCompleted(long p, int state) {
		// Output order is a debug line and the map entries from setupProgressBar, then the grid
		// twice from printTable.
		initCaches(7.1827693f, true, 8397L, 7228L);
		setupProgressBar(-0.5591464f, 4393, -0.32358134f);
		printTable(3648L, 3556, true, 67, AppUtils.unscramble("XIma_fQCZR"), 9918);
	}
	/**
	 * delay and message are not used, so every call reaches logStatus with identical arguments.
	 */
	public void refreshStatus(int delay, String message) {
		logStatus(true, AppUtils.unscramble("htLHW"), AppUtils.unscramble("flSY"), 0.0f, 963l, AppUtils.unscramble("qeyJSZ_tCL"));
	}
	/**
	 * Creates a DecimalFormat and a RelativeLayoutWrapper bound to this service, keeps neither,
	 * and reads none of its nine parameters.
	 */
	public void setupLayout(long duration, String remoteID, boolean egulContentSubscription, double currAttempts, String listTargetID, int diffTime, boolean freezerCursor, double currModuleState, boolean psdFlag) {
		DecimalFormat df = new DecimalFormat();
		RelativeLayoutWrapper rt = new RelativeLayoutWrapper(this);
	}
	public void setupScrollView(float lead, long keyStart, long putAfter, long putBefore, boolean linearLayout, boolean withMeta, boolean itemCount, float duration) {
		ScrollView lt = new ScrollView(this);
	}
	/**
	 * The JarException is built but not thrown, so this method creates a TableLayout and then runs
	 * setupImageView with fixed values.
	 */
	public void setupTableLayout(int childCount, long startOffset) {
		JarException jex = new JarException();
		TableLayout tl = new TableLayout(this);
		setupImageView(568, 8690);
	}
	/**
	 * Returns a new SimpleDateFormat with the default pattern and locale; the seven parameters and
	 * two Hashtables have no effect on it.
	 */
	public SimpleDateFormat createDateFormat(long time, long duration, float time_scale, int clockwise, String remote, float sortTime, double approxTime) {
		Hashtable ht = new Hashtable();
		Hashtable htt = new Hashtable();
		return new SimpleDateFormat();
	}
	/**
	 * Creates a ProgressBarWrapper and a Hashtable locally, then hands all visible work to
	 * logMapEntries with fixed values.
	 */
	public void setupProgressBar(float time_scale, int inRL, float aTime) {
		ProgressBarWrapper lt = new ProgressBarWrapper(this);
		Hashtable ht = new Hashtable();
		logMapEntries(9873, 0.17319815334697208, -0.939834f, 3.940881f, 0.2929084687825557, -1.2464699080005863, -0.074258804f, AppUtils.unscramble("ZbLzvBMM"), false);
	}
	@Override
	public void onErrorReported(boolean badMarks, long positionMS, double markCount, boolean batchInProgress, String appRaised, boolean inMainThread) {
		// Output comes from logMapEntries (inside setupProgressBar) first, then from logStatus.
		setupProgressBar(-1.7736778f, 5790, -6.1028433f);
		logStatus(true, AppUtils.unscramble("oazIe_wzQ"), AppUtils.unscramble("xdEBso"), -0.6210022f, 1808L, AppUtils.unscramble("Bts"));
	}
	/**
	 * Fills and prints the same 3x4 product grid as printTable; time, diffTime and the
	 * SimpleDateFormat play no part.
	 */
	public void printMatrix(double time, float diffTime) {
		SimpleDateFormat myFormat = new SimpleDateFormat();
		int[][] array = new int[3][4];
		for(int i=0;i < array.length;i++){
		    for(int j=0;j<array[i].length;j++){
		        array[i][j] = (i+1)*(j+1);
		        System.out.print(array[i][j]+" ");
		    }
		    System.out.println();
		    }
	}
	public void initHashtables(boolean destPath, float scale, float offset, String timezoneOffset, double currTime, String name) {
		Hashtable ht = new Hashtable();
		Hashtable htt = new Hashtable();
		Hashtable httt = new Hashtable();
		Hashtable httb = new Hashtable();
	}
	/**
	 * Ignores its nine parameters. It creates a DecimalFormat and a SeekBar, writes one debug
	 * line, runs an empty 33-step loop, then prints ten map entries.
	 */
	public void logMapEntries(int bufLen, double time, float oldPos, float newPos, double swapFreq, double startTime, float endTime, String user, boolean startPos) {
		DecimalFormat flagFormat = new DecimalFormat();
		SeekBar pg = new SeekBar(this);
		Log.d(AppUtils.unscramble("nRb_Rp"), AppUtils.unscramble("oElPcHVUJJNz"));
		for(int i=0;i<33;i++){

		}
		Map myHashMap = new HashMap();
		for(int i=0;i<10;i++){
		    // Keys run from Kye0 to Kye9, each mapped to one more than its index. For example, i=3
		    // stores Kye3 with 4, which prints as Kye3=4.
		    myHashMap.put("Kye" + i, i+1);
		}
		// HashMap guarantees no iteration order, so the ten printed lines need not follow
		// insertion order.
		Set s = myHashMap.entrySet();
		Iterator it = s.iterator();
		while(it.hasNext()){
		    System.out.println(it.next());
		}
	}
	@Override
	public void onStop() {
		// Logs through setupImageView, then discards the SimpleDateFormat that createDateFormat
		// returns.
		setupImageView(9600, 68);
		createDateFormat(5606L, 2855L, 0.66374016f, 2272, AppUtils.unscramble("kIoWZZe"), -5.6568933f, -0.973361109352894);
	}
	/**
	 * Seven Hashtables and an ImageViewWrapper are created as locals. The only visible effect is
	 * one debug line, chosen by the same three-way clock comparison used in logStatus.
	 */
	public void setupImageView(int padding, int totalSize) {
		Hashtable ht = new Hashtable();
		Hashtable htt = new Hashtable();
		Hashtable htc = new Hashtable();
		Hashtable htb = new Hashtable();
		Hashtable htd = new Hashtable();
		Hashtable hte = new Hashtable();
		Hashtable htf = new Hashtable();
		ImageViewWrapper pg = new ImageViewWrapper(this);
		long currentTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTime){
		    Log.d(AppUtils.unscramble("lNJgyHSWVlS"), AppUtils.unscramble("le_vU"));
		}else if(System.currentTimeMillis() == currentTime){
		    Log.d(AppUtils.unscramble("AcYrXJzJEvl"), AppUtils.unscramble("Hos"));
		}else{
		    Log.d(AppUtils.unscramble("fttL_qFJvUKhClx"), AppUtils.unscramble("wgrN_BlKktGTt"));
		}
	}
}
