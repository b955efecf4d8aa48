/*
 * Surface contract: expose an Android view, accept rotation and scaling.
 */
package yap.view;

import android.view.View;

public interface VideoSurface {
    View getView();

    void setVideoRotation(int degree);

    void setScaleType(int scaleType);
}
