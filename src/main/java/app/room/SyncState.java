/*
 * Value holder for a sync window: a fixed start time, a mutable end time, and active and paused
 * flags. equals compares all four fields, hashCode feeds all four to the combiners, and toString
 * passes each to the appenders.
 */
package app.room;

import app.camera.dispatch.FieldAppender;

import adv.BooleanHashCombiner;
import adv.LongHasher;

import app.coroutine.BooleanAppender;

import app.util3.AppUtils;

public final class SyncState {
        public long endTime;
        public final long startTime;
        public boolean active;
        public boolean paused;

        /**
         * If bit 1 of i is set, j is discarded and the start is 0. endTime, active and paused
         * always start at 0 or false, whatever is passed.
         */
        public SyncState(long j, int i) {
            j = (i & 1) != 0 ? 0L : j;
            this.startTime = j;
            this.endTime = 0;
            this.active = false;
            this.paused = false;

        }

        /**
         * Passes 15, which has bit 1 set, so startTime is 0.
         */
        public SyncState() {
            this(0L, 15);
        }


        /**
         * endTime, active and paused are mutable, so equality and the hash inputs can change after
         * an instance is placed in a hashed collection.
         */
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SyncState)) return false;
            SyncState syncState = (SyncState) obj;
            if (this.startTime != syncState.startTime) return false;
            if (this.endTime != syncState.endTime) return false;
            if (this.active != syncState.active) return false;
            return this.paused == syncState.paused;
        }

        public final int hashCode() {
            int m = LongHasher.combine(this.endTime, Long.hashCode(this.startTime) * 31, 31);
            return Boolean.hashCode(this.paused) + BooleanHashCombiner.combine(this.active, m, 31);
        }
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("Widuamlastao(icteSrLTaPltt=s"));
            FieldAppender.appendLong(sb, this.startTime, ",T mdni=ee");
            FieldAppender.appendLong(sb, this.endTime, ",o=aide Lds");
            FieldAppender.appendBoolean(sb, this.active, ",rtF=msioe N");
            return BooleanAppender.finish(sb, this.paused, ')');
        }
    }
