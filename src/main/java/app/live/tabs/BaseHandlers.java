/*
 * Declares, with no members of its own, a single abstract type that combines Initializer with a
 * long list of source, handler and provider interfaces. A concrete subclass must implement all of
 * their methods, and that one object can then be used wherever any of these interfaces is
 * expected. Since it is an Initializer, such a subclass can be what BaseApplication casts and
 * initializes.
 */
package app.live.tabs;

import app.account.GroupConnection;
import app.auth.ServiceSupplier;
import app.board.BoardSource;
import app.call.source.DefaultSourceProvider;
import app.component.ComponentSource;
import app.config4.ConfigHandler;
import app.content.ContentSource;
import app.coupon.CouponSource;
import app.device.DeviceSource;
import app.events6.AppServices;
import app.feedback.FeedbackCallback;
import app.home.HomeProvider;
import app.home.HomeSource;
import app.joint.EventHandlerSource;
import keyword.KeywordProvider;
import app.lazy.cache.CacheSource;
import app.lazy.bd.ProfileRepository;
import app.lazy.bd.RemoteSourceRepository;
import app.lazy.extra.ExtraSource;
import app.lazy.hardware.HardwareSource;
import app.lazy.journal.JournalSource;
import app.lazy.kg.QuabeMexSource;
import app.lazy.panel.PanelSource;
import app.lazy.prefs.PrefsSource;
import app.lazy.cs.ExtendedServiceProvider;
import app.lazy.wizard.WizardSource;
import app.live.remote.LiveRemoteSourceProvider;
import app.media2.MediaHandler;
import app.notify.NotifyHandler;
import app.sync.SyncHandler;
import app.wallet.WalletHandler;

/**
 * Adding an interface here forces every concrete subclass to implement its methods as well.
 */
public abstract class BaseHandlers implements Initializer, AppServices, LiveRemoteSourceProvider, ServiceSupplier, SyncHandler, ConfigHandler, WalletHandler, MediaHandler, GroupConnection, CouponSource, NotifyHandler, PanelSource, WizardSource, ExtendedServiceProvider, JournalSource, ExtraSource, PrefsSource, ProfileRepository, RemoteSourceRepository, HardwareSource, QuabeMexSource, CacheSource, FeedbackCallback, KeywordProvider, BoardSource, ContentSource, DeviceSource, HomeSource, HomeProvider, DefaultSourceProvider, EventHandlerSource, ComponentSource {
}
