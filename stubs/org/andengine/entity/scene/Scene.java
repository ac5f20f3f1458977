// Stand-in for AndEngine's Scene: root entity with a background, touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The touch-area binding flag is only stored: onSceneTouchEvent never binds an area on ACTION_DOWN
 * for later moves and ups, as AndEngine does when it is enabled.
 */
public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
    private Background mBackground = new Background(0, 0, 0);
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mTouchAreaBindingOnActionDownEnabled;

    public Background getBackground() { return mBackground; }
    public void setBackground(Background pBackground) { mBackground = pBackground; }
    public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
    public boolean isTouchAreaBindingOnActionDownEnabled() { return mTouchAreaBindingOnActionDownEnabled; }
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mTouchAreaBindingOnActionDownEnabled = pEnabled; }

    // Topmost (last registered) area first; the first area that handles the touch ends it, else the listener gets it.
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        Object[] areas = mTouchAreas.toArray();
        for (int i = areas.length - 1; i >= 0; i--) {
            ITouchArea area = (ITouchArea) areas[i];
            if (area.contains(x, y)) {
                float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) return true;
            }
        }
        IOnSceneTouchListener listener = mOnSceneTouchListener;
        return listener != null && listener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
