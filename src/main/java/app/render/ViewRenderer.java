package app.render;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.builder.Options;

/**
 * Shows the view of an Options set (its view, or the layout in requestCode) inside a container:
 * attachTo adds it hidden, show slides it from startOffset to endOffset in duration ms, hide takes
 * it out of sight. A tap hides it when dismissOnTap is set; the click listener is called too.
 */
public final class ViewRenderer {
    public final Options options;
    public View view;
    public ViewGroup container;
    public boolean isShowing;

    public ViewRenderer(Options options) {
        this.options = options;
    }

    /** Takes the view the options carry; a layout is inflated on attach, when a parent is known. */
    public final void prepare() {
        this.view = options.view;
    }

    public final void attachTo(ViewGroup container) {
        this.container = container;
        if (view == null && options.requestCode != 0) {
            view = LayoutInflater.from(container.getContext()).inflate(options.requestCode, container, false);
        }
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (options.clickListener != null) {
                options.clickListener.onClick(v);
            }
            if (options.dismissOnTap) {
                hide();
            }
        });
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.gravity));
        view.setVisibility(View.GONE);
        if (options.autoStart && options.visible) {
            show();
        }
    }

    public final void show() {
        if (view == null) {
            return;
        }
        isShowing = true;
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(options.startOffset);
        view.animate().translationX(options.endOffset).setDuration(options.duration).start();
    }

    public final void hide() {
        isShowing = false;
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(View.GONE);
        }
    }
}
