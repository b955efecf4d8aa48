/*
 * Android activity that implements four callback interfaces and answers every callback by calling
 * its own helper methods with constant arguments, so no callback parameter is forwarded. The
 * helpers build views, Manifest, Date and collection objects as locals and write diagnostic lines
 * to System.out and Log. The class keeps no fields, so calls share no state. onCreate calls super
 * first and then sets layout R.layout.m6p. onRestart, onAttachedToWindow, stopLockTask and
 * onLocalVoiceInteractionStarted run their helpers before delegating to the superclass.
 */
package com.normetra.app.live.player;

import app.collections.MessageConverter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import output.ConsolePrinter;

import com.normetra.app.live.R;
import com.normetra.app.live.helpers.ListHelper;
import com.normetra.lib.images.wrapper.EditTextWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.normetra.lib.images.wrapper.ProgressBarWrapper;
import com.normetra.lib.images.wrapper.RelativeLayoutWrapper;

import app.util3.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

public class PlayerActivity extends Activity implements StatusListener, PlaybackListener, RetryListener, MediaEventListener{
/**
 * Constructs four java.util.jar.Manifest objects and a ListView bound to this activity as locals,
 * then returns; none of the eight parameters is read, so every caller gets the same effect
 * whatever it passes.
 */
public void setupViews(float f,int n,double d,long j,String str,String str2,boolean b,boolean b2){
	Manifest objManifest=new Manifest();
	
	Manifest obj21Manifest=new Manifest();
	
	Manifest obj22Manifest=new Manifest();
	
	Manifest obj23Manifest=new Manifest();
	
	ListView obj24ListView=new ListView(this);
}

public void logTimeCheck(boolean b,float f,double d,String str){
	Hashtable objHashtable=new Hashtable();
	
	ProgressBarWrapper objProgressBarWrapper=new ProgressBarWrapper(this);
	
	// Only the constructor sits in the try, so anything it or AppUtils.unscramble throws at
	// runtime is wrapped in a RuntimeException that propagates out to whichever callback called
	// logTimeCheck.
	try{Exception objException=new Exception(AppUtils.unscramble("WtqaqQdZFDPETRz"));
	} catch (Exception err){
throw new RuntimeException(err);
	}
	{      long currentTime = System.currentTimeMillis();
      
      // A second currentTimeMillis read is compared with the first. Smaller means the wall clock
      // was set back between reads, equal (1000 then 1000) means both fell in one millisecond, and
      // larger (1000 then 1001) takes the else branch; each branch logs a debug line whose tag and
      // text come from AppUtils.unscramble.
      if (System.currentTimeMillis() < currentTime) {
         Log.d(AppUtils.unscramble("aMqPpgONOuHnI"), AppUtils.unscramble("RporPwj"));
      }
else if (System.currentTimeMillis() == currentTime) {
         Log.d(AppUtils.unscramble("XdVeweIiJIJPcy"), AppUtils.unscramble("roRJj"));
      }
      else {
         Log.d(AppUtils.unscramble("mvAphuXf"), AppUtils.unscramble("CGbMJuArQaFxj_"));
      }
}}

/**
 * Builds a TableLayout, a Manifest and a ListView as locals and ignores its arguments; the result
 * is a newly allocated empty String, equal to the literal but a distinct object, and every caller
 * here discards it.
 */
public String buildEmptyLabel(String s,double d,int n,float f){
	TableLayout objTableLayout=new TableLayout(this);
	
	Manifest objManifest2=new Manifest();
	
	ListView objListView2=new ListView(this);
return new String();}

/**
 * Builds a Manifest and a JarException, then makes the same clock comparison as logTimeCheck with
 * its own log strings; none of the nine arguments is read.
 */
public void logClockCheck(double d,long j,long j2,double d2,long j3,double d3,String str,int n,long j4){
	Manifest objManifest3=new Manifest();
	
	JarException objJarException=new JarException();
	{      long currentTime = System.currentTimeMillis();
      
      if (System.currentTimeMillis() < currentTime) {
         Log.d(AppUtils.unscramble("oTeIBJbHeuAiBKI"), AppUtils.unscramble("GdOVcAJ"));
      }
else if (System.currentTimeMillis() == currentTime) {
         Log.d(AppUtils.unscramble("flIx"), AppUtils.unscramble("Sw"));
      }
      else {
         Log.d(AppUtils.unscramble("DxH"), AppUtils.unscramble("be"));
      }
}}

@Override
public void onCreate(Bundle savedInstanceState){
// Android requires an onCreate override to call the superclass, and it raises
// SuperNotCalledException if this call is skipped.
super.onCreate(savedInstanceState);
// setupGrid returns from inside its try, so this call completes unless building its exception
// message throws, in which case onCreate ends with a RuntimeException before setContentView runs.
setupGrid(-3.6133079354894555,6.662819328383216,AppUtils.unscramble("iAiYIF"),8915l,AppUtils.unscramble("oKfYCYCHF"),-0.6917726f,AppUtils.unscramble("ZtlSzhko"));
placeholder(674L,-2.8778343f);
// Views from R.layout.m6p exist only from this call on; setupGrid and placeholder run before it
// and logTimeCheck and printSum after it, and none of them looks views up.
setContentView(R.layout.m6p);
logTimeCheck(false,6.541278f,-0.5051945005271614,AppUtils.unscramble("xgje"));
printSum(0.39387584f,-0.1816389f,-0.057031572f,4962l);
}

@Override
public void onRestart(){
setupViews(2.32329f,1857,2.039927392326665,7173l,AppUtils.unscramble("V_oBerET"),AppUtils.unscramble("OWOxit"),false,false);
// setupViews runs before the superclass handles the restart, and an exception from it would keep
// super.onRestart from running.
super.onRestart();
}

@Override
public void onAttachedToWindow(){
logClockCheck(-0.46555158899608584,8721l,2465l,-1.7063087278224343,8328l,5.04685574626718,AppUtils.unscramble("vELgwEVK"),8457,8307l);
super.onAttachedToWindow();
}

@Override
public void onScaleChanged(float factor){
// runDiagnostics comes last, so its log line, the capped sum 6 and the 3 by 4 product table are
// written after the three other helpers have built their locals.
buildStackFormatter(2.2399321386665747,-5.4995813f,-2.8283477f,false,0.42860365f,6357l,0.804155f);
initButtons(AppUtils.unscramble("HyE"),3441,false,2.185449f,false,5926l,8680,-2.031468f,4107);
createFormatter(4339l);
runDiagnostics(false,2089);
}

@Override
public void onTrackChanged(long releaseTime,float deviation,String metadata,int bufferCount){
logTimeCheck(false,-1.1594336f,1.8063912247547174,AppUtils.unscramble("QA"));
}

@Override
public void onDurationChanged(float fps){
// initButtons only runs an empty loop and the empty String from buildEmptyLabel is dropped; output
// comes from runDiagnostics and printTableMatrix, so the product table is printed twice.
buildEmptyLabel(AppUtils.unscramble("h_YNq_m"),0.1560447122743498,8892,0.3657648f);
initButtons(AppUtils.unscramble("knWXFMu_"),94,true,-0.18402886f,true,6918l,1516,1.4152914f,1003);
runDiagnostics(false,5724);
printTableMatrix(4078l);
}

@Override
public void onStatusReset(){
// printSum prints 6, because its running sum 1, 3, 6 first reaches the limit of 5 on the third
// step.
printSum(-0.13005674f,8.570755f,-1.5967036f,6184l);
setupScrollView(true,-1.3559649232229432,AppUtils.unscramble("taFJ"));
setupGrid(-6.658561589477328,4.238061109531971,AppUtils.unscramble("KapdtfL"),9684l,AppUtils.unscramble("Mc_zwDU"),5.176615f,AppUtils.unscramble("vyqZjTa"));
}

@Override
public void onBufferProgress(float latencyMillis,boolean keyFrame,int latencyMillis2,double progressPercent,float frameCount,int duration){
// The formatter returned by createFormatter is dropped, so this callback has no visible effect.
createFormatter(1081l);
}

@Override
public void onPlaybackStarted(double fps,int startFrame,long metadata,double duration){
setupViews(0.0f,143,0.0,1296l,AppUtils.unscramble("F_YQvsNcA"),AppUtils.unscramble("NnG"),false,true);
}

@Override
public void onResumed(float startTime,int aspectRatio,boolean interlaced,String tag,long releaseTime,int bufferCount,String path){
// One resume yields two clock-comparison log lines, first from logTimeCheck and then from
// logClockCheck, with setupScrollView's local views built in between.
logTimeCheck(true,-4.960081f,0.0,AppUtils.unscramble("QXMYM"));
setupScrollView(true,6.1376047685081,AppUtils.unscramble("hvLpylEWh"));
logClockCheck(1.131242844836529,4443l,9065l,0.15796448358066795,1621l,-3.27189565750365,AppUtils.unscramble("ZPEyfijhG"),8715,9839l);
}

@Override
public void onBitrateChanged(boolean waiting,long metadata,boolean keyFrame){
setupScrollView(true,2.5115247584116442,AppUtils.unscramble("gsphnBbP"));
}

@Override
public void onPositionChanged(double duration,long lostFrames,long releaseTime){
// Output order is printListEntries' 1, 4, 9, 16, 25 and its helper-filled list, then the product
// table, then printSum's 6.
printListEntries(2.132906f,AppUtils.unscramble("AcaWbAjiI"),6181,424,6314l);
printTableMatrix(3653l);
printSum(-1.0589508f,-0.9626272f,0.4582976f,1060l);
buildEmptyLabel(AppUtils.unscramble("pfqY_vs"),-0.8901535137629445,2947,2.7701278f);
}

@Override
public void onChapterChanged(int frameCount,float deviation,int aspectRatio,String text,float speed,int duration,float speed2){
setupGrid(-0.38806607549841343,-1.0196433252798218,AppUtils.unscramble("ye"),9291l,AppUtils.unscramble("bwz"),0.0f,AppUtils.unscramble("sRpwwg"));
initButtons(AppUtils.unscramble("gnI"),6740,true,-0.264677f,false,5991l,7647,4.7583194f,6146);
}

@Override
public void onPlaybackError(long droppedFrames,int errorCode,String message,int metadata,boolean waiting,double acceptablePercent){
// errorCode and message are not logged; the lines that reach Log are logClockCheck's fixed line
// and runDiagnostics' line, followed by runDiagnostics' printed numbers.
createFormatter(8477l);
logClockCheck(1.5080202371789992,3119l,6724l,-3.2721713404992094,5987l,-0.9357695716204115,AppUtils.unscramble("V_pUBsZV"),9889,9291l);
runDiagnostics(false,7467);
buildEmptyLabel(AppUtils.unscramble("jkcgz_PCJ"),0.9971035495188467,5719,-5.068097f);
}

@Override
public void onVolumeMuted(float acceptablePercent){
setupGrid(1.1623793263324333,2.9021033953541986,AppUtils.unscramble("qIxxQHFPC"),4821l,AppUtils.unscramble("ayn"),-3.1061676f,AppUtils.unscramble("QbDWMFEjV"));
runDiagnostics(false,229);
placeholder(7601L,-1.5773377f);
}

@Override
public void onSeekCompleted(float metadata,long latencyMillis,double streamFps,String path,long streamFrames,double bitrateMbps){
logTimeCheck(true,-2.2277184f,3.6488632458588457,AppUtils.unscramble("HxpRPijam"));
}

@Override
public void onPaused(){
// The empty String from buildEmptyLabel is dropped, so pausing only allocates local views.
buildEmptyLabel(AppUtils.unscramble("thfDvRw"),1.4651009259370262,5517,0.0f);
}

@Override
public void onRetry(){
setupScrollView(false,-2.203927505474652,AppUtils.unscramble("PasBx_j"));
placeholder(7624L,4.983218f);
}

@Override
public void onRepeatModeChanged(long metadata,boolean duration,boolean waiting,long metadata2,boolean duration2,float width,String path,float duration3){
setupScrollView(true,-5.535073141686003,AppUtils.unscramble("avayjTWK"));
}

@Override
public void onMetadataLoaded(String text,long lostFrames,boolean waiting,long metadata,double acceptablePercent){
setupViews(6.4416437f,9735,-2.044800356625355,2621l,AppUtils.unscramble("neqc"),AppUtils.unscramble("hwFo"),true,false);
}

@Override
public void onNetworkStateChanged(boolean waiting,boolean keyFrame,boolean duration,boolean keyFrame2,float processingFps){
// setupGrid comes first, so a RuntimeException from it ends the callback and skips the view setup,
// logging and printing that follow.
setupGrid(-2.7122344946285892,-5.898447297595186,AppUtils.unscramble("A_hsE"),9l,AppUtils.unscramble("dYFTxoukAP"),3.2901976f,AppUtils.unscramble("IaA"));
setupViews(5.3339467f,8145,3.1346223389553343,7400l,AppUtils.unscramble("UAj"),AppUtils.unscramble("CTRsaHK"),false,false);
logClockCheck(-3.7803573667936807,6167l,9666l,0.3804646387025341,4600l,0.7129226406414713,AppUtils.unscramble("pkXXrYVj"),1418,1581l);
printSum(1.0156598f,0.5486837f,-5.042941f,9430l);
}

@Override
public void onQualityChanged(int duration,int metadata,double fps,boolean interlaced,float width,boolean duration2){
logClockCheck(1.991449626390218,5548l,3310l,1.310525806105133,6817l,-0.18191654778570632,AppUtils.unscramble("oWRuTMUgox"),9057,4238l);
}

@Override
public void onSubtitleReceived(String tag,long lostFrames,double bitrateMbps){
buildEmptyLabel(AppUtils.unscramble("yw"),4.589450346229068,5112,-0.4162603f);
setupScrollView(true,-3.298302585732671,AppUtils.unscramble("BGFp"));
}

@Override
public void onVolumeChanged(boolean newState,long endFrame,double streamFps,float releaseTime,float bandwidth,float qualityScore,int statusCode,float startFrame){
printTableMatrix(3616l);
// buildStackFormatter prints the helper-pushed labels in reverse order; if its exception
// construction throws, logClockCheck and setupGrid do not run.
buildStackFormatter(-2.358356764708901,-2.8989632f,5.065564f,false,0.8797722f,2754l,0.0f);
logClockCheck(-0.7994934688531325,4228l,5006l,4.594375692280118,1492l,2.577867870113985,AppUtils.unscramble("vXOp"),5191,3702l);
setupGrid(-6.9727375047198406,-5.512683053910914,AppUtils.unscramble("AwCJ"),3896l,AppUtils.unscramble("tpPMKCLIN"),-0.98106587f,AppUtils.unscramble("QKJUpeNaFw"));
}

@Override
public void onTitleChanged(String tag,float speed){
createFormatter(9233l);
}

@Override
public void onBufferingEnded(){
// Two clock-comparison lines are logged, one from logClockCheck before setupViews and one from
// logTimeCheck after it.
logClockCheck(3.989294686307842,8328l,7325l,-1.1129818148405657,1350l,1.165509939616944,AppUtils.unscramble("nWMxERUe"),5491,2687l);
setupViews(-0.025213301f,7351,5.680463767823704,8325l,AppUtils.unscramble("ma"),AppUtils.unscramble("QcsLzFBMIp"),true,true);
logTimeCheck(false,-1.8944678f,-1.1588195191866855,AppUtils.unscramble("uxRuJeuJJn"));
}

@Override
public void onCodecChanged(String path,int streamIndex){
placeholder(4207L,0.49596745f);
buildEmptyLabel(AppUtils.unscramble("ENeLjseKNB"),0.8723520806666203,8127,7.279f);
createFormatter(870l);
}

@Override
public void onCaptionChanged(float streamFps,String path,long lostFrames,String tag,int statusCode,int errorCode,long metadata,long releaseTime){
// placeholder has an empty body, so a caption change causes no action.
placeholder(5148L,5.4472456f);
}

@Override
public void onSpeedChanged(int height,boolean interlaced){
printListEntries(-0.5730264f,AppUtils.unscramble("IfzHfiIZ"),6918,8933,7946l);
createFormatter(9649l);
logTimeCheck(false,3.8331077f,0.11822919482271554,AppUtils.unscramble("UOHIzf"));
}

@Override
public void onAspectChanged(float streamFps,float width,int height,String path,boolean interlaced){
createFormatter(6163l);
}

@Override
public void onShuffleChanged(double duration,long lostFrames,long endFrame,double streamFps,String path,String tag,double fps,long metadata){
printTableMatrix(7054l);
}

@Override
public void stopLockTask(){
printListEntries(-1.8983283f,AppUtils.unscramble("nd_h"),5910,8733,3600l);
setupScrollView(true,0.6776858699151178,AppUtils.unscramble("ZJ"));
buildEmptyLabel(AppUtils.unscramble("SW"),-0.9449790515304326,1748,1.8985755f);
setupViews(-0.64429444f,9972,-0.9484904146226174,5488l,AppUtils.unscramble("GEYi"),AppUtils.unscramble("AujjPIi"),true,false);
// The superclass call comes last, so the lock task stops only after the four helpers return, and
// an exception from any of them keeps super.stopLockTask from running.
super.stopLockTask();
}

@Override
public void onLocalVoiceInteractionStarted(){
placeholder(4479l,0.0f);
logClockCheck(1.6564164384872346,3881l,9355l,-1.7756382314199592,8363l,-0.6062813549662704,AppUtils.unscramble("ppP"),413,8346l);
logTimeCheck(true,1.8703365f,1.3330368095467684,AppUtils.unscramble("XV"));
buildEmptyLabel(AppUtils.unscramble("LJRslgB"),5.996766521949279,497,7.9435444f);
// logTimeCheck can throw from its try block, which would keep the superclass call from running.
super.onLocalVoiceInteractionStarted();
}

/**
 * Creates two EditTextWrapper objects, a Button and a StackView as locals, then prints two
 * sequences; its five parameters are not read.
 */
public void printListEntries(float f,String str,int n,int n2,long j){
	EditTextWrapper objEditTextWrapper=new EditTextWrapper(this);
	
	EditTextWrapper objEditTextWrapper2=new EditTextWrapper(this);
	
	Button objButton=new Button(this);
	
	StackView objStackView=new StackView(this);
{int total=0;for(int i=1;i<=10;i++){if (i % 2 != 0) { 
        total = total + i;
        System.out.println(total);
      }}}{
      ArrayList items = new ArrayList<>();
      // the helper adds an entry for i and returns the next index
      for (int i = 0; i < 10; i = ListHelper.addAndStep("Sgtinr", new StringBuilder(), i, items, i, 1)) {}
      // The cast requires every element the helper put into items to be a String; otherwise a
      // ClassCastException ends the method partway through printing.
      for (Object s : items) {
         System.out.println((String) s);
      }
   
}}

/**
 * Builds seven TableLayouts, an ImageViewWrapper and a RelativeLayoutWrapper as locals, then
 * prints a product table; the long argument is not read.
 */
public void printTableMatrix(long l){
	TableLayout objTableLayout2=new TableLayout(this);
	
	TableLayout objTableLayout3=new TableLayout(this);
	
	TableLayout objTableLayout4=new TableLayout(this);
	
	TableLayout objTableLayout5=new TableLayout(this);
	
	TableLayout objTableLayout6=new TableLayout(this);
	
	TableLayout objTableLayout7=new TableLayout(this);
	
	TableLayout objTableLayout8=new TableLayout(this);
	
	ImageViewWrapper objImageViewWrapper=new ImageViewWrapper(this);
	
	RelativeLayoutWrapper objRelativeLayoutWrapper=new RelativeLayoutWrapper(this);
// Entry [i][j] holds (i+1)*(j+1), so the rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12; each value goes
// to ConsolePrinter.printJoined with a space argument, and println closes each row.
int ROWS = 3;int COLS = 4;int[][] matrix = new int[ROWS][COLS];for (int i = 0; i < ROWS; i++) {for (int j = 0; j < COLS; j++) {matrix[i][j] = (i + 1) * (j + 1);ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);}System.out.println();}
}

