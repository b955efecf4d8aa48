package app.ui3

import app.contact.ContactRepository
import app.live.model.Success
import app.live.model3.PackagePurchase
import relationmodel.RelationScene

/**
 * The tap on a user of the intimacy invitation list (InvitationDialogFragment): sends the tapped
 * user's intimacy request in the invitation scene through the relation service, as the call screen
 * does in the call's scene (CallViewModel), and marks the row as taken (its tag shows selected) once
 * the service has answered.
 */
object ImmediateReporter {
    suspend fun report(item: PackagePurchase) {
        val uid = item.order?.user?.uid ?: return
        if (ContactRepository.instance().fetchPackagePurchase(uid, RelationScene.Invitation) is Success<*>) {
            item.paid = true
        }
    }
}
