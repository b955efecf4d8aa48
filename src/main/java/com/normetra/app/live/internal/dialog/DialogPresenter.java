/*
 * Builds and shows a centered dialog that displays a command's content with part of it colored.
 * Back presses and touches outside the dialog do not close it. The close image's click is given to
 * DebouncedDismissClick2, together with the image and the dialog.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.LayoutDirDialog;
import app.live.notify2.TextHighlightCmd;
import app.util3.AppResources;
import app.util3.DialogFactory;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

public final class DialogPresenter {

    public static final void show(Activity activity, TextHighlightCmd textHighlightCmd) {
        View view = InflaterProvider.from(activity).inflate(R.layout.p3u, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0.0f, 508);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageView imageView = (ImageView) view.findViewById(R.id.kuu);
        imageView.setOnClickListener(new DebouncedDismissClick2(imageView, dialog));
        TextView textView = (TextView) view.findViewById(R.id.j2r);
        // The start is shifted down by one and the end is used as-is: start 3, end 5 colors the
        // characters at indices 2 to 4. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        SpannableString string = new SpannableString(textHighlightCmd.getContent());
        // Colors the highlighted range of the content.
        string.setSpan(new ForegroundColorSpan(AppResources.getColorInt(R.color.csg)), textHighlightCmd.getHighlightStart() - 1, textHighlightCmd.getHighlightEnd(), 18);
        textView.setText(string);
        dialog.show();
    }
}
