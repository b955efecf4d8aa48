/*
 * Options for a view-based display, turned into a ViewRenderer attached either to a given
 * ViewGroup or to a fragment's root view. Both paths set the logger tag, create the renderer from
 * these options, call prepare() and then call attachTo().
 */
package app.builder;

import android.view.View;
import android.view.ViewGroup;

import app.render.ViewRenderer;

import app.chat.filter.BaseFragment;

import app.util3.AppUtils;

public final class ViewOptions extends Options {
    public final ViewRenderer createForGroup(ViewGroup container) {
        this.setTag(AppUtils.unscramble("view"));
        ViewRenderer r = new ViewRenderer((Options) this);
        r.prepare();
        r.attachTo(container);
        return r;
    }

    /**
     * The fragment's root view must be a ViewGroup. A null view also fails the instanceof test, so
     * IllegalStateException is thrown before any renderer is made.
     */
    public final ViewRenderer createForView(BaseFragment fragment) {
        this.setTag(AppUtils.unscramble("fegamtrn"));
        View v = fragment.getView();
        ViewGroup target = v instanceof ViewGroup ? (ViewGroup)v : null;
        if (target == null) {
            String message = AppUtils.unscramble("yrvilnai foaeoowuilnane)o ,citrw sit e!i mri titt eul egrsn(V  Cl");
            throw new IllegalStateException(message.toString());
        } else {
            ViewRenderer r = new ViewRenderer((Options) this);
            r.prepare();
            r.attachTo(target);
            return r;
        }
    }

    public static final class ViewOptionsBuilder extends OptionsBuilder {

        /**
         * Lets the inherited copyOptions() produce a ViewOptions.
         */
        @Override
        public final Options create() {
            return (Options) (new ViewOptions());
        }


    }
}
