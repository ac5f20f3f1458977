// Stand-in for AndEngine's RatioResolutionPolicy: accepted but not applied (the view fills its parent).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(float pRatio) {}
}
