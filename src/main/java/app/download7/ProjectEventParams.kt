/*
 * Fills an event map with a project's id, page, type and subtype. It then adds one entry keyed by
 * the LongFieldAppender.buildKey result and holding a constant value, and instances are passed
 * where a (MapBuilder) -> Unit is expected.
 */
package app.download7

import app.offlinesync.MapBuilder
import app.text.Scrambler.unscramble
import com.normetra.lib.offline_resource.model.Project
import pay.LongFieldAppender

class ProjectEventParams(
    val items: List<*>?,
    val id: String,
    val project: Project,
    val page: String,
    val type: String
) : (MapBuilder) -> Unit {
    override fun invoke(bundle: MapBuilder) {
        bundle.put(
            unscramble("tda_ig"),
            id
        )
        bundle.put(unscramble("page"), page)
        bundle.put(unscramble("type"), type)
        // The first four keys match SimpleEventParams, but here the source and constant keys go
        // into buildKey instead of becoming separate entries.
        bundle.put(
            unscramble("spyebtu"),
            project.subType.toString()
        )
        // The final key is whatever buildKey returns, so that call runs against the bundle
        // before this put.
        bundle.put(
            LongFieldAppender.buildKey("pacht", bundle, unscramble("pfgmoa_re"), "e_rorocerd"),
            unscramble("0")
        )
    }
}
