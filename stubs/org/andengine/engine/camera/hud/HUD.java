// Stand-in for AndEngine's HUD (AndEngine is served by no registry): a scene fixed to the camera,
// in camera coordinates, that is updated and touched before the engine's scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
