/*
 * Abstract data-binding class for a seat layout that keeps the root ConstraintLayout, an icon, a
 * Lottie animation view, a name TextView, three include bindings and an AnimEffectView, plus
 * count, presenter and userInfo slots for subclasses to fill. Two constructors serve two layout
 * shapes whose includes differ in type, so a field may come from a direct argument in one shape
 * and from inside an include in the other. View fields are assigned once during construction; only
 * the three variable slots are writable afterwards.
 */
package app.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class LiveSeatBinding extends androidx.databinding.ViewDataBinding {
    public Integer count;

    public TabRegistry presenter;

    public QuataTixUserInfo userInfo;

    public final ConstraintLayout root;

    public final androidx.databinding.ViewDataBinding avatarInclude;

    public final ImageView icon;

    public final LottieAnimationView animationView;

    public final androidx.databinding.ViewDataBinding statusInclude;

    public final TextView nameText;

    public final androidx.databinding.ViewDataBinding labelInclude;

    public final TextView labelText;

    public final AnimEffectView effectView;

    /**
     * In this shape statusInclude holds the effect-state include and effectView is that include's
     * stateView, while labelText comes straight from the arguments.
     */
    public LiveSeatBinding(Object bindingComponent, View view, ConstraintLayout root, MicAvatarBinding avatarBinding, ImageView icon, LottieAnimationView animationView, MicEffectStateBinding effectBinding, TextView nameText, MicLabelBinding labelBinding, TextView labelText) {
        super(view, 4, bindingComponent);
        this.root = root;
        this.avatarInclude = avatarBinding;
        this.icon = icon;
        this.animationView = animationView;
        this.statusInclude = effectBinding;
        this.nameText = nameText;
        this.labelInclude = labelBinding;
        this.labelText = labelText;
        AvatarImageView includedAvatar = avatarBinding.avatarView;
        this.effectView = effectBinding.stateView;
        TextView includedLabel = labelBinding.labelView;
    }

    /**
     * In this shape effectView is a direct argument, statusInclude holds the name include and
     * labelText is its nameView, so code using labelText or statusInclude cannot assume which
     * layout is behind them.
     */
    public LiveSeatBinding(Object bindingComponent, View view, ConstraintLayout root, MicAvatarInfoBinding avatarBinding, ImageView icon, LottieAnimationView animationView, AnimEffectView effectView, MicNameBinding textBinding, MicTitleBinding tagBinding, TextView nameText) {
        super(view, 4, bindingComponent);
        this.root = root;
        this.avatarInclude = avatarBinding;
        this.icon = icon;
        this.animationView = animationView;
        this.effectView = effectView;
        this.statusInclude = textBinding;
        this.labelInclude = tagBinding;
        this.nameText = nameText;
        AvatarImageView includedAvatar = avatarBinding.avatarView;
        this.labelText = textBinding.nameView;
        TextView includedTag = tagBinding.titleView;
    }
}
