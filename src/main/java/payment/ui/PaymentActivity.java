/*
 * Runs one payment for the PayOrder passed in its launch intent. onCreate reads the order, an
 * optional QuickConfig and optional method and payment-id extras, then registers a PayLauncher
 * with PayRouter under the order id. It then takes one of three paths: quick pay checked against
 * the cached PayConfigResponse, with handleFallback as the fallback; a direct payment from the
 * method extras; or the plain order fragment. Outcomes arrive through the PayListener callbacks
 * and through onActivityResult, which forwards to the router's launcher, and each callback shows
 * StatusFragment and sets the activity result. orderId is the key shared by router lookups, pay
 * handlers, fragments and saved state, and onDestroy releases the launcher and empties ListCache.
 */
package payment.ui;

import adv.ListAppender;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import game.events.BaseGameDispatcher;
import app.events.EventReporter;
import app.identity.Logger;
import app.info.PayLauncher;
import app.info.PayListener;
import app.info.PayOptionsHolder;
import app.info.PayRouter;
import app.info.PaySdk;
import app.pay4.OrderFragment;
import app.pay4.StatusFragment;
import app.paysdk.flow.PayHandler2;
import app.ui4.BaseActivity;
import app.util3.AppUtils;

import com.android.billingclient.api.BillingResult;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.QuickConfig;
import app.prefs2.JsonUtil;
import app.pay7.ListCache;
import com.base.paysdk.pay.util.PayRequests;
import com.base.paysdk.pay.util.PayTracker;
import com.base.paysdk.pay.util.PaymentDispatcher;
import com.normetra.app.live.R;

import pay.PayConfigResponse;
import pay.flow2.PayHelper;

import app.pay.ui.wait.PayWaitActivity;
import app.pay.netbanking.NetBankingActivity;

