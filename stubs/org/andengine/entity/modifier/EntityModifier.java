// Stand-in for AndEngine's entity modifier base: a timed change of up to two values from start to end, eased.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * onUpdate returns nothing, where AndEngine's returns the seconds it used; modifier listeners
 * can't be attached, so start and finish reach only the two protected hooks.
 */
public abstract class EntityModifier implements IEntityModifier {
    private final IEaseFunction mEaseFunction;
    private float mDuration, mSecondsElapsed, mFromA, mToA, mFromB, mToB;
    private boolean mStarted, mFinished;

    protected EntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB, IEaseFunction pEaseFunction) {
        mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
        set(pDuration, pFromA, pToA, pFromB, pToB);
    }

    protected final void set(float pDuration, float pFromA, float pToA, float pFromB, float pToB) {
        mDuration = pDuration;
        mFromA = pFromA;
        mToA = pToA;
        mFromB = pFromB;
        mToB = pToB;
        reset();
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    @Override
    public boolean isFinished() { return mFinished; }

    @Override
    public void onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) return;
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        float percentage = mSecondsElapsed >= mDuration ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValues(pItem, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(pItem);
        }
    }

    protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

    protected void onModifierStarted(IEntity pItem) {}
    protected void onModifierFinished(IEntity pItem) {}
}
