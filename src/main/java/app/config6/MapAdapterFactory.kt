/*
 * Builds, on each call, a new map adapter that pairs string keys with FeatureDetail.ADAPTER
 * values.
 */
package app.config6

import com.squareup.wire.ProtoAdapter

internal val MapAdapterFactory: () -> ProtoAdapter<Map<String, FeatureDetail>> = {
  ProtoAdapter.newMapAdapter(
    keyAdapter = ProtoAdapter.STRING,
    valueAdapter = FeatureDetail.ADAPTER
  )
}
