// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
    }

    public void reset(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
        set(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    @Override
    protected void onSetValues(IEntity pItem, float pScaleX, float pScaleY) { pItem.setScale(pScaleX, pScaleY); }
}
