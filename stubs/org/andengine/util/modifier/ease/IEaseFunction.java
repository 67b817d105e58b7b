// Stand-in for AndEngine's IEaseFunction (AndEngine is served by no registry): how far (0 to 1) a
// change has gone after the given part of its duration.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
