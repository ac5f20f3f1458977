// Stand-in for AndEngine's RotationModifier (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, pFromRotation, pToRotation, 0, 0, null);
    }

    public void reset(float pDuration, float pFromRotation, float pToRotation) {
        set(pDuration, pFromRotation, pToRotation, 0, 0);
    }

    @Override
    protected void onSetValues(IEntity pItem, float pRotation, float pUnused) { pItem.setRotation(pRotation); }
}
