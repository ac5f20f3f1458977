// Stand-in for AndEngine's IResolutionPolicy: a marker type.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
