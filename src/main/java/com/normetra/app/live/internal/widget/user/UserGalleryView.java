/*
 * Lays out a titled section holding two gallery rows, each with its own heading, inflated from one
 * layout. The constructor styles the main title with a flat colour when KeyCodes reports support.
 * Otherwise it paints the title with a horizontal two-colour gradient sized to the title text.
 * Callers fill each heading and row pair through bindRow.
 */
package com.normetra.app.live.internal.widget.user;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.util3.KeyCodes;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;

import java.util.List;

public final class UserGalleryView extends ConstraintLayoutWrapper
{
  public final TextView firstTitleView;

  public final UserGalleryRow firstRow;

  public final TextView secondTitleView;

  public final UserGalleryRow secondRow;

  /**
   * items must not be null. An empty list is still passed to the row.
   */
  public static void bindRow(
    TextView textView,
    UserGalleryRow row,
    List<? extends GalleryItem> items)
  {
    // Heading and row share one visibility: both are shown for a non-empty list and both gone for
    // an empty one. setData runs either way.
    boolean isVisibility = !items.isEmpty();
    textView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    row.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    row.setData(items);
  }

  public UserGalleryView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    View.inflate(context, R.layout.mck, this);
    // titleLabel is only styled here and not kept in a field.
    TextView titleLabel = (TextView) findViewById(R.id.jax);
    TextView firstTitleView = (TextView) findViewById(R.id.j35);
    UserGalleryRow firstRow = (UserGalleryRow) findViewById(R.id.iu8);
    TextView secondTitleView = (TextView) findViewById(R.id.j5o);
    UserGalleryRow secondRow
      = (UserGalleryRow) findViewById(R.id.iu9);
    if (KeyCodes.INSTANCE.isSupported()) {
      titleLabel.setTextColor(getContext().getColor(R.color.c1o));
    } else {
      // The gradient runs from x = 0 to the measured width of the title text as it is at
      // construction, and CLAMP holds the end colour past that width.
      LinearGradient gradient = new LinearGradient(
        0.0f,
        0.0f,
        titleLabel.getPaint().measureText(titleLabel.getText().toString()),
        0.0f,
        new int[] {
          getContext().getColor(R.color.cuq), getContext().getColor(R.color.co6)
        },
        new float[] { 0.0f, 1.0f },
        Shader.TileMode.CLAMP);
      TextPaint paint = titleLabel.getPaint();
      paint.setShader(gradient);
    }
    this.firstTitleView = firstTitleView;
    this.firstRow = firstRow;
    this.secondTitleView = secondTitleView;
    this.secondRow = secondRow;
  }
}
