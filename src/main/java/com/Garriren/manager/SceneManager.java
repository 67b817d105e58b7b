/*
 * Holds one shared instance that owns the game's scene objects and switches the engine between
 * them. The splash scene is built first and handed to the engine through the create-scene
 * callback. The menu scene is built after loading menu and tooth resources, and only then is the
 * splash scene freed. Each play request disposes any earlier tooth scene and builds a fresh
 * GameScene. Both setScene overloads end in the one that keeps currentScene and currentSceneType
 * matching what the engine shows.
 */
package com.Garriren.manager;

import com.Garriren.base.BaseScene;
import com.Garriren.scene.GameScene;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    //---------------------------------------------
    // SCENES
    //---------------------------------------------

      private BaseScene splashScene;
      private BaseScene menuScene;
      private BaseScene loadingScene;
      private BaseScene toothScene;

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

      private static final SceneManager INSTANCE = new SceneManager();

      private BaseScene currentScene;

      /**
       * Read once, when the static instance is built at class load, so ResourcesManager's engine
       * must already be set by then; otherwise every engine.setScene call throws a
       * NullPointerException.
       */
      private Engine engine = ResourcesManager.getInstance().engine;

      /**
       * SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH have no matching field and fall into the
       * default branch of setScene(SceneType), which changes nothing.
       */
      public enum SceneType
              //enumerazione degli stati
      {

          SCENE_SPLASH,
          SCENE_MENU,
          SCENE_GAME,
          SCENE_LOADING,
          SCENE_STORE,
          SCENE_ACCOMPLISH,
          SCENE_TOOTH


      }

        //默认时创建的场景
      private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

      public void setScene(BaseScene scene)

      {
          // The scene's own getSceneType, not the caller, decides the recorded type.
          engine.setScene(scene);
          currentScene = scene;
          currentSceneType = scene.getSceneType();

      }


      /**
       * Maps a type to its stored field. If that field is still null because the scene was never
       * built or was disposed, the null goes on to setScene(BaseScene).
       */
      public void setScene(SceneType sceneType)

      {

          switch (sceneType)

          {
              case SCENE_SPLASH:
                  setScene(splashScene);
                  break;
              case SCENE_MENU:
                  setScene(menuScene);
                  break;
              case SCENE_LOADING:
                  setScene(loadingScene);
                  break;
              case SCENE_TOOTH:
                  setScene(toothScene);
                  break;


              default:
                  break;
          }

      }

   public void createMenuScene()
   //创建菜单场景时加载菜单资源和齿轮资源，然后释放启动场景

   {

       ResourcesManager.getInstance().loadMenuResources();

       ResourcesManager.getInstance().loadToothResources();

       menuScene = new MainMenuScene();

       getInstance().setScene(menuScene);

       // Disposed only after the menu is showing, so the engine is never left on a disposed scene.
       disposeSplashScene();

   }

    /**
     * Unlike createMenuScene this skips tooth resources and disposes nothing; the earlier menu
     * object is simply replaced.
     */
    public void createMenuFromToothScene(Engine mEngine)
   //从齿轮场景返回菜单时只加载菜单资源
   {

       ResourcesManager.getInstance().loadMenuResources();

       menuScene =  new MainMenuScene();

       setScene(menuScene);


   }






     public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)

     {

         ResourcesManager.getInstance().loadSplashScreen();

        splashScene = new SplashScene();

       // Set directly rather than through setScene because the callback hands the scene to the
       // engine; currentSceneType keeps its SCENE_SPLASH default.
       currentScene = splashScene;

       pOnCreateSceneCallback.onCreateSceneFinished(splashScene);

      }




   private void disposeSplashScene()
   {

       ResourcesManager.getInstance().unloadSplashScreen();

       splashScene.disposeScene();

       // After this, SCENE_SPLASH maps to null until createSplashScene runs again.
       splashScene = null;

   }

     //释放旧的齿轮场景并创建新的齿轮场景
    public void loadToothScene(final Engine mEngine)

    {

         // The first call finds null and skips disposal; later calls dispose the previous tooth
         // scene so each play starts from a new GameScene.
         if(toothScene!=null){

              toothScene.disposeScene();
              toothScene = null;

         }


         toothScene = new GameScene();

        SceneManager.getInstance().setScene(toothScene);

    }








    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

      public static SceneManager getInstance()

      {
          return INSTANCE;
      }


      public SceneType getCurrentSceneType()

      {

          return currentSceneType;

      }



      public BaseScene getCurrentScene()

      {

          return currentScene;

      }



}
