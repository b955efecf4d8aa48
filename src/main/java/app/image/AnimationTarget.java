package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 动画图片目标实现类
 * - 使用 ImageView 作为显示目标，加载完成后启动动画
 * - 继承 CustomTarget 来处理 Glide 的资源加载回调
 */
public final class AnimationTarget extends CustomTarget
{

    // 用于显示动画的 ImageView
    public final ImageView imageView;

    // 加载成功后的回调函数
    // null 表示没有回调
    public final Function0<Unit> onReady;

    // 加载失败后的回调函数
    // null 表示没有回调
    public final Function0<Unit> onFailed;

    /**
     * 构造函数
     * @param imageView 用于显示动画的 ImageView
     * @param onReady 加载成功后的回调函数，可以为 null。当动画资源准备好时调用
     * @param onFailed 加载失败后的回调函数，可以为 null。当动画加载失败时调用
     */
    public AnimationTarget(ImageView imageView, Function0 onReady, Function0 onFailed) {
        // imageView must be non-null, because onResourceReady and onLoadCleared use it without a
        // check.
        this.imageView = imageView;
        this.onReady = onReady;
        this.onFailed = onFailed;
    }

    /**
     * 当加载失败时调用的回调方法
     * @param errorDrawable 加载失败时显示的占位图，参数为 null 时表示没有占位图
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The base class runs before onFailed, so its error handling is complete by the time the
        // callback runs.
        super.onLoadFailed(errorDrawable);
        // 如果设置了失败回调，则执行它
        Function0<Unit> fail = this.onFailed;
        if (fail != null) {
            fail.invoke();
        }
    }

    /**
     * 当图片资源准备好时调用的回调方法
     * - 设置图片并启动动画
     * @param resource 动画资源，实际类型是 GifDrawable
     * @param transition 过渡动画，可以为 null
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // 将资源转换为 GifDrawable，如果转换失败会抛出 ClassCastException
        GifDrawable animatedDrawable = (GifDrawable) resource;

        // 将动画资源设置到 ImageView 中
        this.imageView.setImageDrawable(animatedDrawable);

        // 启动动画播放
        animatedDrawable.start();

        // 如果设置了就绪回调，则执行它
        Function0<Unit> ready = this.onReady;
        // onReady runs only after the drawable is set and start() has been called.
        if (ready != null) {
            ready.invoke();
        }
    }

    /**
     * 当资源被清理时调用的回调方法
     * - 清除图片
     * @param placeholder 占位图，可以为 null
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // 当资源被清理时，清除 ImageView 中的图片
        this.imageView.setImageDrawable((Drawable)null);
    }
}
