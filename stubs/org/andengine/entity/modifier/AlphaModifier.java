// Stand-in for AndEngine's AlphaModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, 0, 0, null);
    }

    public void reset(float pDuration, float pFromAlpha, float pToAlpha) {
        set(pDuration, pFromAlpha, pToAlpha, 0, 0);
    }

    @Override
    protected void onSetValues(IEntity pItem, float pAlpha, float pUnused) { pItem.setAlpha(pAlpha); }
}
