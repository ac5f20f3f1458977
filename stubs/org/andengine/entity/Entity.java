// Stand-in for AndEngine's Entity: transform, colour, children, modifiers and update handlers; no drawing.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * attachChild accepts an entity that already has a parent, where AndEngine throws
 * IllegalStateException; getColor builds a new Color on each call, where AndEngine returns the
 * entity's own Color object.
 */
public class Entity implements IEntity {
    // Copy-on-write lists: iteration works on a snapshot while handlers or other threads change them.
    private final List<IEntity> mChildren = new CopyOnWriteArrayList<>();
    private final List<IEntityModifier> mModifiers = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private IEntity mParent;
    private float mX, mY, mRotation, mRotationCenterX, mRotationCenterY;
    private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true, mIgnoreUpdate;
    private int mZIndex;

    public Entity() {}

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float pX) { mX = pX; }
    public void setY(float pY) { mY = pY; }
    public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
    public float getRotation() { return mRotation; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public void setRotationCenter(float pX, float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
    public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
    public void setScaleCenter(float pX, float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
    public void setSkewCenter(float pX, float pY) {} // skew is not modelled

    public void setColor(Color pColor) { setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }
    public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { setColor(pRed, pGreen, pBlue); mAlpha = pAlpha; }
    public Color getColor() { return new Color(mRed, mGreen, mBlue, mAlpha); }
    public float getRed() { return mRed; }
    public float getGreen() { return mGreen; }
    public float getBlue() { return mBlue; }
    public float getAlpha() { return mAlpha; }
    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    public int getZIndex() { return mZIndex; }
    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }

    public IEntity getParent() { return mParent; }
    public void setParent(IEntity pParent) { mParent = pParent; }

    public void attachChild(IEntity pEntity) {
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        boolean removed = mChildren.remove(pEntity);
        if (removed) pEntity.setParent(null);
        return removed;
    }

    public boolean detachSelf() {
        IEntity parent = mParent;
        return parent != null && parent.detachChild(this);
    }

    public int getChildCount() { return mChildren.size(); }
    public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

    public void sortChildren() { mChildren.sort(Comparator.comparingInt(IEntity::getZIndex)); }

    public void registerEntityModifier(IEntityModifier pEntityModifier) { mModifiers.add(pEntityModifier); }
    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) { return mModifiers.remove(pEntityModifier); }
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

    public void onUpdate(float pSecondsElapsed) {
        if (mIgnoreUpdate) return;
        for (IEntityModifier modifier : mModifiers) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) mModifiers.remove(modifier);
        }
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(pSecondsElapsed);
        for (IEntity child : mChildren) child.onUpdate(pSecondsElapsed);
    }

    // Parent -> local: undo the move by (x, y), the rotation about the rotation centre, then the scale about the scale centre.
    private float[] fromParent(float pX, float pY) {
        float x = pX - mX - mRotationCenterX, y = pY - mY - mRotationCenterY;
        double rad = Math.toRadians(-mRotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float rx = x * cos - y * sin + mRotationCenterX, ry = x * sin + y * cos + mRotationCenterY;
        return new float[] {(rx - mScaleCenterX) / mScaleX + mScaleCenterX, (ry - mScaleCenterY) / mScaleY + mScaleCenterY};
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] p = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        return fromParent(p[0], p[1]);
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {}

    /**
     * Does nothing here, whereas AndEngine's dispose marks the entity as disposed.
     */
    public void dispose() {}
}
