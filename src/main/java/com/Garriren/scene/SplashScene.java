/*
 * Builds a scene holding one sprite from the splash region, ignores the back key, and tears the
 * sprite and then itself down when disposed.
 */
package com.Garriren.scene;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image centred on the camera while the menu resources load.
 */
public class SplashScene extends BaseScene {

    private Sprite splash;

    @Override
    public void createScene() {
        splash = new Sprite(camera.getCenterX(), camera.getCenterY(),
                resourcesManager.splash_region, vbom);
        attachChild(splash);
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        // createScene must have run first, since splash is only assigned there; the sprite is
        // released before the scene detaches and disposes itself.
        splash.detachSelf();
        splash.dispose();
        this.detachSelf();
        this.dispose();
    }
}
