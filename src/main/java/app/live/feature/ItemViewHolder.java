/*
 * Holds the nine child views of a list item, looked up by resource id once in the constructor so
 * binding code can reach them without searching again. A null root view leaves every view field
 * null instead of throwing. findViewById also yields null for an id absent from the layout, so
 * users must null-check each field.
 */
package app.live.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.app.live.R;

public final class ItemViewHolder {

  public final ConstraintLayout mainLayout;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final ConstraintLayout extraLayout;

  public final TextView labelText;

  public final ImageView statusImage;

  public final TextView valueText;

  /**
   * The only mutable field; it holds a Range2 and starts null until something assigns it.
   */
  public Range2 range;

  public ItemViewHolder(View view) {
    ConstraintLayout constraintLayout;
    TextView textView;
    ConstraintLayout constraintLayout2;
    TextView textView2;
    ConstraintLayout constraintLayout3;
    TextView textView3;
    ImageView imageView;
    ImageView imageView2;
    TextView textView4;
    // Every field follows this pattern: look the id up in view when view is non-null, otherwise
    // store null. Each cast throws ClassCastException if the layout has a different widget type at
    // that id.
    if (view != null) {
      constraintLayout = (ConstraintLayout) view.findViewById(R.id.k80);
    } else {
      constraintLayout = null;
    }
    this.mainLayout = constraintLayout;
    if (view != null) {
      constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.k9w);
    } else {
      constraintLayout2 = null;
    }
    this.contentLayout = constraintLayout2;
    if (view != null) {
      textView2 = (TextView) view.findViewById(R.id.jbv);
    } else {
      textView2 = null;
    }
    this.titleText = textView2;
    if (view != null) {
      imageView = (ImageView) view.findViewById(R.id.kdg);
    } else {
      imageView = null;
    }
    this.iconImage = imageView;
    if (view != null) {
      textView = (TextView) view.findViewById(R.id.jbw);
    } else {
      textView = null;
    }
    this.subtitleText = textView;
    if (view != null) {
      constraintLayout3 = (ConstraintLayout) view.findViewById(R.id.k8f);
    } else {
      constraintLayout3 = null;
    }
    this.extraLayout = constraintLayout3;
    if (view != null) {
      textView3 = (TextView) view.findViewById(R.id.j3g);
    } else {
      textView3 = null;
    }
    this.labelText = textView3;
    if (view != null) {
      imageView2 = (ImageView) view.findViewById(R.id.k76);
    } else {
      imageView2 = null;
    }
    this.statusImage = imageView2;
    if (view != null) {
      textView4 = (TextView) view.findViewById(R.id.j3m);
    } else {
      textView4 = null;
    }
    this.valueText = textView4;
  }
}
