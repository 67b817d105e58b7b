// Stand-in for AndEngine's ITimerCallback (AndEngine is served by no registry).
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
