package repository

import app.live.model.Result2
import com.normetra.app.live.data.model.relation.BindInfo

/**
 * The bind calls of the relation screens (BindInfoLoader): the bind info between the user and a
 * target, over the relation service's repository.
 */
class BindNetworkRepository(private val relations: RelationRepository) {
    suspend fun getBindInfo(userId: Long): Result2<BindInfo> = relations.fetchBindInfo(userId)
}

/** Hands out the one BindNetworkRepository, over the application component's RelationRepository. */
object BindRepositoryProvider {
    private val instance by lazy { BindNetworkRepository(app.contact.ContactRepository.instance()) }

    @JvmStatic
    fun get(): BindNetworkRepository = instance
}
