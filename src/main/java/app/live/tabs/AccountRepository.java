package app.live.tabs;

import app.account.GroupConnection;
import app.account.GroupRemoteSource;
import app.auth.GroupRpcService;
import app.auth.ServiceSupplier;
import app.call.flow2.CallRequest;
import app.call.source.CallInfoSource;
import app.call.source.DefaultSourceProvider;
import app.config4.ConfigHandler;
import app.coupon.CouponSource;
import app.joint.EventHandler;
import app.joint.EventHandlerSource;
import app.lazy.bd.ProfileRemoteSource;
import app.lazy.bd.ProfileRepository;
import app.lazy.bd.RemoteSourceRepository;
import app.lazy.bd.StoreRemoteSource;
import app.lazy.c0.PrivateRoomApi;
import app.lazy.cs.ContentApi;
import app.lazy.cs.ExtendedServiceProvider;
import app.lazy.gift.GiftResource;
import app.lazy.guide.GuideTipProvider;
import app.lazy.hw.RpcApi;
import app.lazy.jv.GuideTipRepository;
import app.lazy.kg.QuabeMexSource;
import app.lazy.kg.QuabeMexUseCase;
import app.live.remote.LiveRemoteSourceProvider;
import app.live.remote.RemoteDataSource;
import app.media2.MediaHandler;
import app.notify.NotifyHandler;
import app.sync.SyncHandler;
import app.wallet.WalletHandler;
import chatservice.ChatRepository;
import config.ConfigSource;
import coupon.CouponRepository;
import feed.FeedSource;
import guide.GuideSource;
import guidefeed.GuideFeedSource;
import item.ItemSource;
import keyword.KeywordDataSource;
import keyword.KeywordProvider;
import media.MediaSource;
import muser.MuserDataSource;
import muser.MuserSource;
import notify.NotifySource;
import recording.RecordSource;
import repository.RelationRepository;
import scene.SceneRepository;
import splash.SplashSource;
import sync.SyncRepository;
import syncservice.SyncSource;
import template.TemplateSource;
import trigger.TriggerSource;
import wallet.WalletSource;

/**
 * The application's component: the object that AppComponentFactory builds and the application's
 * Container hands out. It is each entry point that the holders look up through EntryPoints
 * (cast to the interface); the getters are the objects that the subclass's providers build, and
 * each entry point's accessor hands on the getter of its type.
 */
public abstract class AccountRepository implements Initializer, LiveRemoteSourceProvider, ServiceSupplier, GroupConnection, ExtendedServiceProvider, ProfileRepository, RemoteSourceRepository, QuabeMexSource, KeywordProvider, DefaultSourceProvider, EventHandlerSource, ConfigHandler, WalletHandler, MediaHandler, NotifyHandler, SyncHandler, CouponSource, GiftResource, GuideTipProvider {
    public abstract SplashSource getSplashSource();

    public abstract PrivateRoomApi getPrivateRoomApi();

    public abstract ContentApi getContentApi();

    public abstract NotifySource getNotifySource();

    public abstract GroupRemoteSource getGroupRemoteSource();

    public abstract ProfileRemoteSource getProfileRemoteSource();

    public abstract MediaSource getMediaSource();

    public abstract StoreRemoteSource getStoreRemoteSource();

    public abstract CouponRepository getCouponRepository();

    public abstract KeywordDataSource getKeywordDataSource();

    public abstract MuserDataSource getMuserDataSource();

    public abstract RpcApi getRpcApi();

    public abstract TemplateSource getTemplateSource();

    public abstract RecordSource getRecordSource();

    public abstract GuideTipRepository getGuideTipRepository();

    public abstract QuabeMexUseCase getQuabeMexUseCase();

    public abstract WalletSource getWalletSource();

    public abstract CallRequest getCallRequest();

    public abstract EventHandler getEventHandler();

    public abstract SyncRepository getSyncRepository();

    public abstract RelationRepository getRelationRepository();

    public abstract ChatRepository getChatRepository();

    public abstract SyncSource getSyncSource();

    public abstract GuideSource getGuideSource();

    public abstract FeedSource getFeedSource();

    public abstract ConfigSource getConfigSource();

    public abstract GroupRpcService getGroupRpcService();

    public abstract TriggerSource getTriggerSource();

    public abstract CallInfoSource getCallInfoSource();

    public abstract ItemSource getItemSource();

    public abstract GuideFeedSource getGuideFeedSource();

    public abstract SceneRepository getSceneRepository();

    public abstract MuserSource getMuserSource();

    public abstract RemoteDataSource getRemoteDataSource();

    @Override
    public final RemoteDataSource remoteSource() {
        return getRemoteDataSource();
    }

    @Override
    public final GroupRpcService getService() {
        return getGroupRpcService();
    }

    @Override
    public final GroupRemoteSource getRemoteSource() {
        return getGroupRemoteSource();
    }

    @Override
    public final ContentApi provideApi() {
        return getContentApi();
    }

    @Override
    public final StoreRemoteSource getStoreSource() {
        return getStoreRemoteSource();
    }

    @Override
    public final ProfileRemoteSource getProfileSource() {
        return getProfileRemoteSource();
    }

    @Override
    public final KeywordDataSource getDataSource() {
        return getKeywordDataSource();
    }

    @Override
    public final CallInfoSource source() {
        return getCallInfoSource();
    }

    @Override
    public final ConfigSource getSharedConfig() {
        return getConfigSource();
    }

    @Override
    public final WalletSource getWallet() {
        return getWalletSource();
    }

    @Override
    public final MediaSource getAnchorInfo() {
        return getMediaSource();
    }

    @Override
    public final NotifySource getNotifier() {
        return getNotifySource();
    }

    @Override
    public final SyncRepository getSync() {
        return getSyncRepository();
    }

    @Override
    public final CouponRepository getCouponMapper() {
        return getCouponRepository();
    }

    @Override
    public final RpcApi rpcApi() {
        return getRpcApi();
    }
}