/**
 * Builds a GridView and a JarException, then returns from inside the try; the catch runs only if
 * building the exception throws, and it rethrows that wrapped in a RuntimeException.
 */
public void setupGrid(double d,double d2,String str,long j,String str2,float f,String str3){
	GridView objGridView=new GridView(this);
	
	JarException objJarException2=new JarException();
	
try{Exception objException3=new Exception(AppUtils.unscramble("lfYpVuQNlooaG"));
return;
	} catch (Exception err){
throw new RuntimeException(err);
	}
}

/**
 * Logs one clock-comparison line as logTimeCheck does, prints a capped sum and then the same 3 by
 * 4 product table as printTableMatrix; neither parameter is read.
 */
private void runDiagnostics(boolean resetTimer,int batchSize) {ListView objListView3=new ListView(this);{long currentTime = System.currentTimeMillis();if (System.currentTimeMillis() < currentTime) {Log.d(AppUtils.unscramble("Zq_T"), AppUtils.unscramble("SshsiqO_"));} else if (System.currentTimeMillis() == currentTime) {
    Log.d(AppUtils.unscramble("wrYHJmLcs_"), AppUtils.unscramble("zhPWHpDgtDZf"));} else {
    Log.d(AppUtils.unscramble("DSQ"), AppUtils.unscramble("tUrXzA"));}}{
      int total = 0;
      for (int i = 1; i <= 10; i++) {
         total = total + i;
         // The running total goes 1, 3, 6 and first reaches 5 or more at 6, so the loop breaks at
         // i equal to 3 and 6 is printed.
         if (total >= 5) {
            break;
         }
         
      }
      System.out.println(total);
   

}
int ROWS = 3;
   int COLS = 4;
   int[][] matrix = new int[ROWS][COLS];
   for (int i = 0; i < ROWS; i++) {
      for (int j = 0; j < COLS; j++) {
         matrix[i][j] = (i + 1) * (j + 1);
         ConsolePrinter.printJoined(new StringBuilder(), matrix[i][j], " ", System.out);
      }
      System.out.println();
   }
}
/**
 * Creates two Dates and a Button as locals; the loop counts k from 0 to 13 with an empty body, so
 * nothing observable depends on the nine arguments.
 */
