/*
 * Singleton whose y method returns a new ActionHandler on each call. equals is identity and
 * hashCode is always -1. ActionHandler's n7 only calls a4v on the given task.
 */
package ftp;

import a3S.g5;
import a3S.sK_2;

import adv.Sj_2;

import aiY.kO;

import androidx.compose.ui.aZ_2;

public final class ConstantFactory implements Sj_2 {
    public static final ConstantFactory INSTANCE = new ConstantFactory();

    @Override public final boolean equals(Object o) {
        return o == this;
    }

    @Override public final int hashCode() {
        return -1;
    }

    @Override public final g5 y(kO entry) {
        return new ActionHandler();
    }

    public static final class ActionHandler extends aZ_2.fg implements sK_2 {
        @Override public final void n7(aSq.fg task) {
            task.a4v();
        }
    }
}
