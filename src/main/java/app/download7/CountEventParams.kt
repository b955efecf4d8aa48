package app.download7

import app.offlinesync.MapBuilder
import app.text.Scrambler.unscramble
import com.normetra.lib.offline_resource.model.Project
import pay.LongFieldAppender

class CountEventParams(
    val count: Int,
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
        bundle.put(
            unscramble("spyebtu"),
            project.subType.toString()
        )
        // The inner buildKey runs first, and its result becomes the outer call's key
        // argument. The outer result keys the count, written as a string.
        bundle.put(
            LongFieldAppender.buildKey(
                "10050",
                bundle,
                LongFieldAppender.buildKey("pacht", bundle, unscramble("pfgmoa_re"), "e_rorocerd"),
                "rteuls"
            ), count.toString()
        )
    }
}
