// Stand-in for AndEngine's RenderSurfaceView: draws nothing; turns touches into camera-space TouchEvents for the engine.
package org.andengine.opengl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(Context pContext, Engine pEngine) {
        super(pContext);
        mEngine = pEngine;
    }

    // A view with no size yet (as under Robolectric) passes its coordinates through unscaled.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        float x = pEvent.getX(), y = pEvent.getY();
        if (getWidth() > 0 && getHeight() > 0) {
            Camera camera = mEngine.getCamera();
            x = x * camera.getWidth() / getWidth();
            y = y * camera.getHeight() / getHeight();
        }
        mEngine.onTouch(TouchEvent.obtain(x, y, pEvent.getActionMasked()));
        return true;
    }
}
