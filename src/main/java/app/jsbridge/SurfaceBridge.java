/*
 * ScriptEvaluator that wraps each script and its result callback, together with itself, in a
 * LaunchTask and passes that task to the surface view's ab method.
 */
package app.jsbridge;

import app.support2.LaunchTask;

import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import script.ScriptEvaluator;

public final class SurfaceBridge implements ScriptEvaluator {
    public final Cocos2dxGLSurfaceView surfaceView;

    public SurfaceBridge(Cocos2dxGLSurfaceView surfaceView) {
        super();
        this.surfaceView = surfaceView;
    }

    @Override
    public final void evaluate(String script, Function1<? super String, Unit> resultCallback) {
        LaunchTask task = new LaunchTask(resultCallback, this, script);
        this.surfaceView.ab(task);
    }
}
