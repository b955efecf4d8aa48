/*
 * Shows queued reward amounts one at a time as "+N" on the label's rewardText view. The counts
 * list is shared and changed in place: onAnimationStart writes its head to the text and removes
 * it. onAnimationEnd writes the current head again and restarts the stored AnimatorSet while
 * entries remain, or hides the text once the list is empty.
 */
package app.live.gift2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.TextView;

import app.ui2.ViewHelper;

import kotlin.collections.CollectionsKt;

import livetask.AvatarState;

import java.util.ArrayList;
import java.util.List;

public final class CounterAnimatorListener implements android.animation.Animator.AnimatorListener {
   public final List<Integer> counts;
   public final AvatarState label;
   public final AnimatorSet animatorSet;

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      List managedCounts = counts;
      // The head is only read here, not removed. Example: with counts [5, 10], a start callback
      // shows +5 and leaves [10]; this end callback then shows +10 and starts the set again. With
      // [] the text view is hidden instead.
      if (managedCounts.isEmpty() ^ true) {
         TextView animTxt1 = label.rewardText;
         if (animTxt1 == null) {
            animTxt1 = null;
         }
         int rvNum = ((Number) CollectionsKt.first(managedCounts)).intValue();
         String rewardTxt = "+" + rvNum;
         animTxt1.setText(rewardTxt);
         animatorSet.start();
      } else {
         TextView text_loc7 = label.rewardText;
         if (text_loc7 == null) {
            text_loc7 = null;
         }
         ViewHelper.hide(text_loc7);
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      List counts_loc__ = counts;
      // Nothing happens on an empty list, so removeFirst never runs on an empty list.
      if (counts_loc__.isEmpty() ^ true) {  //list not empty
         // show the next queued reward, then drop it from the queue
         AvatarState taskFrag = label;
         TextView rewardTxt = taskFrag.rewardText;
         if (rewardTxt == null) {
            rewardTxt = null;
         }

         int dummyRew = ((Number) CollectionsKt.first(counts_loc__)).intValue();
         StringBuilder rewardString = new StringBuilder("+");
         rewardString = rewardString.append(dummyRew);
         rewardTxt.setText(rewardString.toString());

         // The list must be mutable, because removing the head here is what moves the display to
         // the next amount.
         CollectionsKt.removeFirst(counts_loc__);
      }

   }

   /**
    * Keeps the caller's list, label and set as references, so amounts the caller adds to the list
    * later are still shown.
    */
   public CounterAnimatorListener(List<Integer> counts, AvatarState label, AnimatorSet animatorSet) {
      super();
      this.counts = counts;
      this.label = label;
      this.animatorSet = animatorSet;
   }
}
