/*
 * Builds a centered dialog that shows a RewardItem. The title and text are parsed as HTML, with
 * inline images resolved by ScaledImageGetter at full and three-quarter size. Header and
 * background images come from ImageLoader, and the button's background is loaded with Glide
 * through TextViewTarget. Confirm, action and close each get their own click listener. Each call
 * also logs an analytics event and reports once, whether or not the caller then shows the dialog.
 */
package app.dialog2;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.EventBuilder;
import app.base.LayoutDirDialog;
import app.events4.EventReporter;
import app.image.ImageLoader;
import app.log.Logs;
import app.reward.RewardItem;
import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.ViewClicks;

import com.bumptech.glide.Glide;
import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

import kotlin.Pair;
import kotlin.LazyKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class InfoDialogFactory {

    /**
     * Name-to-resource table that ScaledImageGetter looks image names up in; a name that is not a
     * key here gives no image.
     */
    public static final Map<String, Integer> nameToResId = MapsKt.mapOf(new Pair<>(AppUtils.unscramble("iion_cc"), R.mipmap.n8u));

    public static final LayoutDirDialog createDialog(FragmentActivity fragment, RewardItem rewardItem, Function1 function1) {
        View view = InflaterProvider.inflaterFor(fragment).inflate(R.layout.p31, null);

        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(fragment, view, false, false, false, false, false, false, 0.0f, 508);
        // Taps outside don't close it, so only the listeners set below end the dialog.
        dialog.setCanceledOnTouchOutside(false);

        TextView titleTextView = (TextView) view.findViewById(R.id.jgy);
        TextView contentTextView = (TextView) view.findViewById(R.id.j6y);
        ImageView headerImageView = (ImageView) view.findViewById(R.id.kvy);
        ImageView bgImageView = (ImageView) view.findViewById(R.id.ky_);
        TextView confirmTextView = (TextView) view.findViewById(R.id.j_n);
        TextView actionTextView = (TextView) view.findViewById(R.id.j4r);
        ImageView closeButton = (ImageView) view.findViewById(R.id.kyv);

        String title = rewardItem.getTitle();
        Spanned fromHtml = Html.fromHtml(title, 0, new ScaledImageGetter(1.0f), null);
        titleTextView.setText(fromHtml);

        String text = rewardItem.getText();
        // Content images use scale 0.75, so a 40-pixel-wide icon is drawn 30 pixels wide, while
        // title images keep their size.
        Spanned fromHtmlContent = Html.fromHtml(text, 0, new ScaledImageGetter(0.75f), null);
        contentTextView.setText(fromHtmlContent);

        String buttonText = rewardItem.getButtonText();
        confirmTextView.setText(buttonText);

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage(fragment, headerImageView, rewardItem.getThemeImage(), R.mipmap.mn4);
        ImageLoader.loadImage(fragment, bgImageView, rewardItem.getBgImage());

        // The loaded drawable becomes the confirm text's background rather than its content,
        // through TextViewTarget.
        Glide.with(fragment).as(Drawable.class).load(rewardItem.getButtonImage()).into(new TextViewTarget(confirmTextView));

        // Confirm gets the item, the callback and the dialog; the action view gets the activity
        // and the item; close gets only the dialog.
        ViewClicks.setOnClick(confirmTextView, new ConfirmClickListener(rewardItem, function1, dialog));
        ViewClicks.setOnClick(actionTextView, new OpenLinkClickListener(fragment, rewardItem));
        ViewClicks.setOnClick(closeButton, new DismissClickListener(dialog));

        // The event is built with one parameter, flushed, and then reported once more as a single
        // event on every call.
        String action = AppUtils.unscramble("show");
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("dnpumold_orpoi_peu"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), action);
        Logs.Defaults.flush(eventBuilder, false, 3);
        EventReporter.reportSingle(AppUtils.unscramble("show"));
        return dialog;
    }
}
