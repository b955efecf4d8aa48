/*
 * Adapts ReliableSessionCache.collectStaleIds to the CollectionUtils.Transformer2 callback,
 * binding a fixed session range and record list so that each element passed to transform, cast to
 * SessionRange, is handed over together with them.
 */
package com.netease.nimlib.session.cache;

import com.netease.nimlib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class SessionRecordTransformer implements CollectionUtils.Transformer2 {

    public final SessionRange session;
    public final List records;

    public SessionRecordTransformer(SessionRange session, ArrayList records) {
        this.session = session;
        this.records = records;
    }

    @Override
    public final Object transform(Object o) {
        List records = this.records;
        SessionRange s1 = (SessionRange) o;
        return ReliableSessionCache.collectStaleIds(
                this.session, records, s1);
    }
}
