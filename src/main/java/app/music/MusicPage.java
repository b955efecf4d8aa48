/*
 * Holds paging state for the music scan: a page size, a page index and whether more rows may
 * follow. MusicScanner reads it as the request and returns a new one with the next index as its
 * result, and equality and hashing cover all three fields.
 */
package app.music;

import app.coroutine.BooleanAppender;

import app.imageload.GlideOptionsFactory;

import app.util3.AppUtils;

public final class MusicPage {
    public final int pageSize;
    public final int page;
    public final boolean hasMore;

    /**
     * Arguments are pageSize, page and hasMore in that order, with no range checks, so a negative
     * page or size passes straight through to the scan.
     */
    public MusicPage(int i, int i2, boolean z) {
        this.pageSize = i;
        this.page = i2;
        this.hasMore = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicPage)) {
            return false;
        }
        MusicPage musicPage = (MusicPage) obj;
        if (this.pageSize != musicPage.pageSize) {
            return false;
        }
        if (page != musicPage.page) {
            return false;
        }
        return hasMore == musicPage.hasMore;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal pages always produce
        // equal hashes.
        return Boolean.hashCode(hasMore) + hashhelper.HashCombiner.combine(page, Integer.hashCode(this.pageSize) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("LQPl=ugileoytaamicr(e"));
        GlideOptionsFactory.appendIntAndText(sb, this.pageSize, ",= umn");
        GlideOptionsFactory.appendIntAndText(sb, this.page, ",M rsao=he");
        return BooleanAppender.appendBoolean(sb, hasMore, ')');
    }
}
