/*
 * Singleton zero-argument function reference to the AuditScene constructor. Each invoke() returns
 * a new AuditScene.
 */
package app.flow2

import app.call.ui.AuditScene
import app.util3.AppUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object AuditSceneConstructorRef : FunctionReferenceImpl(0, AuditScene::class.java, AppUtils.unscramble("<>iitn"), AppUtils.unscramble("<>nV)it(i"), 0), () -> Any? {
    override fun invoke(): AuditScene = AuditScene()
}
