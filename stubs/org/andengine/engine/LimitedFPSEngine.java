// Stand-in for AndEngine's LimitedFPSEngine (AndEngine is served by no registry): an engine that
// runs at most the given number of frames per second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
