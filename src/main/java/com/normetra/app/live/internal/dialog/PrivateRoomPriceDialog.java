/*
 * Builds the private-room price dialog from a PrivateRoomPriceSetting. createPriceDialog inflates
 * the layout and wraps it in a centered dialog. It fills a price line, with an inline 18 dp icon,
 * and a rules line from string resources. The close button goes to DebouncedDismissClick2 and the
 * confirm button to ConfirmClickListener, which passes the checkbox state to the callback. The
 * method reports an event and returns the dialog without showing it.
 */
package com.normetra.app.live.internal.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting;
import com.normetra.lib.images.InflaterProvider;

import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import androidx.core.content.res.ResourcesCompat;
import app.storage.UiUtils;
import app.text.span.DrawableSpan;
import app.util3.AppResources;
import app.util3.DialogFactory;
import app.util3.StringDecoder2;

public final class PrivateRoomPriceDialog {
    /**
     * callback may be null; confirm then only dismisses the dialog.
     */
    public static final LayoutDirDialog createPriceDialog(FragmentActivity activity,
                                                          PrivateRoomPriceSetting config,
                                                          kotlin.jvm.functions.Function1 callback) {
        View content = InflaterProvider.from(activity).inflate(R.layout.p5m, null);
        final LayoutDirDialog dialog = DialogFactory.createCenteredDialog(
                activity, content, false, false, false, false, false, false, 0f, 508);

        TextView priceText = content.findViewById(R.id.jfc);
        TextView rulesText = content.findViewById(R.id.jgu);
        TextView confirmButton = content.findViewById(R.id.jby);
        CheckBox checkbox = content.findViewById(R.id.kan);
        ImageView closeBtn = content.findViewById(R.id.kyv);

        // The price line is a decoded prefix plus the base price, then the optional icon, then the
        // minutes text formatted from the sbo resource.
        String line1 = StringDecoder2.unscramble("S pnde") + config.getBasePrice();
        String suffix = AppResources.getAppString(R.string.sbo);
        String line2 = String.format(suffix, config.getBaseMinute());

        Resources res = activity.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(res, R.mipmap.n9n, null);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(line1);
        // If the mipmap cannot be loaded, the icon and its surrounding text are left out, and
        // line1 and line2 are joined directly.
        if (drawable != null) {
            // The bounds must be set so the span knows how large to draw; 18 dp is converted to
            // pixels for both width and height.
            drawable.setBounds(0, 0, UiUtils.dpToPxInt(18), UiUtils.dpToPxInt(18));
            DrawableSpan imageSpan = new DrawableSpan(drawable);
            builder.append(StringDecoder2.unscramble(" "));
            // The span covers only the last character of the builder; with length 12, for example,
            // it spans the range 11 to 12, exclusive at both edges.
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(StringDecoder2.unscramble(" "));
        }
        builder.append(line2);
        priceText.setText(builder);

        // Minutes and per-minute price fill the sbf resource first; the outer format then runs on
        // that already formatted text with no arguments.
        String line3 = String.format(AppResources.getString3(R.string.sbf, new Object[]{config.getBaseMinute(), config.getPricePerMin()}), new Object[0]);
        rulesText.setText(line3);

        closeBtn.setOnClickListener(new DebouncedDismissClick2(closeBtn, dialog));

        confirmButton.setOnClickListener(new ConfirmClickListener(confirmButton, callback, checkbox, dialog));

        // The event is reported when the dialog is built, not when a caller shows it.
        EventReporter.reportCropAlt(StringDecoder2.unscramble("show"));
        return dialog;
    }
}
