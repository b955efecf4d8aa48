/*
 * Connects layout resource ids to the binding classes that wrap their views, for the Android data
 * binding framework. A static SparseIntArray turns each of eleven layout ids into a local constant
 * from 1 to 11. getDataBinder switches on that constant and checks the root view's tag against an
 * expected string. It then builds the matching binding, clears the bound views' tags, stores the
 * binding on the root under R.id.kh2 and invalidates it. collectDependencies supplies the mappers
 * of other modules, and the View[] overload returns null or throws.
 */
package com.normetra.app.live.live;

import engine.CurrencyType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util3.AppUtils;

import binding.EffectSeatBadgeBinding;
import binding.EffectSeatInfoBinding;
import binding.EffectSeatStatusBinding;
import app.live.binding.QuataTixEffectBinding;
import app.live.binding.QuataTixItemBindingImpl;
import app.live.binding.QuataTixMuteBinding;
import app.live.binding.QuataTixSeatBinding;
import app.live.binding.MicAnimationBindingImpl;
import app.live.binding.MicAvatarBindingImpl;
import app.live.binding.MicEffectBindingImpl;
import app.live.binding.MicEffectStateBindingImpl;
import app.live.binding.MicLabelBindingImpl;
import app.live.binding.MicNameBindingImpl;
import app.live.binding.MicTitleBindingImpl;
import binding.MuteInfoBinding;
import binding.MuteStatusBinding;
import binding.SeatBadgeBinding;
import binding.SeatInfoBinding;
import binding.SeatStatusBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: the only shared data is the static lookup table, which is filled once
 * when the class loads and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_MICEFFECTBINDING = 1;

  private static final int LAYOUT_MICANIMATIONBINDING = 2;

  private static final int LAYOUT_MICAVATARBINDING = 3;

  private static final int LAYOUT_MICLABELBINDING = 4;

  private static final int LAYOUT_MICEFFECTSTATEBINDING = 5;

  private static final int LAYOUT_MICNAMEBINDING = 6;

  private static final int LAYOUT_MICTITLEBINDING = 7;

  private static final int LAYOUT_LIVEMICITEMBINDING = 8;

  private static final int LAYOUT_LIVEMICMUTEBINDING = 9;

  private static final int LAYOUT_LIVEMICSEATBINDING = 10;

  private static final int LAYOUT_LIVEMICEFFECTBINDING = 11;

  /**
   * Keys are layout resource ids and values are the constants above; the initial capacity of 11
   * matches the eleven puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout takes three coordinated edits: a new constant, a put here, and a case in the
    // switch of getDataBinder. A put with an id already present would overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oe2, LAYOUT_MICEFFECTBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oe3, LAYOUT_MICANIMATIONBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ob1, LAYOUT_MICAVATARBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc2, LAYOUT_MICLABELBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc3, LAYOUT_MICEFFECTSTATEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc7, LAYOUT_MICNAMEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc6, LAYOUT_MICTITLEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oc4, LAYOUT_LIVEMICITEMBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o10, LAYOUT_LIVEMICMUTEBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m21, LAYOUT_LIVEMICSEATBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m32, LAYOUT_LIVEMICEFFECTBINDING);
  }

  /**
   * Builds the binding for a single root view, returns null for layouts this mapper does not know,
   * and throws when the view's tag does not match the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an id that was never put gives 0, the check below fails, and the method falls
    // through to return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root identifies which layout produced the view; without it, the
      // layout cannot be checked, so a null tag is treated as an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
      }
      // The root tag of the inflated view must match the expected layout tag
      switch(localizedLayoutId) {
        // A single-view layout: element 0 of the array from ViewDataBinding.fl is the one bound
        // view, cast to AnimEffectView. A tag that does not equal the expected string raises
        // IllegalArgumentException, with the tag passed into the message.
        case  LAYOUT_MICEFFECTBINDING: {
          if(AppUtils.unscramble("ltridemct6_uacia_16ocu_i80xlge1ee_8/_sanateym_74tm_t").equals(tag)) {
            MicEffectBindingImpl binding = new MicEffectBindingImpl(bindingComponent, view,
                (AnimEffectView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            // -1L sets all 64 bits of the dirty mask, so no bound expression is treated as up to
            // date before the first evaluation.
            binding.mDirtyFlags = -1L;
            // Only the child's tag is cleared; the root keeps its tag, and the binding is attached
            // under the separate key R.id.kh2.
            binding.effectView.setTag(null);
            view.setTag(R.id.kh2, binding);
            // The binding is stored on the root before invalidateAll, so anything it triggers can
            // already find the binding through that key.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridemct6 ndcd oacia_16i.ihfcu_i8ileeenms4vett_m1i:xta ete7v_e  _ gR_ asge8l", new StringBuilder(), tag));
        }
        // Same steps as the case above, except that the single bound view is a
        // LottieAnimationView.
        case  LAYOUT_MICANIMATIONBINDING: {
          if(AppUtils.unscramble("ltridemct5_uacia_84ocu_i60xlge8ee_7/_sanateym_58tm_t").equals(tag)) {
            MicAnimationBindingImpl binding = new MicAnimationBindingImpl(bindingComponent, view,
                (LottieAnimationView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.animationView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridemct5 ndcd oacia_84i.ihfcu_i6ileeenms8vett_m8i:xta ete5v_e  _ gR_ asge7l", new StringBuilder(), tag));
        }
        // Single bound view cast to AvatarImageView; its tag is cleared the same way.
        case  LAYOUT_MICAVATARBINDING: {
          if(AppUtils.unscramble("ltridect16yx_e_e21ucum_1otis5/ci7e_1at4n1l0a__amt").equals(tag)) {
            MicAvatarBindingImpl binding = new MicAvatarBindingImpl(bindingComponent, view,
                (AvatarImageView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.avatarView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridect16 lRvh x_e_e21n.ieocum_1i dga__7se els4i:tt1a navti emdtice51c if", new StringBuilder(), tag));
        }
        // Single bound view is a TextView; the expected tag string differs from the other
        // single-view cases, so each layout is checked separately.
        case  LAYOUT_MICLABELBINDING: {
          if(AppUtils.unscramble("ltridect91otn_ma40e_i_0_xl_4act_ycs1u9aet6im3/eu").equals(tag)) {
            MicLabelBindingImpl binding = new MicLabelBindingImpl(bindingComponent, view,
                (TextView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.labelView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridect91iieeeftn_ma4iaRdte_i_0 leh cm_1dv t_9nioue :ais l3cevx6c 4s.gt ", new StringBuilder(), tag));
        }
        // Uses an AnimEffectView like the first case, but a different layout and tag, and the
        // field is stateView.
        case  LAYOUT_MICEFFECTSTATEBINDING: {
          if(AppUtils.unscramble("ltridect70otn_ma60e_i_4_xl_4act_ycs5u0aet3im6/eu").equals(tag)) {
            MicEffectStateBindingImpl binding = new MicEffectStateBindingImpl(bindingComponent, view,
                (AnimEffectView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.stateView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridect70iieeeftn_ma6iaRdte_i_4 leh cm_5dv t_0nioue :ais l6cevx3c 4s.gt ", new StringBuilder(), tag));
        }
        // A TextView bound as nameView.
        case  LAYOUT_MICNAMEBINDING: {
          if(AppUtils.unscramble("ltridectl47aetumsm49oal_a_9u_ie1_t__5/es2n_0t6c2icxmlya").equals(tag)) {
            MicNameBindingImpl binding = new MicNameBindingImpl(bindingComponent, view,
                (TextView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.nameView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridectl47sa i getumsm49idehfal_a_9nRd c__l2lvt_ts2i:xiaic m6.oi ee t1 5ceen_ve", new StringBuilder(), tag));
        }
        // A TextView bound as titleView; the steps match the name case.
        case  LAYOUT_MICTITLEBINDING: {
          if(AppUtils.unscramble("ltridectl60aetumsm85oal_a_0u_ie1_t__4/es2n_0t0c4icxmlya").equals(tag)) {
            MicTitleBindingImpl binding = new MicTitleBindingImpl(bindingComponent, view,
                (TextView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.titleView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridectl60sa i getumsm85idehfal_a_0nRd c__l2lvt_ts4i:xiaic m0.oi ee t1 4ceen_ve", new StringBuilder(), tag));
        }
        // The binding class here is QuataTixItemBindingImpl, with a single AvatarImageView.
        case  LAYOUT_LIVEMICITEMBINDING: {
          if(AppUtils.unscramble("ltridectl58yx_e_ea1_/t_is70tlmm1uc__ans1am3ulc9teoi_7a").equals(tag)) {
            QuataTixItemBindingImpl binding = new QuataTixItemBindingImpl(bindingComponent, view,
                (AvatarImageView) ViewDataBinding.fl(bindingComponent, view, 1, null)[0]);
            binding.mDirtyFlags = -1L;
            binding.avatarView.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarridectl58 lRvh x_e_ea1 v e  t_is7iieeecm_1ie tus9nifla3.gilatt1dn7om:_ccda_sm", new StringBuilder(), tag));
        }
        // A layout with includes: six entries are requested along with
        // QuataTixMuteBinding.sIncludes.
        case  LAYOUT_LIVEMICMUTEBINDING: {
          if(AppUtils.unscramble("ltme__u_maogcaes/_yit0timea").equals(tag)) {
            // The array order does not follow the constructor's argument order: index 2 is the
            // TextView and index 3 the ImageView. Any change to the layout must keep these indexes
            // and casts in step.
            Object[] boundViews = ViewDataBinding.fl(bindingComponent, view, 6, QuataTixMuteBinding.sIncludes);
            QuataTixMuteBinding binding = new QuataTixMuteBinding(bindingComponent, view, (ConstraintLayout) boundViews[0],
                (AvatarImageView) boundViews[1], (ImageView) boundViews[3], (MuteInfoBinding) boundViews[4],
                (MuteStatusBinding) boundViews[5], (TextView) boundViews[2]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.avatarView.setTag(null);
            binding.iconView.setTag(null);
            // Each included binding is pointed at this parent through mContainingBinding; the null
            // check skips an include that is null.
            ViewDataBinding muteInfo = binding.muteInfo;
            if (muteInfo != null) {
              muteInfo.mContainingBinding = binding;
            }
            ViewDataBinding muteStatus = binding.muteStatus;
            if (muteStatus != null) {
              muteStatus.mContainingBinding = binding;
            }
            // Tags are cleared only on plain views; included bindings are linked rather than
            // cleared.
            binding.nameText.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarme_ ndcd o_mai.ihfgcsivtti R isae e g_eev lme:aiet", new StringBuilder(), tag));
        }
        case  LAYOUT_LIVEMICSEATBINDING: {
          // Eight entries are requested: index 0 is the root, 1 the Lottie view, 2 the icon, 3 and
          // 4 TextViews, and 5 to 7 the three included bindings.
          if(AppUtils.unscramble("ltm__u_eyea/costa0iitm").equals(tag)) {
            Object[] boundViews = ViewDataBinding.fl(bindingComponent, view, 8, QuataTixSeatBinding.sIncludes);
            QuataTixSeatBinding binding = new QuataTixSeatBinding(bindingComponent, view, (ConstraintLayout) boundViews[0],
                (SeatInfoBinding) boundViews[5], (ImageView) boundViews[2], (LottieAnimationView) boundViews[1],
                (SeatBadgeBinding) boundViews[7], (TextView) boundViews[4], (SeatStatusBinding) boundViews[6],
                (TextView) boundViews[3]);
            // As in every case, all dirty bits are set before the views are prepared and the
            // binding is attached.
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // Each included binding is read back from the binding's field, not from the array, and
            // linked to this parent if it is not null.
            ViewDataBinding seatInfo = (SeatInfoBinding) binding.seatInfo;
            if (seatInfo != null) {
              seatInfo.mContainingBinding = binding;
            }
            binding.iconView.setTag(null);
            binding.animationView.setTag(null);
            ViewDataBinding seatBadge = (SeatBadgeBinding) binding.seatBadge;
            if (seatBadge != null) {
              seatBadge.mContainingBinding = binding;
            }
            binding.nameText.setTag(null);
            ViewDataBinding seatStatus = (SeatStatusBinding) binding.seatStatus;
            if (seatStatus != null) {
              seatStatus.mContainingBinding = binding;
            }
            // This is the TextView from index 3 passed to the constructor; after it, the binding
            // is attached and invalidated as in the other cases.
            binding.countText.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarm_ ndcd o_e ie  eavR:fis hit.emaece ltviiigst", new StringBuilder(), tag));
        }
        case  LAYOUT_LIVEMICEFFECTBINDING: {
          // Like the seat layout with eight entries, but index 3 is an AnimEffectView and only
          // index 4 is a TextView. The included bindings are the effect variants at indexes 5 to
          // 7.
          if(AppUtils.unscramble("ltm__loesmatel/c__siaiuymt0a").equals(tag)) {
            Object[] boundViews = ViewDataBinding.fl(bindingComponent, view, 8, QuataTixEffectBinding.sIncludes);
            QuataTixEffectBinding binding = new QuataTixEffectBinding(bindingComponent, view, (ConstraintLayout) boundViews[0],
                (EffectSeatInfoBinding) boundViews[5], (ImageView) boundViews[2], (LottieAnimationView) boundViews[1],
                (AnimEffectView) boundViews[3], (EffectSeatBadgeBinding) boundViews[7],
                (EffectSeatStatusBinding) boundViews[6], (TextView) boundViews[4]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            ViewDataBinding seatInfo = (EffectSeatInfoBinding) binding.seatInfo;
            if (seatInfo != null) {
              seatInfo.mContainingBinding = binding;
            }
            binding.iconView.setTag(null);
            binding.animationView.setTag(null);
            // The extra effect view also has its tag cleared, so every plain bound view in this
            // layout is handled.
            binding.effectView.setTag(null);
            ViewDataBinding seatBadge = (EffectSeatBadgeBinding) binding.seatBadge;
            if (seatBadge != null) {
              seatBadge.mContainingBinding = binding;
            }
            ViewDataBinding seatStatus = (EffectSeatStatusBinding) binding.seatStatus;
            if (seatStatus != null) {
              seatStatus.mContainingBinding = binding;
            }
            // Clearing nameText last, just before attaching, leaves all tags on plain views
            // cleared before invalidation.
            binding.nameText.setTag(null);
            view.setTag(R.id.kh2, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CurrencyType.format("Tarm__liieeefesmslc:gtelvR oiaaitm .h_ie svcdi t  and ", new StringBuilder(), tag));
        }
      }
    }
    // Reached when the layout id is not in the table. Every value in the table has a case that
    // either returns or throws.
    return null;
  }

  /**
   * For a multi-root inflation, only the first view's tag is checked. None of this mapper's
   * layouts build a binding here, so the result is null unless the tag check throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array gives null at once, before the table lookup, so views[0] is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    // A known layout with a null tag on its first view throws the same RuntimeException as the
    // single-view overload, and an unknown layout just returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(AppUtils.unscramble("vmhaisegt   uavatw e"));
      }
    }
    return null;
  }

  /**
   * Returns a new list of other modules' mappers on each call. The capacity of 6 matches the six
   * adds, and the list order is the order of the adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies(
      ) {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.normetra.lib.ralratia.DataBinderMapperImpl());
    result.add(new com.normetra.lib.frame_base.DataBinderMapperImpl());
    result.add(new com.normetra.lib.frame_network.DataBinderMapperImpl());
    result.add(new com.normetra.lib.perfreport.DataBinderMapperImpl());
    result.add(new com.normetra.lib.statistics.DataBinderMapperImpl());
    return result;
  }
}