public void initButtons(String s,int n,boolean b,float f,boolean b2,long j,int n2,float f2,int n3){
	Date objDate=new Date();
	
	Date objDate2=new Date();
	
	Button objButton2=new Button(this);
for(int k=0;k<14;k++){}}

/**
 * Fills a Stack through MessageConverter.pushIndexedLabel, prints its entries, then returns a new
 * SimpleDateFormat; every caller in this class discards the result.
 */
public SimpleDateFormat buildStackFormatter(double d,float f,float f2,boolean b,float f3,long j,float f4){
	Stack objStack=new Stack();
{// the helper pushes an entry for i and returns the next index
for(int i=0;i < 10;i=MessageConverter.pushIndexedLabel("Sgtinr", new StringBuilder(), i, objStack, i, 1)){}
   // Popping empties the stack last in, first out, so the labels print in reverse of the order
   // they were pushed, and each must be a String for the cast.
   while(!objStack.isEmpty()) {
      System.out.println((String) objStack.pop());
   }
   try{Exception objException4=new Exception(AppUtils.unscramble("RrTrevr"));
	} catch (Exception err){
throw new RuntimeException(err);
	}
	}SimpleDateFormat objSimpleDateFormat=new SimpleDateFormat();
return objSimpleDateFormat;}

/**
 * Has an empty body, so each call returns at once with no effect, whatever the arguments.
 */