import V2.ErrorDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class PaymentActivity extends BaseActivity
  implements PayListener
{
  /**
   * Tag for this activity's own log lines; the main-thread errors in finish and onCreate go to
   * PayRequests.errorChannel instead.
   */
  public final Logger.LogTag logger = new Logger.LogTag(AppUtils.unscramble("PtctataeyANivyvii"));
  
  /**
   * Set from the intent extra in onCreate and null when that extra is missing, so
   * showOrderFragment and the event reporting check it before use.
   */
  public PayOrder order;
  /**
   * Only assigned when the order carries a non-empty id, so a non-null quickConfig in onCreate
   * also implies a usable order.
   */
  public QuickConfig quickConfig;
  /**
   * Key for PayRouter lookups and the pay handlers; it is saved and restored across recreation and
   * returned by getResultMessage.
   */
  public String orderId;
  public String paymentId;
  public String payMethod;
  /**
   * Created on first use by showOrderFragment and reused after that; finish checks whether it is
   * visible.
   */
  public OrderFragment processingFragment;
  /**
   * Created on first use by showResult and reused, so later results only change its status and
   * rebind.
   */
  public StatusFragment statusFragment;
  
  /**
   * Returns true at the first channel whose type matches and whose enable flag is 1; a null
   * response or null list gives false. Example: channels {type 4, enable 0} and {type 4, enable 1}
   * with type 4 return true at the second entry.
   */
  public static boolean isOptionEnabled(PayConfigResponse configResponse, int type)
  {
    if ((configResponse != null) && (configResponse.getConfigList() != null))
    {
      Iterator iterator = configResponse.getConfigList().iterator();
      while (iterator.hasNext())
      {
        PayChannel channel = (PayChannel)iterator.next();
        if ((channel.type == type) && (channel.enable == 1)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * The same requestCode is passed as an extra and to startActivityForResult, so onCreate can
   * register it with PayRouter. With a null config the extra is left out, getParcelableExtra
   * yields null and onCreate skips the quick-pay path.
   */
  public static void launch(Activity activity, PayOrder payOrder, QuickConfig config, int requestCode)
  {
    Intent intent = new Intent(activity, PaymentActivity.class);
    intent.putExtra(AppUtils.unscramble("pdOyrrae"), payOrder);
    intent.putExtra(AppUtils.unscramble("rsetqdoeeCu"), requestCode);
    if (config != null) {
      intent.putExtra(AppUtils.unscramble("q_ikgocicfun"), config);
    }
    activity.startActivityForResult(intent, requestCode);
  }
  
  @Override
  public final void finish()
  {
    // super.finish runs first, and the event below is still reported afterwards.
    super.finish();
    Fragment fragment = processingFragment;
    // The event is reported only while the order fragment is on screen; finishing from a result or
    // loading state reports nothing.
    if ((fragment != null) && (fragment.isVisible()))
    {
      PayOrder currentOrder = order;
      Logger.LogTag requestTag = PayRequests.errorChannel;
      if (currentOrder != null)
      {
        // Off the main thread the event is dropped and only an error is logged.
        if (!PayRequests.isMainThread())
        {
          Logger.error(PayRequests.errorChannel, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "));
        }
        else
        {
          Logger.LogTag eventTag = EventReporter.logger;
          EventReporter.InstanceHolder.instance.submit(this, AppUtils.unscramble("pa_aictken_vayb"), currentOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), currentOrder.getMid(), AppUtils.unscramble("me__drrdoi"), currentOrder.getOrderId(), AppUtils.unscramble("udi"), currentOrder.getUid(), AppUtils.unscramble("phlayenacn_"), AppUtils.unscramble("crhsfeae"), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
        }
      }
    }
  }
  
  @Override
  public final int getLayoutResId()
  {
    return R.layout.m9l;
  }
  
  @Override
  public final String getResultMessage()
  {
    return orderId;
  }
  
  /**
   * Used whenever the preferred quick channel cannot be used directly. It either pays with the
   * first recommended UPI app that is installed, or tracks the reason and shows the order
   * fragment.
   */
  public final void handleFallback(PayConfigResponse configResponse)
  {
    // The recommendation list must hold at least one entry; otherwise the reason is tracked at the
    // end and the order fragment is shown.
    if ((quickConfig.getRecommendUpiList() != null) && (quickConfig.getRecommendUpiList().size() >= 1))
    {
      Application application = PaySdk.getApplication();
      PayOrder currentOrder = order;
      String recommendList = quickConfig.getRecommendUpiList().toString();
      int mode = PayTracker.DEFAULT_MODE;
      // The event needs both the application and the order; params holds 22 entries, read as 11
      // key/value pairs, with the recommendation list as one value.
      if ((application != null) && (currentOrder != null))
      {
        Logger.LogTag eventTag = EventReporter.logger;
        EventReporter reporter = EventReporter.InstanceHolder.instance;
        String eventName = AppUtils.unscramble("q_todutenirmi__seapmcukrc");
        String uid = currentOrder.getUid();
        Object[] params = new Object[22];
        params[0] = AppUtils.unscramble("gpi_dyemama_");
        params[1] = currentOrder.getMid();
        params[2] = AppUtils.unscramble("me__drrdoi");
        params[3] = currentOrder.getOrderId();
        params[4] = AppUtils.unscramble("udi");
        params[5] = currentOrder.getUid();
        params[6] = AppUtils.unscramble("atmuno");
        params[7] = currentOrder.getPayAmount();
        params[8] = AppUtils.unscramble("unit");
        params[9] = currentOrder.getUnit();
        params[10] = AppUtils.unscramble("phneo");
        params[11] = currentOrder.getPhoneNumber();
        params[12] = AppUtils.unscramble("carblkllcua_");
        params[13] = currentOrder.getCallbackUrl();
        params[14] = AppUtils.unscramble("ceh_nnldai");
        params[15] = currentOrder.getChannelId();
        params[16] = AppUtils.unscramble("o_rarenedm");
        params[17] = currentOrder.getOrderName();
        params[18] = AppUtils.unscramble("rteuls");
        params[19] = recommendList;
        params[20] = AppUtils.unscramble("pdmkynaas__");
        params[21] = AppUtils.unscramble("pdsky_a");
        reporter.submit(application, eventName, uid, params);
      }
      Logger.debug(logger, AppUtils.unscramble("s m acdrmiotnereptu"));
      // When no type-4 channel is enabled in the cached config, the installed-app check is skipped
      // and the order fragment is shown.
      if (!isOptionEnabled(configResponse, 4))
      {
        PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("umo lcec sisp"));
        hideLoading();
        showOrderFragment();
        return;
      }
      String selectedUpi = AppUtils.unscramble("");
      PayOrder upiOrder = order;
      // With no order, a null pay type is passed to resolveAssets.
      String[] installedApps = app.util.AppUtils.resolveAssets(this, (upiOrder != null) ? upiOrder.resolvePayType(PayMethod.UPI, null) : null);
      // Picks the first recommended app, in recommendation order, that is in installedApps, and
      // stops at the first match. Example: recommended [A, B] with installed [B, A] selects A.
      for (String recommendedUpi : quickConfig.getRecommendUpiList())
      {
        if (!TextUtils.isEmpty(selectedUpi)) {
          break;
        }
        if (Arrays.asList(installedApps).contains(recommendedUpi)) {
          selectedUpi = recommendedUpi;
        }
      }
      if (!TextUtils.isEmpty(selectedUpi))
      {
        Logger.debug(logger, AppUtils.unscramble("rmunl to saacpasei :dnmt lnrteid ") + selectedUpi);
        // Loading stays visible here; the UPI handler's callbacks take over from this point.
        payWithUpi(selectedUpi);
        return;
      }
      Logger.debug(logger, AppUtils.unscramble("q faa vgc nntakilaeadn.acpliphy u ei u"));
      // Arrays.toString adds the resolved app list to the tracked reason, so the apps that were
      // checked are recorded.
      PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("normunfen  c o puetdd inmio") + Arrays.toString(installedApps));
      hideLoading();
      showOrderFragment();
      return;
    }
    PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("ncnio rdepemu mo"));
    hideLoading();
    showOrderFragment();
  }
  
  /**
   * The builder's orderId field gets the chosen UPI app id, while the activity's orderId is passed
   * to start together with this activity as the listener.
   */
  public final void payWithUpi(String upiId)
  {
    PayTracker.trackPayment(PaySdk.getApplication(), order, AppUtils.unscramble("uip"), upiId);
    Logger.debug(logger, StringFieldHelper.StringFieldAppender.appendString("s k:t ti cripauuq", new StringBuilder(), upiId));
    PayHandler2.UpiPayHandler.Builder upiBuilder = new PayHandler2.UpiPayHandler.Builder();
    upiBuilder.orderId = upiId;
    upiBuilder.request = PayRequests.PayChannel.ChannelKind.DEFAULT;
    // The dispatcher shows loading again when its onStop fires, and its onPause does nothing.
    upiBuilder.build().start(orderId, new BaseGameDispatcher(0)
    {
      @Override
      public final void onStop()
      {
        PaymentActivity.this.showLoading();
      }
      
      @Override
      public final void onPause() {}
    }, this);
  }
  
  /**
   * Pays with the quick channel detail as the account id. In onCreate this is reached only from
   * the index-1 branch, whose channel key differs from the index-2 key tested below, so the method
   * resolves to NET_BANKING there.
   */
  public final void payWithWallet()
  {
    PayTracker.trackPayment(PaySdk.getApplication(), order, quickConfig.getQuickPayChannel(), quickConfig.getQuickPayChannelDetail());
    Logger.debug(logger, AppUtils.unscramble("s krct iu:aqt") + quickConfig.getQuickPayChannelDetail());
    PayHandler2.GenericPayHandler.Builder genericBuilder = new PayHandler2.GenericPayHandler.Builder();
    genericBuilder.accountId = quickConfig.getQuickPayChannelDetail();
    genericBuilder.request = PayRequests.PayChannel.ChannelKind.DEFAULT;
    PayMethod method;
    if (quickConfig.getQuickPayChannel().equals(AppUtils.unscramble("wteslla"))) {
      method = PayMethod.WALLETS;
    } else {
      method = PayMethod.NET_BANKING;
    }
    genericBuilder.payMethod = method;
    // Same callback shape as payWithUpi: onStop shows loading and onPause does nothing.
    genericBuilder.build().start(orderId, new BaseGameDispatcher(0)
    {
      @Override
      public final void onStop()
      {
        PaymentActivity.this.showLoading();
      }
      
      @Override
      public final void onPause() {}
    }, this);
  }
  
  /**
   * The title is set even when there is no order; the fragment is created and shown only when an
   * order exists, and it is built once with that order's id.
   */
  public final void showOrderFragment()
  {
    TextView title = titleView;
    if (title != null) {
      title.setText(R.string.tqu);
    }
    PayOrder currentOrder = order;
    if (currentOrder != null)
    {
      if (processingFragment == null)
      {
        OrderFragment fragment = new OrderFragment();
        fragment.orderId = currentOrder.getOrderId();
        processingFragment = fragment;
      }
      showFragment(processingFragment);
    }
  }
  
  /**
   * Hides loading first, then builds the status fragment on first use.
   */
  public final void showResult(StatusFragment.Status status)
  {
    hideLoading();
    if (statusFragment == null)
    {
      String currentOrderId = orderId;
      StatusFragment fragment = new StatusFragment();
      fragment.orderId = currentOrderId;
      statusFragment = fragment;
    }
    PayRouter.Session session = PayRouter.INSTANCE.getSession(orderId);
    // The title takes the payment method code from the router session for orderId, or
    // PayMethod.NULL's code when no session exists.
    String titleText = getString(R.string.tk0, ((session != null) ? session.method : PayMethod.NULL).code);
    TextView title = titleView;
    if (title != null) {
      title.setText(titleText);
    }
    StatusFragment fragment = statusFragment;
    // The status is set before the rebind and showFragment, so both of them see the new value.
    fragment.status = status;
    fragment.bindView(fragment.getView());
    showFragment(statusFragment);
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Logger.debug(logger, AppUtils.unscramble("oi ltrnttycusAiev"));
    // For request codes 10001 to 10004, a result code of 0 (Activity.RESULT_CANCELED) returns
    // before any loading is shown.
    if (((requestCode == 10001) || (requestCode == 10002) || (requestCode == 10003) || (requestCode == 10004)) && (resultCode == 0)) {
      return;
    }
    showLoading();
    // Codes 10001 to 10006 go to the launcher registered for orderId; when there is no launcher,
    // loading is hidden again. Example: 10005 with result 0 skips the early return, shows loading
    // and is forwarded.
    if ((requestCode == 10001) || (requestCode == 10002) || (requestCode == 10003) || (requestCode == 10004) || (requestCode == 10005) || (requestCode == 10006))
    {
      PayLauncher launcher = PayRouter.getLauncher(orderId);
      if (launcher != null) {
        launcher.onActivityResult(requestCode, resultCode, data);
      } else {
        hideLoading();
      }
    }
  }
  
  @Override
  public final void onBackPressed()
  {
    super.onBackPressed();
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    resultSet = true;
    Intent intent = getIntent();
    Logger.LogTag tag = logger;
    if (intent != null)
    {
      // A missing order or empty order id logs an error and calls finish(); the fields set in the
      // branch below then stay null.
      PayOrder extraOrder = (PayOrder)intent.getParcelableExtra(AppUtils.unscramble("pdOyrrae"));
      order = extraOrder;
      if ((extraOrder != null) && (!TextUtils.isEmpty(extraOrder.getOrderId())))
      {
        orderId = order.getOrderId();
        // Defaults to -1 when the extra is absent; the value is stored with the launcher in
        // PayRouter.
        int requestCode = intent.getIntExtra(AppUtils.unscramble("rsetqdoeeCu"), -1);
        quickConfig = (QuickConfig)intent.getParcelableExtra(AppUtils.unscramble("q_ikgocicfun"));
        payMethod = intent.getStringExtra(AppUtils.unscramble("a_ninnlaheacg"));
        paymentId = intent.getStringExtra(AppUtils.unscramble("a_gonicead"));
        PayOrder registeredOrder = order;
        // With this activity as the listener, the launcher's PayListener callbacks come back here.
        // Registering under orderId lets onActivityResult and onDestroy find the launcher again
        // through PayRouter.getLauncher.
        PayOptionsHolder options = new PayOptionsHolder();
        options.listener = this;
        PayLauncher launcher = new PayLauncher(this, options);
        launcher.setOrder(registeredOrder);
        PayRouter.INSTANCE.register(orderId, launcher, registeredOrder, requestCode);
      }
      else
      {
        Logger.error(tag, AppUtils.unscramble("Pdnd nuy rct!renleroOo aar  alddnI"));
        finish();
      }
    }
    PayOrder createdOrder = order;
    Logger.LogTag requestTag = PayRequests.errorChannel;
    if (createdOrder != null)
    {
      // Same main-thread rule as in finish: off the main thread only an error is logged.
      if (!PayRequests.isMainThread())
      {
        Logger.error(PayRequests.errorChannel, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "));
      }
      else
      {
        Logger.LogTag eventTag = EventReporter.logger;
        EventReporter.InstanceHolder.instance.submit(this, AppUtils.unscramble("pa_cnlavhe_nuyiat"), createdOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), createdOrder.getMid(), AppUtils.unscramble("me__drrdoi"), createdOrder.getOrderId(), AppUtils.unscramble("udi"), createdOrder.getUid(), AppUtils.unscramble("phlayenacn_"), AppUtils.unscramble("crhsfeae"), AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
      }
    }
    QuickConfig config = quickConfig;
    // The quick path runs only when a config was passed and its enable flag is exactly 1.
    if ((config != null) && (config.getEnable() == 1))
    {
      Logger.debug(tag, AppUtils.unscramble("sogaonihLdw"));
      showLoading();
      Application application = PaySdk.getApplication();
      PayOrder quickOrder = order;
      // The whole quick config is serialized to JSON and reported as one event value.
      String configJson = JsonUtil.toJson(quickConfig);
      int mode = PayTracker.DEFAULT_MODE;
      if ((application != null) && (quickOrder != null))
      {
        Logger.LogTag quickEventTag = EventReporter.logger;
        EventReporter.InstanceHolder.instance.submit(application, AppUtils.unscramble("q_tsirauktc"), quickOrder.getUid(), AppUtils.unscramble("gpi_dyemama_"), quickOrder.getMid(), AppUtils.unscramble("me__drrdoi"), quickOrder.getOrderId(), AppUtils.unscramble("udi"), quickOrder.getUid(), AppUtils.unscramble("atmuno"), quickOrder.getPayAmount(), AppUtils.unscramble("unit"), quickOrder.getUnit(), AppUtils.unscramble("phneo"), quickOrder.getPhoneNumber(), AppUtils.unscramble("carblkllcua_"), quickOrder.getCallbackUrl(), AppUtils.unscramble("ceh_nnldai"), quickOrder.getChannelId(), AppUtils.unscramble("o_rarenedm"), quickOrder.getOrderName(), AppUtils.unscramble("rteuls"), configJson, AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
      }
      Logger.debug(tag, AppUtils.unscramble("s kqacittur"));
      PayConfigResponse configResponse;
      try
      {
        // A failed cache read is treated as no config. isOptionEnabled and the wallet loop then
        // find no enabled channel, which leads to fallback.
        configResponse = PayHelper.readCachedResult(order.getMid(), order.getCountry(), order.getChannelId());
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        configResponse = null;
      }
      // With no channel detail there is nothing to pay with directly, so the choice goes to
      // handleFallback.
      if (TextUtils.isEmpty(quickConfig.getQuickPayChannelDetail()))
      {
        Logger.debug(tag, AppUtils.unscramble("phlamyntpcdeaiae   elynt"));
        handleFallback(configResponse);
      }
      else
      {
        // 0 = UPI, 1 = net banking, 2 = wallets, -1 = anything else
        String quickChannel = quickConfig.getQuickPayChannel();
        int channelIndex = -1;
        // The case constants are String.hashCode values; equals confirms each match, and an
        // unmatched channel keeps -1 and goes to handleFallback.
        switch (quickChannel.hashCode())
        {
        default: 
          break;
        case 1118841754: 
          if (quickChannel.equals(AppUtils.unscramble("wteslla"))) {
            channelIndex = 2;
          }
          break;
        case 45710212: 
          if (quickChannel.equals(AppUtils.unscramble("nagntniebk_"))) {
            channelIndex = 1;
          }
          break;
        case 116014: 
          if (quickChannel.equals(AppUtils.unscramble("uip"))) {
            channelIndex = 0;
          }
          break;
        }
        if (channelIndex != 0)
        {
          if (channelIndex != 1)
          {
            if (channelIndex != 2)
            {
              handleFallback(configResponse);
            }
            else
            {
              boolean walletEnabled = false;
              // A wallet counts as enabled only if some config channel has a non-empty code equal
              // to the channel detail and an enable flag of 1.
              if ((configResponse != null) && (configResponse.getConfigList() != null))
              {
                Iterator iterator = configResponse.getConfigList().iterator();
                while (iterator.hasNext())
                {
                  PayChannel channel = (PayChannel)iterator.next();
                  if ((!TextUtils.isEmpty(channel.code)) && (channel.code.equals(quickConfig.getQuickPayChannelDetail())) && (channel.enable == 1))
                  {
                    walletEnabled = true;
                    break;
                  }
                }
              }
              if (walletEnabled)
              {
                // Detail 1009 is dispatched through PaymentDispatcher, and its callback keeps
                // configResponse for later use; every other enabled wallet ends in fallback below.
                if (quickConfig.getQuickPayChannelDetail().equals(AppUtils.unscramble("1009")))
                {
                  PayOrder walletOrder = order;
                  PayMethod walletMethod = PayMethod.WALLETS;
                  PaymentDispatcher.dispatch(this, walletOrder.resolvePayType(walletMethod, AppUtils.unscramble("1009")), walletMethod, AppUtils.unscramble("1009"), new StringFieldHelper.DispatchCallback(this, configResponse));
                  return;
                }
                PayOrder walletOrder = order;
                PayMethod walletMethod = PayMethod.WALLETS;
                String payType = walletOrder.resolvePayType(walletMethod, quickConfig.getQuickPayChannelDetail());
                // Handlers for the resolved pay type are released before the pay type and detail
                // are tracked and the fallback runs.
                PayHelper.releaseHandlers(payType, walletMethod, quickConfig.getQuickPayChannelDetail());
                Application walletApplication = PaySdk.getApplication();
                PayOrder trackedOrder = order;
                StringBuilder builder = new StringBuilder();
                ListAppender.append("ppTyy ae", builder, payType, " srto  pptoun");
                PayTracker.trackFallback(walletApplication, trackedOrder, builder.append(quickConfig.getQuickPayChannelDetail()).toString());
                handleFallback(configResponse);
                return;
              }
              // A disabled or unlisted wallet detail is tracked and then handed to the fallback.
              PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("wtsse acemloll cs"));
              handleFallback(configResponse);
            }
          }
          else if (isOptionEnabled(configResponse, 8))
          {
            // Reached for index 1 when a type-8 channel is enabled in the cached config.
            payWithWallet();
          }
          else
          {
            // For index 1 with no enabled type-8 channel, the reason is tracked and the fallback
            // runs.
            PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("nssmecc  obl"));
            handleFallback(configResponse);
          }
        }
        else if (!isOptionEnabled(configResponse, 4))
        {
          // For index 0 with no enabled type-4 channel, the order fragment is shown directly and
          // handleFallback's recommendation list is never tried.
          PayTracker.trackFallback(PaySdk.getApplication(), order, AppUtils.unscramble("umo lcec sisp"));
          hideLoading();
          showOrderFragment();
        }
        else
        {
          Logger.debug(tag, AppUtils.unscramble("uup  qykcaiip"));
          String channelDetail = quickConfig.getQuickPayChannelDetail();
          // Installed apps are resolved for this detail's UPI pay type, and the detail is paid
          // with directly only if it is among them.
          String[] installedApps = app.util.AppUtils.resolveAssets(this, order.resolvePayType(PayMethod.UPI, channelDetail));
          if (Arrays.asList(installedApps).contains(channelDetail))
          {
            payWithUpi(channelDetail);
            return;
          }
          Logger.debug(tag, AppUtils.unscramble("uou ondf nitp"));
          PayTracker.trackFallback(PaySdk.getApplication(), order, StringFieldHelper.StringFieldAppender.appendStrings("upi ", new StringBuilder(), channelDetail, " f.oodnn ut"));
          // When the channel app is not installed, the UPI branch ends in handleFallback.
          handleFallback(configResponse);
        }
      }
    }
    else if ((!TextUtils.isEmpty(payMethod)) && (!TextUtils.isEmpty(paymentId)))
    {
      // 0 = UPI, 1 = wallets, 2 = card, 3 = net banking, -1 = anything else
      String method = payMethod;
      // The method extra is matched the same way as the quick channel, by hashCode and then
      // equals.
      int methodIndex = -1;
      switch (method.hashCode())
      {
      default: 
        break;
      case 3046160: 
        if (method.equals(AppUtils.unscramble("card"))) {
          methodIndex = 2;
        }
        break;
      case 1118841754: 
        if (method.equals(AppUtils.unscramble("wteslla"))) {
          methodIndex = 1;
        }
        break;
      case 116014: 
        if (method.equals(AppUtils.unscramble("uip"))) {
          methodIndex = 0;
        }
        break;
      case 45710212: 
        if (method.equals(AppUtils.unscramble("nagntniebk_"))) {
          methodIndex = 3;
        }
        break;
      }
      // Both the wallet handler and the UPI handler below use this same channel kind.
      PayRequests.PayChannel.ChannelKind channelKind = PayRequests.PayChannel.ChannelKind.DEFAULT;
      if (methodIndex != 0)
      {
        if (methodIndex != 1)
        {
          if (methodIndex != 2)
          {
            if (methodIndex != 3)
            {
              // An unrecognised method falls back to the order fragment.
              showOrderFragment();
            }
            else
            {
              // The order fragment is placed first, so it is underneath when the started activity
              // returns.
              showOrderFragment();
              NetBankingActivity.start(this, orderId);
            }
          }
          else
          {
            // Same order as the index-3 case, but PayWaitActivity is started with orderId.
            showOrderFragment();
            PayWaitActivity.start(this, orderId);
          }
        }
        else
        {
          // Loading is shown before the wallet handler starts, and paymentId is used as the
          // account id.
          showLoading();
          PayHandler2.GenericPayHandler.Builder genericBuilder = new PayHandler2.GenericPayHandler.Builder();
          genericBuilder.accountId = paymentId;
          genericBuilder.request = channelKind;
          genericBuilder.payMethod = PayMethod.WALLETS;
          genericBuilder.build().start(orderId, new StringFieldHelper.WalletCallback(this), this);
        }
      }
      else
      {
        // For UPI, paymentId goes into the builder's orderId field, while the activity's orderId
        // is passed to start.
        showLoading();
        PayHandler2.UpiPayHandler.Builder upiBuilder = new PayHandler2.UpiPayHandler.Builder();
        upiBuilder.orderId = paymentId;
        upiBuilder.request = channelKind;
        upiBuilder.build().start(orderId, new StringFieldHelper.UpiCallback(this), this);
      }
    }
    else
    {
      // With no enabled quick config and no complete method/payment-id pair, only the order
      // fragment is shown.
      showOrderFragment();
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // The launcher is released only when an order id was set, because the router lookup is keyed
    // by that id.
    if (!TextUtils.isEmpty(orderId))
    {
      PayLauncher launcher = PayRouter.getLauncher(orderId);
      if (launcher != null) {
        launcher.release();
      }
    }
    ArrayList cachedEntries = ListCache.waltsCache;
    // All four ListCache collections are cleared while holding the ListCache class monitor, so
    // code that locks the same monitor never sees them half cleared.
    synchronized (ListCache.class)
    {
      ListCache.waltsCache.clear();
      ListCache.pendingWalts.clear();
      ListCache.allListsByKey.clear();
      ListCache.popularListsByKey.clear();
    }
  }
  
  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);
    // Runs after onCreate has reread the intent, so the saved id replaces the one taken from the
    // order.
    orderId = savedInstanceState.getString(AppUtils.unscramble("oIrdder"));
  }
  
  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Only orderId is saved; the order and configs are read again from the intent when the
    // activity is recreated.
    outState.putString(AppUtils.unscramble("oIrdder"), orderId);
  }
  
  @Override
  public final void onBillingResult(BillingResult result, String message)
  {
    StringBuilder builder = new StringBuilder();
    ListAppender.append("PaoE:tnry otySrsa uarP", builder, message, ", ");
    // The log line joins the message, the billing debug message and this activity's toString,
    // separated by commas.
    String logMessage = builder.append(result.getDebugMessage()).append(AppUtils.unscramble(", ")).append(this).toString();
    Logger.error(logger, logMessage);
    showResult(StatusFragment.Status.FAILED_ERROR1);
    setResultWithBillingError(result, message);
    // A dialog is shown only when the response code is 8. Every failure still shows FAILED_ERROR1 and sets the
    // result first.
    if (result.getResponseCode() == 8) {
      showLoadingDialog(result.getDebugMessage());
    }
  }
  
  @Override
  public final void onCancel(String message)
  {
    Logger.info(logger, AppUtils.unscramble("Paoksn tBeaasPCyne:acud lsretcS") + message + AppUtils.unscramble(", ") + this);
    // Shows the PENDING status and passes the message to setResultWithMessage.
    showResult(StatusFragment.Status.PENDING);
    setResultWithMessage(message);
  }
  
  @Override
  public final void onError(String data)
  {
    Logger.info(logger, AppUtils.unscramble("PaoSsysystPetuaaScn c u:") + data + AppUtils.unscramble(", ") + this);
    // Shows the SUCCESSFUL status and stores data through setResultWithData.
    showResult(StatusFragment.Status.SUCCESSFUL);
    setResultWithData(data);
  }
  
  @Override
  public final void onSuccess(String errorCode, String errorMessage)
  {
    StringBuilder builder = new StringBuilder();
    ErrorDispatcher.append("Paoniaurdy e nntns:PagtTS", builder, errorCode, ", ", errorMessage);
    String logMessage = builder.append(AppUtils.unscramble(", ")).append(this).toString();
    Logger.info(logger, logMessage);
    // Shows the FAILED_ERROR2 status and passes both the code and the message to
    // setResultWithError.
    showResult(StatusFragment.Status.FAILED_ERROR2);
    setResultWithError(errorCode, errorMessage);
  }
}
