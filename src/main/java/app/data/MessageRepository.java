package app.data;

import androidx.room.Room;

import app.chatroom3.EntityDao;
import app.chatroom3.FollowStore;
import app.core.AppHolder;
import app.group.GroupEnumMapper;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the IM database (for UserDbSync, UserDbSyncTransaction, BatchUserFetcher,
 * CacheWarmupTask). It is built on first use and shared through
 * ImDatabase.instance; its one DAO serves both as the follow store and as the member writer. The
 * DAO's group enum converter is one the database is handed (Room lists it as required).
 */
public final class MessageRepository {
    /**
     * The IM database, in the file im.db.
     */
    public static final Lazy<ImDatabase> database = LazyKt.lazy(() -> {
        ImDatabase db = Room.databaseBuilder(AppHolder.application, ImDatabase.class, "im.db")
                .addTypeConverter(new GroupEnumMapper()).build();
        ImDatabase.instance = db;
        return db;
    });

    private MessageRepository() {
    }

    public static FollowStore getFollowStore() {
        return database.getValue().getFollowStore();
    }

    public static EntityDao getEntityDao() {
        return database.getValue().getFollowStore();
    }
}
