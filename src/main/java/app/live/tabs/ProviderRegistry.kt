/*
 * Supplies data sources, repositories and API wrappers, each built around a service that
 * ServiceFactory.createService creates from a service factory in the Biz scope. ProviderRegistry
 * keeps one Provider per product, obtained from unnamed.FileHelper.wrapRequest with the registry
 * and an index from 0 to 33. Its getters return each provider's get() as the interface the caller
 * asks for. ProviderFactory.get maps the same indices to constructors, so an index, its field's
 * type argument and its when branch must stay in step. The relation repository and the session and
 * payments properties skip the providers and are constructed on every call.
 */
package app.live.tabs

import app.muser.ActionStreamService.ActionServiceFactory
import app.anchor.AnchorService.AnchorServiceFactory
import app.chat.compose.ChatUtils
import app.network4.ServiceScope
import app.talsavio.audio.AudioTemplateService.AudioTemplateServiceFactory
import app.call.source.CallInfoRepository
import app.call.source.CallInfoSource
import app.chat.ChatService.ChatServiceFactory
import app.group3.GroupService.Creator
import chatservice.ChatRepository
import chatservice.ChatServiceRepository
import config.ConfigRepository
import config.ConfigSource
import app.lazy.cs.ContentApi
import app.lazy.cs.RpcContentApi
import coupon.CouponRepository
import app.coupon2.CouponService.CouponServiceFactory
import app.joint.EventFetcher
import app.joint.EventHandler
import app.events7.EventService.EventServiceFactory
import feed.FeedSource
import app.balance.FeedService.FeedServiceFactory
import app.proto.service.FeedStreamService.FeedStreamServiceFactory
import app.game.GameService.GameServiceFactory
import app.gift2.ContactRequest.GiftServiceFactory
import app.account.ChatRpcRepository
import app.account.GroupRemoteSource
import app.auth.GroupRpcService
import app.auth.RpcGroupService
import guide.GuideRepository
import guide.GuideSource
import app.guide.GuideService.GuideServiceFactory
import guidefeed.GuideFeedRepository
import guidefeed.GuideFeedSource
import guidesession.GuideSessionSource
import app.lazy.jv.GuideTipRepository
import guidetip.GuideTipRepositoryImpl
import item.ItemRepository
import item.ItemSource
import app.banner.ItemStreamService.ItemCreator
import keyword.KeywordDataSource
import keyword.KeywordRemoteSource
import risk.keyword.KeywordService.KeywordServiceFactory
import app.live.proto.LivePlayService.LivePlayServiceFactory
import app.live.proto.LiveStateService.LiveStateServiceFactory
import app.live.proto.PublishApi2.PublishApi2Factory
import app.lazy.kg.QuabeMexFetcher
import app.lazy.kg.QuabeMexUseCase
import app.quabemex.QuabeMexService.QuabeMexServiceFactory
import media.MediaRepository
import media.MediaSource
import app.coupon2.RecordService.RecordServiceFactory
import muser.MuserDataSource
import muser.MuserRemoteSource
import muser.MuserRepository
import muser.MuserSource
import notify.NotifyRepository
import notify.NotifySource
import app.call.flow2.CallRequest
import app.photowall.proto.PhotoWallRequest.PhotoWallServiceFactory
import app.lazy.c0.PrivateRoomApi
import app.lazy.c0.PrivateRoomRepository
import app.profile.ProfileService.ProfileServiceFactory
import api.freecard.PublishSource.PublishSourceFactory
import recording.RecordSource
import app.live.remote.RemoteDataSource
import app.live.remote.RemoteDataSourceImpl
import activity.redirect.ActivityRedirectService.ActivityRedirectServiceFactory
import repository.RelationRepository
import app.relation.ProfitMsgInfo.RelationServiceFactory
import app.lazy.bd.ProfileRemoteSource
import app.lazy.bd.ProfileRemoteSourceImpl
import app.lazy.bd.StoreRemoteSource
import app.lazy.bd.StoreRemoteSourceImpl
import app.lazy.hw.RpcApi
import app.lazy.hw.RpcApiImpl
import app.guide2.RpcService.RpcServiceFactory
import scene.SceneRepository
import app.events6.AppServices
import app.repo.LiveRepository
import app.session.Session
import repository.FakeCallRepository
import app.config6.SceneService.SceneServiceFactory
import app.live.service.ServiceFactory
import splash.SplashRepositoryImpl
import splash.SplashSource
import app.currency.StreamService.StreamServiceFactory
import app.live.proto2.LiveRoomService.StreamRequestFactory
import sync.SyncRepository
import sync.SyncRepositoryImpl
import app.proto.SyncService.SyncServiceFactory
import syncservice.SyncServiceRepository
import syncservice.SyncSource
import template.TemplateRepository
import template.TemplateSource
import app.meldelor.popup.ApiService.Factory
import trigger.TriggerSource
import app.fakecall2.TriggerService.TriggerServiceFactory
import wallet.WalletRepository
import wallet.WalletSource
import javax.inject.Provider

