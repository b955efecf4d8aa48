/*
 * Frees and restores the images held by ImageView widgets. An ImageView tagged with a NoOpHelper
 * under R.id.itv is recycled by clearing its Glide request and drawable and setting R.id.itz.
 * Recycling happens per view from ImageAttachListener, per tree through ViewRecycleRunnable, or in
 * bulk from flushPendingImages at certain memory levels. All state is static: enabled and
 * recycleMode steer the attach listener, paused gates deferRecycle and cancelRecycle, and
 * weak-reference lists hold waiting views without keeping them alive.
 */
package app.view;

import adv.ListAppender;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.device4.ComponentMemoryMonitor;

import app.support.CommonHelpers;

import app.util3.AppUtils;

import com.bumptech.glide.RequestManager;
import com.normetra.app.live.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageRecycler {
    public static final String tag=AppUtils.unscramble("RllcsUyceiet");
    /**
     * Must be true for ImageAttachListener to act at all.
     */
    public static boolean enabled=false;
    /**
     * deferRecycle and cancelRecycle return at once unless this is true.
     */
    public static boolean paused=false;
    /**
     * Read by ImageAttachListener on detach: 1, 2 and 3 each select a behaviour, and the starting
     * -1 disables recycling on detach.
     */
    public static int recycleMode=-1;
    /**
     * Not final because deferRecycle swaps in a compacted copy; anything still holding the old
     * list object keeps seeing the uncompacted one.
     */
    public static ArrayList<WeakReference<ViewGroup>> pendingGroups=new ArrayList<>();
    /**
     * Filled by ImageAttachListener on detach and emptied by flushPendingImages.
     */
    public static final ArrayList<WeakReference<ImageView>> pendingImages=new ArrayList<>();
    /**
     * Running total of successful recycleImage calls; nothing in this class resets it.
     */
    public static int recycledCount=0;
    public static ImageAttachListener attachListener;

    public static void recoverImage(ImageView imageView){
        // Reads the same R.id.itv marker that recycleImage checks, and below, the R.id.itz flag
        // that recycleImage sets to TRUE.
        final Object data= imageView.getTag(R.id.itv);
        if(ComponentMemoryMonitor.isEnabled()){
            Log.i(AppUtils.unscramble("IRlleemyscgitacUe"),"recovery data:"+data+", view:"+imageView);
        }
        if(data!=null&&data instanceof NoOpHelper){
            final Object hash=imageView.getTag(R.id.itz);
            if(hash!=null&&hash instanceof Boolean&&(Boolean)hash){

            }
        }else if(data!=null&&data instanceof PlaceholderHelper){

        }
    }

    /** 按内存等级处理：5 时清除低内存标记，80/15/60 时回收待处理的图片
     * @param level 内存等级*/
    public static void onTrimMemory(int level){
        if(ComponentMemoryMonitor.isEnabled()){
            String message=ListAppender.append("omrroi:meyTMn",new StringBuilder(),level);
            Log.d(tag,message);
        }
        // Any level other than these four produces only the optional log line.
        if(level==5){
            ComponentMemoryMonitor.lowMemory=false;
        }else if(level==80||level==15||level==60){
            flushPendingImages();
        }
    }

    /**
     * Undoes a deferred recycle for a view tree. The restore is posted to the monitor's handler,
     * so it runs later rather than inside this call, but the group leaves pendingGroups
     * immediately. This method and deferRecycle both lock the class, so they never interleave over
     * pendingGroups.
     */
    public static synchronized void cancelRecycle(ViewGroup viewGroup){
        if(!ImageRecycler.paused)return;
        if(ComponentMemoryMonitor.isEnabled()){
            StringBuilder builder=new StringBuilder();
            builder.append(AppUtils.unscramble("oeng:haPSwno"));
            builder.append(viewGroup);
            Log.d(tag,builder.toString());
        }
        ViewUnmarkRunnable vusr=new ViewUnmarkRunnable(viewGroup);
        ComponentMemoryMonitor.handler.getValue().post(vusr);
        Iterator<WeakReference<ViewGroup>>iterator=pendingGroups.iterator();
        while(iterator.hasNext()){
            WeakReference<ViewGroup>wref=iterator.next();
            if(wref.get()!=viewGroup)continue;
            // Only the first matching reference is removed, and the break right after keeps the
            // iterator from touching the changed list.
            pendingGroups.remove(wref);
            break;
        }
    }

    /**
     * Records a view tree for later recycling. Under low memory the tree is not queued at all;
     * instead a ViewRecycleRunnable posted to the monitor's handler marks it and recycles it.
     */
    public static synchronized void deferRecycle(ViewGroup view){
        if(!paused)return;
        if(ComponentMemoryMonitor.isEnabled()){
            Log.d(tag,AppUtils.unscramble("oeeadg:dinPHn")+view);
        }
        if(ComponentMemoryMonitor.lowMemory){
            ViewRecycleRunnable vrr=new ViewRecycleRunnable(view);
            ComponentMemoryMonitor.handler.getValue().post(vrr);
            return;
        }
        Iterator<WeakReference<ViewGroup>>iterator=pendingGroups.iterator();
        while(iterator.hasNext()){
            WeakReference<ViewGroup>wref=iterator.next();
            if(wref.get()==view)return;//if duplicate then won't add it twice
        }
        pendingGroups.add(new WeakReference<ViewGroup>(view));
        // Compaction keeps only references whose view is still alive: for example, 101 entries
        // with 30 cleared leave 71. If all are alive, the list stays above 100 and this runs again
        // on the next add.
        if(pendingGroups.size()>100){
            ArrayList<WeakReference<ViewGroup>>newList=new ArrayList<>();
            iterator=pendingGroups.iterator();
            while(iterator.hasNext()){
                WeakReference<ViewGroup>wref=iterator.next();
                if(wref.get()==null)continue;
                newList.add(wref);
            }
            pendingGroups=newList;
        }
    }

    /**
     * Walks the tree depth first and calls recoverImage on each ImageView attached to a window,
     * skipping detached ones; a null root does nothing.
     */
    public static void recoverTree(ViewGroup view) {
        if(view==null)return;
        int icount=view.getChildCount();
        for(int i=0;i<icount;i++){
            View iview=view.getChildAt(i);
            if(iview==null)continue;
            if(iview instanceof ViewGroup){
                recoverTree((ViewGroup)iview);
            }else if(iview instanceof ImageView){
                if(iview.isAttachedToWindow())recoverImage((ImageView)iview);
            }
        }
    }

    /** @return true -> has recycle the ImageView
     *         false -> not recycle*/
    public static boolean recycleImage(ImageView view) {
        final Drawable drawable=view.getDrawable();
        // Without a drawable there is nothing to free, so the method returns false without reading
        // any tags.
        if(drawable!=null){
            Object noOpHelper=view.getTag(R.id.itv);
            if(noOpHelper!=null&&noOpHelper instanceof PlaceholderHelper){

            }
            // Only a view whose R.id.itv tag is a NoOpHelper is recycled; any other tag, or none,
            // returns false.
            if(noOpHelper!=null&&noOpHelper instanceof NoOpHelper){
                if(ComponentMemoryMonitor.isEnabled()){
                    StringBuilder builder=new StringBuilder();
                    builder.append("recycle data:");
                    builder.append(noOpHelper);
                    Log.i(AppUtils.unscramble("IRlleemyscgitacUe"),builder.toString());
                }
                // Prefers the RequestManager from CommonHelpers, otherwise gets one through the Activity, or
                // failing that the application context.
                final RequestManager requestManager=CommonHelpers.findRequestManager(view);
                if(requestManager!=null){
                    // Clearing the Glide request first stops a pending load from later putting a
                    // drawable back into the view.
                    requestManager.clear(view);
                }else{
                    Context context=view.getContext();
                    Activity activity=(context instanceof Activity)?(Activity)context:null;
                    if(activity==null){
                        Context context2=view.getContext();
                        // Unwraps ContextWrapper layers until it reaches an Activity or a context
                        // that is not a wrapper, so a view built on a wrapped Activity context
                        // still finds its Activity.
                        while(context2 instanceof ContextWrapper && !(context2 instanceof Activity)) {
                            Context base = ((ContextWrapper)context2).getBaseContext();
                            context2 = base;
                        }
                        activity = (context2 instanceof Activity) ? (Activity)context2 : null;
                    }
                    if(activity!=null){
                        // A destroyed Activity gets no RequestManager call, but the drawable is still
                        // dropped below.
                        if(!activity.isDestroyed()){
                            final Context application=activity.getApplicationContext();
                            final RequestManager manager=com.bumptech.glide.Glide.with(application);
                            manager.clear(view);
                        }
                    }else{
                        Context context2=view.getContext();
                        if(context2!=null){
                            Context context3=context2.getApplicationContext();
                            if(context3!=null){
                                final RequestManager manager=com.bumptech.glide.Glide.with(context3);
                                manager.clear(view);
                            }
                        }
                    }
                }
                // Dropping the drawable lets it be freed, and setting R.id.itz to TRUE marks the
                // view as recycled for recoverImage to read.
                view.setImageDrawable(null);
                view.setTag(R.id.itz, Boolean.TRUE);
                recycledCount++;
                if(ComponentMemoryMonitor.isEnabled()){
                    StringBuilder builder=new StringBuilder();
                    builder.append(AppUtils.unscramble("rlycc:ee"));
                    builder.append(recycledCount);
                    builder.append(AppUtils.unscramble(", "));
                    builder.append(view.toString());
                    Log.d(tag,builder.toString());
                }
                return true;
            }else{
                if(ComponentMemoryMonitor.isEnabled()){
                    StringBuilder builder=new StringBuilder();
                    builder.append("recycle data:");
                    builder.append(noOpHelper);
                    builder.append(", return");
                    Log.i(AppUtils.unscramble("IRlleemyscgitacUe"),builder.toString());
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Same depth-first walk as recoverTree, recycling each attached ImageView; the result is
     * ignored, so views without a NoOpHelper tag are simply passed over.
     */
    public static void recycleTree(ViewGroup view) {
        if(view==null)return;
        int icount=view.getChildCount();
        for(int i=0;i<icount;i++){
            View iview=view.getChildAt(i);
            if(iview==null)continue;
            if(iview instanceof ViewGroup){
                recycleTree((ViewGroup)iview);
            }else if(iview instanceof ImageView){
                if(iview.isAttachedToWindow())recycleImage((ImageView)iview);
            }
        }
    }

    /**
     * Recycles every queued ImageView that is still alive, then empties the queue, so each entry
     * is tried once whatever the outcome. For example, three entries where one view was collected
     * and one has no drawable give a count of 1 and an empty list.
     */
    public static void flushPendingImages(){
        if(ImageRecycler.pendingImages.isEmpty()){
            return;
        }else{
            if(ComponentMemoryMonitor.isEnabled()){
                StringBuilder builder=new StringBuilder();
                builder.append(AppUtils.unscramble("rlDhescemeytgelVeIcal!wAcia"));
                Log.d(tag,builder.toString());
            }
        }
        int icount=0;
        Iterator<WeakReference<ImageView>>iterator=ImageRecycler.pendingImages.iterator();
        while(iterator.hasNext()){
            WeakReference<ImageView>wref=iterator.next();
            ImageView imageView=wref.get();
            // A cleared reference means the view was collected; it is skipped here and dropped by
            // the clear at the end.
            if(imageView==null)continue;
            if(recycleImage(imageView))icount++;
        }
        if(ComponentMemoryMonitor.isEnabled()){
            StringBuilder builder=new StringBuilder();
            builder.append(AppUtils.unscramble("rlDhes:etawelIeceVda Ailngmeccy"));
            builder.append(icount);
            Log.d(tag,builder.toString());
        }
        ImageRecycler.pendingImages.clear();
    }
}
