package app.pk;

import app.api.ServiceAnnotation;
import app.api.ServiceType;
import app.network3.RemoteServiceFactory;

import kotlinx.coroutines.flow.Flow;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The PK service of the live rooms: the join request of the PK room dialog (JoinPkClickListener).
 * The path and the field names are guessed from the caller (no file gives them), after LiveApi's
 * live/pk_* endpoints and the parameters' names.
 */
@ServiceAnnotation(service = ServiceType.Content)
public interface PkService {
    /** The service, made by RemoteServiceFactory when a caller first reads it. */
    PkService instance = RemoteServiceFactory.getService(PkService.class, true, true);

    static PkService getInstance() {
        return instance;
    }

    /** Asks to join a PK of [type] from the given source (the dialog's join button sends 1, 102). */
    @FormUrlEncoded
    @POST("live/pk_join")
    Flow<Object> request(@Field("type") int type, @Field("source") int source);
}