/**
 * Serves both AccountRepository and AppServices from one object. The provider fields are assigned
 * in declaration order while the registry is still being constructed, so each wrapRequest call
 * receives a this whose later fields are not yet set.
 */
class ProviderRegistry(
    val moduleId: ChatUtils, val headers: ServiceFactory
) : AccountRepository(), AppServices {

    /**
     * Nothing is set up here, because the property initialisers have already assigned every
     * provider by the time the constructor finishes.
     */
    override fun initialize() = Unit

    /**
     * Index 0 matches the ProviderFactory branch that builds a SceneRepository. Despite the
     * generic name, getSceneRepository and the devices property both read through this provider.
     */
    val firstProvider: Provider<SceneRepository> = unnamed.FileHelper.wrapRequest(this, 0)
    /**
     * Index 1 builds the RecordSource that getRecordSource returns.
     */
    val secondProvider: Provider<RecordSource> = unnamed.FileHelper.wrapRequest(this, 1)
    /**
     * Index 2 builds the CallRequest on PhotoWallServiceFactory. Both getCallRequest and the
     * orders property read it.
     */
    val callRequestProvider: Provider<CallRequest> = unnamed.FileHelper.wrapRequest(this, 2)
    /**
     * Index 3 builds FeedSource on the imported app.balance FeedServiceFactory, not on the
     * app.rpc.feed factory that the session property uses.
     */
    val feedSourceProvider: Provider<FeedSource> = unnamed.FileHelper.wrapRequest(this, 3)
    val triggerSourceProvider: Provider<TriggerSource> = unnamed.FileHelper.wrapRequest(this, 4)
    /**
     * The field is typed as the implementation, and getRemoteDataSource widens it to
     * RemoteDataSource.
     */
    val remoteDataSourceProvider: Provider<RemoteDataSourceImpl> = unnamed.FileHelper.wrapRequest(this, 5)
    /**
     * Index 6 builds RpcGroupService on the app.audit2 SceneServiceFactory, which is a different
     * factory from the one behind indices 0 and 8. getGroupRpcService returns it as
     * GroupRpcService.
     */
    val groupRpcServiceProvider: Provider<RpcGroupService> = unnamed.FileHelper.wrapRequest(this, 6)
    /**
     * Index 7 builds SyncRepositoryImpl for getSyncRepository. It is a separate product from index
     * 14, which serves getSyncSource.
     */
    val syncRepositoryProvider: Provider<SyncRepositoryImpl> = unnamed.FileHelper.wrapRequest(this, 7)
    val configRepositoryProvider: Provider<ConfigRepository> = unnamed.FileHelper.wrapRequest(this, 8)
    val walletRepositoryProvider: Provider<WalletRepository> = unnamed.FileHelper.wrapRequest(this, 9)
    val mediaRepositoryProvider: Provider<MediaRepository> = unnamed.FileHelper.wrapRequest(this, 10)
    /**
     * ChatRpcRepository is handed out through getGroupRemoteSource. getChatRepository reads index
     * 27 instead.
     */
    val chatRpcRepositoryProvider: Provider<ChatRpcRepository> = unnamed.FileHelper.wrapRequest(this, 11)
    val couponRepositoryProvider: Provider<CouponRepository> = unnamed.FileHelper.wrapRequest(this, 12)
    val notifyRepositoryProvider: Provider<NotifyRepository> = unnamed.FileHelper.wrapRequest(this, 13)
    /**
     * Despite the field name, index 14 builds a SyncServiceRepository, which getSyncSource returns
     * as SyncSource.
     */
    val syncSourceProvider: Provider<SyncServiceRepository> = unnamed.FileHelper.wrapRequest(this, 14)
    val itemRepositoryProvider: Provider<ItemRepository> = unnamed.FileHelper.wrapRequest(this, 15)
    val rpcContentApiProvider: Provider<RpcContentApi> = unnamed.FileHelper.wrapRequest(this, 16)
    /**
     * Index 17 is one of the two indices whose product takes more than one service: two here, and
     * three at index 25.
     */
    val guideTipRepositoryProvider: Provider<GuideTipRepositoryImpl> = unnamed.FileHelper.wrapRequest(this, 17)
    val guideSessionProvider: Provider<GuideSessionSource> = unnamed.FileHelper.wrapRequest(this, 18)
    val guideFeedRepositoryProvider: Provider<GuideFeedRepository> = unnamed.FileHelper.wrapRequest(this, 19)
    val guideRepositoryProvider: Provider<GuideRepository> = unnamed.FileHelper.wrapRequest(this, 20)
    val storeRemoteSourceProvider: Provider<StoreRemoteSourceImpl> = unnamed.FileHelper.wrapRequest(this, 21)
    val profileRemoteSourceProvider: Provider<ProfileRemoteSourceImpl> = unnamed.FileHelper.wrapRequest(this, 22)
    val rpcApiProvider: Provider<RpcApiImpl> = unnamed.FileHelper.wrapRequest(this, 23)
    val quabeMexFetcherProvider: Provider<QuabeMexFetcher> = unnamed.FileHelper.wrapRequest(this, 24)
    /**
     * Index 25 builds PrivateRoomRepository from three services. One of them comes from
     * AnchorServiceFactory.instance, the same factory index 7 uses.
     */
    val privateRoomRepositoryProvider: Provider<PrivateRoomRepository> = unnamed.FileHelper.wrapRequest(this, 25)
    val templateRepositoryProvider: Provider<TemplateRepository> = unnamed.FileHelper.wrapRequest(this, 26)
    val chatServiceRepositoryProvider: Provider<ChatServiceRepository> = unnamed.FileHelper.wrapRequest(this, 27)
    /**
     * KeywordRemoteSource is the object getKeywordDataSource returns.
     */
    val keywordRemoteSourceProvider: Provider<KeywordRemoteSource> = unnamed.FileHelper.wrapRequest(this, 28)
    val splashRepositoryProvider: Provider<SplashRepositoryImpl> = unnamed.FileHelper.wrapRequest(this, 29)
    /**
     * Indices 30 and 31 are separate products built on the same ActionServiceFactory.
     * getMuserDataSource returns the first and getMuserSource the second.
     */
    val muserRemoteSourceProvider: Provider<MuserRemoteSource> = unnamed.FileHelper.wrapRequest(this, 30)
    val muserRepositoryProvider: Provider<MuserRepository> = unnamed.FileHelper.wrapRequest(this, 31)
    val callInfoRepositoryProvider: Provider<CallInfoRepository> = unnamed.FileHelper.wrapRequest(this, 32)
    /**
     * Index 33 is the highest index ProviderFactory.get handles. Its EventFetcher fills the
     * EventHandler role.
     */
    val eventFetcherProvider: Provider<EventFetcher> = unnamed.FileHelper.wrapRequest(this, 33)

    /**
     * This getter and the other provider-backed ones return get() under the interface type.
     * Whether a call yields a new or a shared object is decided by the Provider that wrapRequest
     * returned, not here.
     */
    override fun getSplashSource(): SplashSource {
        return this.splashRepositoryProvider.get()
    }

    override fun getPrivateRoomApi(): PrivateRoomApi {
        return this.privateRoomRepositoryProvider.get()
    }

    override fun getContentApi(): ContentApi {
        return this.rpcContentApiProvider.get()
    }

    override fun getNotifySource(): NotifySource {
        return this.notifyRepositoryProvider.get()
    }

    /**
     * The group remote source comes from the ChatRpcRepository provider at index 11, not from a
     * group-specific provider.
     */
    override fun getGroupRemoteSource(): GroupRemoteSource {
        return this.chatRpcRepositoryProvider.get()
    }

    override fun getProfileRemoteSource(): ProfileRemoteSource {
        return this.profileRemoteSourceProvider.get()
    }

    override fun getMediaSource(): MediaSource {
        return this.mediaRepositoryProvider.get()
    }

    override fun getStoreRemoteSource(): StoreRemoteSource {
        return this.storeRemoteSourceProvider.get()
    }

    override fun getCouponRepository(): CouponRepository {
        return this.couponRepositoryProvider.get()
    }

    override fun getKeywordDataSource(): KeywordDataSource {
        return this.keywordRemoteSourceProvider.get()
    }

    /**
     * This returns the remote source from index 30, while getMuserSource returns a different
     * object from index 31.
     */
    override fun getMuserDataSource(): MuserDataSource {
        return this.muserRemoteSourceProvider.get()
    }

    override fun getRpcApi(): RpcApi {
        return this.rpcApiProvider.get()
    }

    override fun getTemplateSource(): TemplateSource {
        return this.templateRepositoryProvider.get()
    }

    override fun getRecordSource(): RecordSource {
        return this.secondProvider.get()
    }

    override fun getGuideTipRepository(): GuideTipRepository {
        return this.guideTipRepositoryProvider.get()
    }

    /**
     * QuabeMexFetcher serves as the QuabeMexUseCase.
     */
    override fun getQuabeMexUseCase(): QuabeMexUseCase {
        return this.quabeMexFetcherProvider.get()
    }

    override fun getWalletSource(): WalletSource {
        return this.walletRepositoryProvider.get()
    }

    override fun getCallRequest(): CallRequest {
        return this.callRequestProvider.get()
    }

    /**
     * The index 33 EventFetcher serves as the EventHandler.
     */
    override fun getEventHandler(): EventHandler {
        return this.eventFetcherProvider.get()
    }

    override fun getSyncRepository(): SyncRepository {
        return this.syncRepositoryProvider.get()
    }

    /**
     * Unlike the provider-backed getters, this one constructs a new RelationRepository around its
     * own createService call on every invocation. No provider index exists for it.
     */
    override fun getRelationRepository(): RelationRepository {
        val relationServiceFactory = RelationServiceFactory
        val scope1 = ServiceScope.Biz
        return RelationRepository(
            ServiceFactory.createService(
                relationServiceFactory, scope1
            )
        )
    }

    /**
     * The AppServices entry point (AppServices.holder), served from the same services: each read
     * builds its object afresh, as getRelationRepository does.
     */
    override val profiles: LiveRepository.MelraRaApi
        get() = LiveRepository.get().melraRaApi()
    /**
     * This delegates to getCallRequest, so it reads the same index 2 provider.
     */
    override val orders: CallRequest
        get() = getCallRequest()
    /**
     * Every read builds a new Session on the app.rpc.feed FeedServiceFactory, which is not the
     * app.balance FeedServiceFactory that index 3 uses.
     */
    override val session: Session
        get() = Session(ServiceFactory.createService(app.rpc.feed.FeedStreamService.FeedServiceFactory.instance, ServiceScope.Biz))
    /**
     * Every read builds a new FakeCallRepository on the same TriggerServiceFactory.INSTANCE that
     * index 4 uses for TriggerSource.
     */
    override val payments: FakeCallRepository
        get() = FakeCallRepository(ServiceFactory.createService(TriggerServiceFactory.INSTANCE, ServiceScope.Biz))
    /**
     * This delegates to getSceneRepository, and so to the index 0 provider.
     */
    override val devices: SceneRepository
        get() = getSceneRepository()

    /**
     * The chat repository is served by the ChatServiceRepository at index 27, not by the
     * ChatRpcRepository at index 11.
     */
    override fun getChatRepository(): ChatRepository {
        return this.chatServiceRepositoryProvider.get()
    }

    override fun getSyncSource(): SyncSource {
        return this.syncSourceProvider.get()
    }

    override fun getGuideSource(): GuideSource {
        return this.guideRepositoryProvider.get()
    }

    override fun getFeedSource(): FeedSource {
        return this.feedSourceProvider.get()
    }

    override fun getConfigSource(): ConfigSource {
        return this.configRepositoryProvider.get()
    }

    override fun getGroupRpcService(): GroupRpcService {
        return this.groupRpcServiceProvider.get()
    }

    override fun getTriggerSource(): TriggerSource {
        return this.triggerSourceProvider.get()
    }

    override fun getCallInfoSource(): CallInfoSource {
        return this.callInfoRepositoryProvider.get()
    }

    override fun getItemSource(): ItemSource {
        return this.itemRepositoryProvider.get()
    }

    override fun getGuideFeedSource(): GuideFeedSource {
        return this.guideFeedRepositoryProvider.get()
    }

    override fun getSceneRepository(): SceneRepository {
        return this.firstProvider.get()
    }

    override fun getMuserSource(): MuserSource {
        return this.muserRepositoryProvider.get()
    }

    override fun getRemoteDataSource(): RemoteDataSource {
        return this.remoteDataSourceProvider.get()
    }

    // Builds the instance that belongs to the provider's index.
    class ProviderFactory<T>(val registry: ProviderRegistry, val index: Int) :
        Provider<T> {
        /**
         * Each call runs a constructor, so every call builds a new product. Every branch passes a
         * factory and ServiceScope.Biz to ServiceFactory.createService and hands the result to the
         * product's constructor. The cast to T is unchecked under erasure, so index and T must
         * agree: a mismatch is not caught here and surfaces as a ClassCastException where the
         * caller uses the value. Any index outside 0 to 33 throws an AssertionError carrying the
         * index.
         */
        override fun get(): T {
            when (index) {
                // Indices 0 and 8 both use the imported app.config6 SceneServiceFactory, and each
                // makes its own createService call.
                0 -> {
                    val sceneServiceFactory = SceneServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return SceneRepository(
                        ServiceFactory.createService(
                            sceneServiceFactory, scope1
                        )
                    ) as T
                }

                1 -> {
                    val recordServiceFactory = RecordServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return RecordSource(
                        ServiceFactory.createService(
                            recordServiceFactory, scope1
                        )
                    ) as T
                }

                // CallRequest is built on PhotoWallServiceFactory, which no other index uses.
                2 -> {
                    val photoWallServiceFactory = PhotoWallServiceFactory
                    val scope1 = ServiceScope.Biz
                    return CallRequest(
                        ServiceFactory.createService(
                            photoWallServiceFactory, scope1
                        )
                    ) as T
                }

                // This index uses the imported app.balance FeedServiceFactory through INSTANCE.
                3 -> {
                    val feedServiceFactory = FeedServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return FeedSource(
                        ServiceFactory.createService(
                            feedServiceFactory, scope1
                        )
                    ) as T
                }

                // TriggerServiceFactory.INSTANCE also backs the payments property, which builds a
                // FakeCallRepository outside this factory.
                4 -> {
                    val triggerServiceFactory = TriggerServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return TriggerSource(
                        ServiceFactory.createService(
                            triggerServiceFactory, scope1
                        )
                    ) as T
                }

                // RemoteDataSourceImpl wraps the service from ActivityRedirectServiceFactory.
                5 -> {
                    val activityRedirectServiceFactory = ActivityRedirectServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return RemoteDataSourceImpl(
                        ServiceFactory.createService(
                            activityRedirectServiceFactory, scope1
                        )
                    ) as T
                }

                // The name is written in full because the simple name SceneServiceFactory resolves
                // to the imported app.config6 factory of indices 0 and 8.
                6 -> {
                    val groupServiceFactory = app.audit2.SceneService.SceneServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return RpcGroupService(
                        ServiceFactory.createService(
                            groupServiceFactory, scope1
                        )
                    ) as T
                }

                // AnchorServiceFactory.instance is shared with index 25, where it supplies the
                // second of three services.
                7 -> {
                    val anchorServiceFactory = AnchorServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return SyncRepositoryImpl(
                        ServiceFactory.createService(
                            anchorServiceFactory, scope1
                        )
                    ) as T
                }

                // This uses the same factory as index 0, but ConfigRepository gets its own
                // createService result.
                8 -> {
                    val sceneServiceFactory = SceneServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return ConfigRepository(
                        ServiceFactory.createService(
                            sceneServiceFactory, scope1
                        )
                    ) as T
                }

                // Here the factory object itself is passed, not an INSTANCE or instance member.
                9 -> {
                    val liveStateServiceFactory = LiveStateServiceFactory
                    val scope1 = ServiceScope.Biz
                    return WalletRepository(
                        ServiceFactory.createService(
                            liveStateServiceFactory, scope1
                        )
                    ) as T
                }

                10 -> {
                    val livePlayServiceFactory = LivePlayServiceFactory
                    val scope1 = ServiceScope.Biz
                    return MediaRepository(
                        ServiceFactory.createService(
                            livePlayServiceFactory, scope1
                        )
                    ) as T
                }

                // Creator comes from app.group3.GroupService. The resulting ChatRpcRepository is
                // handed out as GroupRemoteSource.
                11 -> {
                    val creator2 = Creator.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return ChatRpcRepository(
                        ServiceFactory.createService(
                            creator2, scope1
                        )
                    ) as T
                }

                12 -> {
                    // Factories are referenced in several forms: as the object itself, as here, or
                    // through INSTANCE, instance or FACTORY. A new branch must use the form its
                    // factory provides.
                    val couponServiceFactory = CouponServiceFactory
                    val scope1 = ServiceScope.Biz
                    return CouponRepository(
                        ServiceFactory.createService(
                            couponServiceFactory, scope1
                        )
                    ) as T
                }

                13 -> {
                    val streamServiceFactory = StreamServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return NotifyRepository(
                        ServiceFactory.createService(
                            streamServiceFactory, scope1
                        )
                    ) as T
                }

                14 -> {
                    val syncServiceFactory = SyncServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return SyncServiceRepository(
                        ServiceFactory.createService(
                            syncServiceFactory, scope1
                        )
                    ) as T
                }

                15 -> {
                    val publishSourceFactory = PublishSourceFactory
                    val scope1 = ServiceScope.Biz
                    return ItemRepository(
                        ServiceFactory.createService(
                            publishSourceFactory, scope1
                        )
                    ) as T
                }

                // getContentApi returns this RpcContentApi, which wraps the GameServiceFactory
                // service.
                16 -> {
                    val gameServiceFactory = GameServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return RpcContentApi(
                        ServiceFactory.createService(
                            gameServiceFactory, scope1
                        )
                    ) as T
                }

                // Two services are passed in GuideTipRepositoryImpl's constructor order: the
                // imported ApiService Factory first, then GiftServiceFactory.
                17 -> {
                    val factory2 = Factory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    val factory3 = GiftServiceFactory
                    val scope2 = ServiceScope.Biz
                    return GuideTipRepositoryImpl(
                        ServiceFactory.createService(
                            factory2, scope1
                        ), ServiceFactory.createService(
                            factory3, scope2
                        )
                    ) as T
                }

                // This index uses the imported app.guide2 RpcServiceFactory, while index 25 names
                // a different RpcServiceFactory in full.
                18 -> {
                    val rpcServiceFactory = RpcServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return GuideSessionSource(
                        ServiceFactory.createService(
                            rpcServiceFactory, scope1
                        )
                    ) as T
                }

                // FeedStreamServiceFactory is read through FACTORY, unlike the INSTANCE or
                // instance members used elsewhere.
                19 -> {
                    val streamServiceFactory2 = FeedStreamServiceFactory.FACTORY
                    val scope1 = ServiceScope.Biz
                    return GuideFeedRepository(
                        ServiceFactory.createService(
                            streamServiceFactory2, scope1
                        )
                    ) as T
                }

                20 -> {
                    val guideServiceFactory = GuideServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return GuideRepository(
                        ServiceFactory.createService(
                            guideServiceFactory, scope1
                        )
                    ) as T
                }

                // StoreRemoteSourceImpl wraps the service from ItemCreator.instance.
                21 -> {
                    val itemCreator2 = ItemCreator.instance
                    val scope1 = ServiceScope.Biz
                    return StoreRemoteSourceImpl(
                        ServiceFactory.createService(
                            itemCreator2, scope1
                        )
                    ) as T
                }

                // The name is fully qualified because the imported EventServiceFactory is the
                // app.events7 one that index 33 uses.
                22 -> {
                    val liveProfileServiceFactory = app.live.proto.EventService.EventServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return ProfileRemoteSourceImpl(
                        ServiceFactory.createService(
                            liveProfileServiceFactory, scope1
                        )
                    ) as T
                }

                23 -> {
                    val streamRequestFactory = StreamRequestFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return RpcApiImpl(
                        ServiceFactory.createService(
                            streamRequestFactory, scope1
                        )
                    ) as T
                }

                24 -> {
                    val quabeMexServiceFactory = QuabeMexServiceFactory
                    val scope1 = ServiceScope.Biz
                    return QuabeMexFetcher(
                        ServiceFactory.createService(
                            quabeMexServiceFactory, scope1
                        )
                    ) as T
                }

                // The three services go to PrivateRoomRepository in this order: the
                // PublishApi2Factory service, then the AnchorServiceFactory service, then the
                // app.rpc RpcServiceFactory service. The last is written in full because the
                // imported RpcServiceFactory is the one index 18 uses.
                25 -> {
                    val publishApi2Factory = PublishApi2Factory
                    val scope1 = ServiceScope.Biz
                    val anchorServiceFactory2 = AnchorServiceFactory.instance
                    val scope2 = ServiceScope.Biz
                    val roomServiceFactory = app.rpc.RpcService.RpcServiceFactory.INSTANCE
                    val scope3 = ServiceScope.Biz
                    return PrivateRoomRepository(
                        ServiceFactory.createService(
                            publishApi2Factory, scope1
                        ),
                        ServiceFactory.createService(
                            anchorServiceFactory2, scope2
                        ),
                        ServiceFactory.createService(
                            roomServiceFactory, scope3
                        )
                    ) as T
                }

                26 -> {
                    val audioTemplateServiceFactory = AudioTemplateServiceFactory
                    val scope1 = ServiceScope.Biz
                    return TemplateRepository(
                        ServiceFactory.createService(
                            audioTemplateServiceFactory, scope1
                        )
                    ) as T
                }

                27 -> {
                    val chatServiceFactory = ChatServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return ChatServiceRepository(
                        ServiceFactory.createService(
                            chatServiceFactory, scope1
                        )
                    ) as T
                }

                28 -> {
                    val keywordServiceFactory = KeywordServiceFactory
                    val scope1 = ServiceScope.Biz
                    return KeywordRemoteSource(
                        ServiceFactory.createService(
                            keywordServiceFactory, scope1
                        )
                    ) as T
                }

                29 -> {
                    // The name is fully qualified because the imported Factory refers to the
                    // ApiService one used by index 17.
                    val factory2 = app.splash3.SplashService.Factory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return SplashRepositoryImpl(
                        ServiceFactory.createService(
                            factory2, scope1
                        )
                    ) as T
                }

                // Indices 30 and 31 both create their service from ActionServiceFactory.instance,
                // each with a separate createService call.
                30 -> {
                    val actionServiceFactory = ActionServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return MuserRemoteSource(
                        ServiceFactory.createService(
                            actionServiceFactory, scope1
                        )
                    ) as T
                }

                31 -> {
                    val muserServiceFactory = ActionServiceFactory.instance
                    val scope1 = ServiceScope.Biz
                    return MuserRepository(
                        ServiceFactory.createService(
                            muserServiceFactory, scope1
                        )
                    ) as T
                }

                // CallInfoRepository is built on ProfileServiceFactory, and getCallInfoSource
                // returns it.
                32 -> {
                    val profileServiceFactory = ProfileServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return CallInfoRepository(
                        ServiceFactory.createService(
                            profileServiceFactory, scope1
                        )
                    ) as T
                }

                // This index uses the imported app.events7 EventServiceFactory, a different
                // factory from the fully qualified one at index 22.
                33 -> {
                    val eventServiceFactory2 = EventServiceFactory.INSTANCE
                    val scope1 = ServiceScope.Biz
                    return EventFetcher(
                        ServiceFactory.createService(
                            eventServiceFactory2, scope1
                        )
                    ) as T
                }

                else -> throw AssertionError(this.index)
            }
        }
    }
}
