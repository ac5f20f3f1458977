// Stand-in for AndEngine's IEntity: a node of the scene graph (top-left origin, y down).
package org.andengine.entity;

/**
 * Declares only a subset of AndEngine's IEntity methods, so other methods can't be called through
 * this type.
 */
public interface IEntity {
    float getX();
    float getY();
    void setPosition(float pX, float pY);
    float getRotation();
    void setRotation(float pRotation);
    float getScaleX();
    float getScaleY();
    void setScale(float pScaleX, float pScaleY);
    float getAlpha();
    void setAlpha(float pAlpha);
    boolean isVisible();
    void setVisible(boolean pVisible);
    int getZIndex();
    IEntity getParent();
    void setParent(IEntity pParent);
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    boolean detachSelf();
    void onUpdate(float pSecondsElapsed);
    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