public void placeholder(long j,float f){
}

/**
 * The no-argument SimpleDateFormat constructor uses the default pattern and locale; the argument
 * is not read, and each call allocates a fresh instance.
 */
public SimpleDateFormat createFormatter(long j){
SimpleDateFormat objSimpleDateFormat2=new SimpleDateFormat();
return objSimpleDateFormat2;}

/**
 * Computes the same capped running sum as runDiagnostics: 1, 3, then 6 breaks the loop at i equal
 * to 3, so it always prints 6, and the Date, the Hashtable and the four arguments play no part.
 */
private void printSum(float f,float f2,float f3,long j){
	Date objDate3=new Date();
	
	Hashtable objHashtable2=new Hashtable();
{int sum = 0;for(int i = 1; i <= 10; i++) {        sum = sum + i;        if (sum >= 5) {
            break;
        }
}System.out.println(sum);}
}

/**
 * Creates a ScrollView and six Date objects as locals and returns nothing; its three arguments are
 * not read.
 */
public void setupScrollView(boolean b,double d,String str){
	ScrollView objScrollView=new ScrollView(this);
	
	Date objDate4=new Date();
	
	Date objDate5=new Date();
	
	Date objDate6=new Date();
	
	Date objDate7=new Date();
	
	Date objDate8=new Date();
	
	Date objDate9=new Date();
}
}
