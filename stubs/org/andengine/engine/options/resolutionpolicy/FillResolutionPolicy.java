// Stand-in for AndEngine's FillResolutionPolicy (AndEngine is served by no registry): the render
// surface fills its parent, and the camera is stretched over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
