/*
 * Shows a title and a scrollable body, both passed as intent strings, with a close button.
 * onInitViews binds the views and fills the text, and can decorate the close button with an icon.
 * onInitData attaches a back-press guard and the close listener. It dereferences closeButton
 * without a check, so that button must already have been bound in onInitViews.
 */
package app.live.notice;

import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.nav.BackPressGuard;
import app.text.span.DrawableSpan;
import app.text.span.StyledText;
import app.ui3.DispatchClickListener;
import app.util3.AppUtils;
import app.util3.KeyCodes;

import com.normetra.app.live.R;
import androidx.core.content.ContextCompat;

public final class TextDetailActivity extends BaseActivity {
    public static final int FLAGS_NONE = 0;
    public TextView titleView;
    public TextView contentView;
    public TextView closeButton;
    public static long lastShownTime;

    @Override
    public final void initPresenter() {
    }

    @Override
    public final void onInitData() {
        getOnBackPressedDispatcher().addCallback(this, new BackPressGuard(this));
        closeButton.setOnClickListener(new DispatchClickListener(TextDetailActivity.this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.j17;
    }

    @Override
    public final void onInitViews() {
        titleView = rootView.findViewById(R.id.jl5);
        contentView = rootView.findViewById(R.id.jml);
        closeButton = rootView.findViewById(R.id.j8m);

        String title = getIntent().getStringExtra(AppUtils.unscramble("ltsnte_eieranv_omsa"));
        String content = getIntent().getStringExtra(AppUtils.unscramble("uetdopnttnace_"));
        // A missing title is concatenated as the text "null" after the fixed prefix.
        titleView.setText(AppUtils.unscramble("v ") + title);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentView.setText(content);
        // The icon is added to the close button only when KeyCodes.isPrimaryKeyPressed() is false.
        if (!KeyCodes.isPrimaryKeyPressed()) {
            int closeIconHeight = getResources().getDimensionPixelSize(R.dimen.dsp);
            Drawable closeIcon = ContextCompat.getDrawable(this, R.mipmap.n4d);
            if (closeIcon != null) {
                // Scales the width to keep the icon's aspect ratio at the target height. For
                // example, a 48x32 icon with a 24px target gives 48*24/32 = 36px wide, using
                // integer division.
                closeIcon.setBounds(0, 0, closeIcon.getIntrinsicWidth() * closeIconHeight / closeIcon.getIntrinsicHeight(), closeIconHeight);
                // The span is added to the list before the label is appended. builder.result is
                // read only after build() has run.
                StyledText.Builder builder = StyledText.Companion.builder();
                builder.spans.add(new DrawableSpan(closeIcon));
                builder.append(AppUtils.unscramble("Uepatd"));
                builder.build();
                closeButton.setText(builder.result);
            }
        }
    }

    @Override
    public final void onInitListeners() {
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void initConfig(View view) {
        super.initConfig(view);
    }
}
