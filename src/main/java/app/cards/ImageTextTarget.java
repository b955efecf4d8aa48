/*
 * Glide target that shows a loaded drawable inline after a label. On load, the TextView gets the
 * image label, a separator string and a placeholder string, and a DrawableSpan draws the
 * placeholder as the drawable. When the load is cleared, the text goes back to the bare label. The
 * view field only supplies the Context for the label resource.
 */
package app.cards;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import app.util3.AppUtils;
import app.storage.UiUtils;
import app.text.span.DrawableSpan;

import com.normetra.app.live.R;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class ImageTextTarget extends CustomTarget<Drawable> {

    public final View view;
    public final TextView textView;

    public ImageTextTarget(View view, TextView textView) {
        super();
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable = obj;
        // DrawableSpan positions the image by getBounds, so the bounds must be fixed before the
        // span draws; here they are 31 by 15 dp converted to pixels.
        drawable.setBounds(0,
                0,
                UiUtils.dpToPxInt(31),
                UiUtils.dpToPxInt(15));
        SpannableStringBuilder spannedString = new SpannableStringBuilder();
        spannedString.append(view.getContext().getString(R.string.image_label));
        spannedString.append(AppUtils.unscramble(" "));
        // start is read before the placeholder is appended, so the span covers exactly the
        // placeholder's characters.
        int start = spannedString.length();
        spannedString.append(AppUtils.unscramble("a"));
        spannedString.setSpan(
                new DrawableSpan(drawable),
                start,
                spannedString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannedString text = new SpannedString(spannedString);
        textView.setText(text);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // This drops the span that held the drawable, since Glide requires that a cleared resource
        // no longer be displayed.
        String text = view.getContext().getString(R.string.image_label);
        textView.setText(text);
    }

}
