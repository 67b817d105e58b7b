// Stand-in for AndEngine's RenderSurfaceView (AndEngine is served by no registry): a plain view in
// place of the GL surface; its touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		// Ignores pRendererListener, unlike AndEngine.
		setOnTouchListener(pEngine);
	}
}
