/*
 * Base for game scenes. The constructor copies the engine, activity, vertex buffer manager and
 * camera from the ResourcesManager singleton into protected fields, then calls the subclass's
 * createScene to build the scene.
 */
package com.Garriren.base;

import android.app.Activity;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SceneManager;
import com.dralevel.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;

    public BaseScene()
    {
        // ResourcesManager.prepareManager must already have run, or every copied handle is null.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene runs inside this constructor, before any subclass field initializer or
        // constructor body, so it can rely only on the fields assigned above.
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();
}
