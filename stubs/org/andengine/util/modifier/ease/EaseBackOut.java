// Stand-in for AndEngine's EaseBackOut: overshoots the target a little, then settles on it.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static final float OVERSHOOT = 1.70158f;
    private static final EaseBackOut INSTANCE = new EaseBackOut();

    private EaseBackOut() {}

    public static EaseBackOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration - 1;
        return t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1;
    }
}
