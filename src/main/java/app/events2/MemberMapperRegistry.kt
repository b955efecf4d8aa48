/*
 * Selects sceneNotification from each incoming value and forwards it without conversion.
 */
package app.events2

import app.flow.Subscriber
import app.scene.SceneNotification

object MemberMapperRegistry {

    val memberInfoConverter = Subscriber<SceneNotification, SceneNotification>(
        { it.sceneNotification },
        { c -> c }
    )

}
