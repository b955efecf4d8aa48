/*
 * Immutable value holding chat room control settings: three flags, a lock mode and a count. equals
 * compares all five fields. hashCode folds the same five fields in declaration order. toString
 * appends each field after a label produced by AppUtils.unscramble or FieldAppender.
 */
package app.chat2;

import adv.BooleanHashCombiner;

import app.camera.dispatch.FieldAppender;

import app.util3.AppUtils;

import pay.CharFieldHelper;

public final class RoomControlState {
    public final boolean visible;
    public final boolean audioOn;
    public final boolean pinned;
    public final LockState mode;
    public final int count;

    public RoomControlState(boolean visible, boolean audioOn, boolean pinned, LockState mode, int count) {
        this.visible = visible;
        this.audioOn = audioOn;
        this.pinned = pinned;
        this.mode = mode;
        this.count = count;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomControlState)) return false;
        RoomControlState other = (RoomControlState) o;
        if (this.visible != other.visible) return false;
        if (this.audioOn != other.audioOn) return false;
        if (this.pinned != other.pinned) return false;
        // Compared by reference, so two states match only when they hold the same LockState
        // instance.
        if (this.mode != other.mode) return false;
        if (this.count != other.count) return false;
        return true;
    }

    public final int hashCode() {
        // Each field is folded in declaration order and multiplied by 31 before the next one is
        // added. For example, with all flags false and mode hash h, the result is
        // ((((false*31)+false)*31+false)*31+h)*31+count, using the Boolean and Integer hash
        // values.
        int result = Boolean.hashCode(this.visible) * 31;
        result = BooleanHashCombiner.combine(this.audioOn, result, 31);
        result = BooleanHashCombiner.combine(this.pinned, result, 31);
        // Modes that are the same instance share a hashCode, so this agrees with the reference
        // comparison in equals.
        result = (this.mode.hashCode() + result) * 31;
        return Integer.hashCode(this.count) + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("CcS(reStsatauhncriaPe=seeht"));
        FieldAppender.append(sb, this.visible, ",ie=risvFwRteis ");
        FieldAppender.append(sb, this.audioOn, ",bC etl=ianAaeh");
        FieldAppender.append(sb, this.pinned, ",ahrpa B=enoiudvi");
        // The mode is appended through its own toString, and the count is appended last followed
        // by the closing parenthesis.
        return CharFieldHelper.appendLast(sb.append(this.mode).append(AppUtils.unscramble(",emfT ie=srmeI")), this.count, ')');
    }
}
