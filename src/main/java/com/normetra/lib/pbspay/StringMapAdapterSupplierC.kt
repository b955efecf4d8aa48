/*
 * Each call builds and returns a new adapter for maps from string to string, typed as Any.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.ProtoAdapter

internal val StringMapAdapterSupplierC_: () -> Any = { ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
