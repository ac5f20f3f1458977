// Stand-in for AndEngine's MoveModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null);
    }

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
    }

    public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        set(pDuration, pFromX, pToX, pFromY, pToY);
    }

    @Override
    protected void onSetValues(IEntity pItem, float pX, float pY) { pItem.setPosition(pX, pY); }
}
