// Stand-in for AndEngine's TimerHandler: fires once when its time has passed, or every period when auto-reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * With auto-reset the callback fires at most once per update, unlike AndEngine, which loops once
 * for each period that has passed.
 */
public class TimerHandler implements IUpdateHandler {
    private final float mSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mCallback;
    private float mElapsed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) {
        this(pTimerSeconds, false, pCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
        mSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mCallback = pCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mTriggered && !mAutoReset) return;
        mElapsed += pSecondsElapsed;
        if (mElapsed >= mSeconds) {
            mTriggered = true;
            mElapsed = mAutoReset ? mElapsed - mSeconds : mSeconds;
            mCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        mTriggered = false;
        mElapsed = 0;
    }
}
