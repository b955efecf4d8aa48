/*
 * Abstract data-binding class for a QuataTix list item that holds the root layout, an
 * AvatarImageView, an icon, a name TextView and two include bindings, plus userInfo, presenter and
 * count slots that are set later. Each view field is final and assigned once by the constructor.
 */
package app.live.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.adapter.TabRegistry;
import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

public abstract class QuataTixItemBinding extends androidx.databinding.ViewDataBinding {
    public QuataTixUserInfo userInfo;
    public TabRegistry presenter;
    public Integer count;

    public final ConstraintLayout root;

    public final AvatarImageView avatar;

    public final ImageView icon;

    /**
     * Include binding whose animationView is the item's Lottie view; effectView below is also an
     * include binding, not the effect view itself.
     */
    public final MicAnimationBinding includedLayout;

    public final MicEffectBinding effectView;

    public final TextView nameText;

    public QuataTixItemBinding(Object bindingComponent, View view, ConstraintLayout root, AvatarImageView avatar, ImageView icon, MicAnimationBinding includedLayout, MicEffectBinding effectView, TextView nameText) {
        super(view, 3, bindingComponent);
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.includedLayout = includedLayout;
        this.effectView = effectView;
        this.nameText = nameText;
        // Reads of the included views; they fail fast when an include is missing.
        LottieAnimationView includedAnimation = includedLayout.animationView;
        AnimEffectView includedEffect = effectView.effectView;
    }
}
