/*
 * Lifecycle observer whose onStateChanged only reads a static CustomCameraView field; the source
 * and event arguments are ignored.
 */
package app.camera3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.luck.picture.lib.camera.CustomCameraView;

public final class CameraLifecycleObserver implements LifecycleEventObserver
{
    @Override
    public final void onStateChanged( LifecycleOwner source,  Lifecycle.Event event)
    {
        int state = CustomCameraView.xK;
    }
}
