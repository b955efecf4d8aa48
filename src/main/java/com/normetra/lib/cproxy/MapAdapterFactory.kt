/*
 * Supplies a Wire adapter for string-to-string map fields, used as a lazy initializer.
 */
package com.normetra.lib.cproxy

import com.squareup.wire.ProtoAdapter

internal object MapAdapterFactory : () -> ProtoAdapter<Map<String, String>> {
    override fun invoke(): ProtoAdapter<Map<String, String>> = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
}
