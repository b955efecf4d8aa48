/*
 * Configures which classes a task watches and whether it runs as an app task or a system task.
 * ConfigBuilder collects the two class lists, the mode, a tag, the Application and a TaskType.
 * buildTyped() runs the inherited copyOptions(), which calls create() to make the TaskConfig, and
 * then sets the logger tag according to the type. shouldTrack() decides for each class using the
 * two lists and excludeMode.
 */
package app.builder;

import android.app.Activity;
import android.app.Application;

import app.display.TaskType;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TaskConfig extends Options {
    public final List<Class<?>> includedClasses;
    public final List<Class<?>> excludedClasses;
    public final boolean excludeMode;
    public final String tag3;
    public final Application application;
    public TaskType type;
    public final Function2<Activity, Object, Unit> callback3;

    /**
     * Stores the given lists themselves rather than copies, so later additions to a builder's
     * lists show up in configs already built from it. callback3 is left null.
     */
    public TaskConfig(String tag, Application app, ArrayList excluded, ArrayList included, boolean excludeMode, TaskType type) {
        this.tag3 = tag;
        this.application = app;
        this.excludedClasses = excluded;
        this.includedClasses = included;
        this.excludeMode = excludeMode;
        this.type = type;
        this.callback3 = null;
    }

    /**
     * With excludeMode true, any class not in excludedClasses is tracked and includedClasses is
     * ignored. With it false, only classes in includedClasses are tracked. Example: excludeMode
     * false with an empty included list tracks nothing.
     */
    public final boolean shouldTrack(Class cls) {
        return (this.excludeMode && !this.excludedClasses.contains(cls)) ||
                (!this.excludeMode && this.includedClasses.contains(cls));
    }

    public static final class ConfigBuilder extends OptionsBuilder {

        public final ArrayList includedClasses = new ArrayList<>();
        public final ArrayList excludedClasses = new ArrayList<>();
        public boolean excludeMode = true;
        public String tag = AppUtils.unscramble("FF__LXTEGADUTA");
        public Application application;
        public TaskType type = TaskType.APP;

        /**
         * Throws IllegalStateException when no Application was set, so application must be
         * assigned before copyOptions() or buildTyped() is called.
         */
        @Override
        public final Options create() {
            final Application application = this.application;
            if (application == null) {
                final String message = AppUtils.unscramble("cx ,aappetcxo et= e ltxttct l p.eesttplenttnllsoeeee(onAtnlC sn=ou rH)ocx");
                throw new IllegalStateException(message.toString());
            }

            TaskConfig b = new TaskConfig(
                    this.tag,
                    application,
                    this.excludedClasses,
                    this.includedClasses,
                    this.excludeMode,
                    this.type
            );
            return (Options) b;
        }

        /**
         * The cast holds because create() returns a TaskConfig. SYSTEM picks one tag base; every
         * other type gets the other one.
         */
        public final TaskConfig buildTyped() {
            TaskConfig b = (TaskConfig) this.copyOptions();
            b.consumed = false;
            if (this.type == TaskType.SYSTEM) {
                b.setTag(AppUtils.unscramble("smytes"));
            } else {
                b.setTag(AppUtils.unscramble("app"));
            }

            return b;
        }
    }
}
