/*
 * Each invocation creates a new adapter for maps from string to string, typed as Any.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.ProtoAdapter

internal val StringMapAdapterSupplierF_: () -> Any = { ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
