// Stand-in for AndEngine's IResolutionPolicy (AndEngine is served by no registry).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
