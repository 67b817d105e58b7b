/*
 * Builds the main menu: background, sound toggle, rocking logo, animated doodle, play and exit
 * buttons, and a HUD carrying an ad board. GameData is initialised before anything else because
 * the sound toggle's starting frames read its music switch. Play asks SceneManager for a fresh
 * tooth scene, then has the activity load interstitial ads and show the banner. Exit and the back
 * key share one rule: if GameData's isfulladshowed flag is set the process ends, otherwise the ad
 * board is shown. disposeScene clears children, modifiers, update handlers and touch areas before
 * disposing.
 */
package com.Garriren.scene;

import com.Garriren.base.BaseScene;
import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener{

    public Sprite logo;
    public AnimatedSprite playbutton;
    public AnimatedSprite exitbutton;
    public AnimatedSprite mDoodleAnimatedSprite;
    public AnimatedSprite soundMenu;
    private HUD hud;
    private ADboard mADboard;
    public AnimatedSprite sharebutton;

    //写具体场景的地方

    @Override
    public void createScene() {

        GameData.getInstance().init(ResourcesManager.getInstance().context);

         this.createBackground();

         // Frames 0 and 1 form the sound-on animation and frames 2 and 3 the muted one, each frame
         // lasting 100 ms.
         soundMenu = new AnimatedSprite(0,0 , ResourcesManager.getInstance().soundMenuRegion, vbom )
         {
             @Override
             public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)

             {
                 if (pSceneTouchEvent.isActionUp())

                 {

                     // Only a release toggles. Showing frame 1 leads to the muted frames, paused
                     // music and both mute flags set; showing frame 3 leads to frames 0 and 1,
                     // both flags cleared and music played.
                     if (getCurrentTileIndex() == 0 ||getCurrentTileIndex() == 1)

                     {
                          soundMenu.animate(new long[]{100l, 100l}, new int[]{2, 3}, true);
                          SFXManager.pauseMusic();
                          SFXManager.setSoundMuted(true);
                          SFXManager.setMusicMuted(true);
                     }

                     else
                     {
                         soundMenu.animate(new long[]{100l, 100l}, new int[]{0, 1}, true);
                         SFXManager.setSoundMuted(false);
                         SFXManager.setMusicMuted(false);
                         SFXManager.playMusic();
                     }

                 }

                 return true;

             }

         };

        soundMenu.setPosition(290,50);
         registerTouchArea(soundMenu);
         attachChild(soundMenu);


         // A false music switch starts on the muted frames and pauses music; here only music is
         // paused and the SFXManager mute flags are not touched.
         if(GameData.getInstance().getmMusicSwitch() == false)
         {
             soundMenu.animate(new long[]{100l, 100l}, new int[]{2, 3}, true);
             SFXManager.pauseMusic();
         }
         else
         {
             soundMenu.animate(new long[]{100l, 100l}, new int[]{0, 1}, true);
         }

          logo = new Sprite(240,550, ResourcesManager.getInstance().ShakeBKRegion, vbom);

        // Swings between -2 and 2 degrees, 0.9 s each way, for a 1.8 s cycle; a loop count of -1
        // repeats it without end.
        logo.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(new RotationModifier(0.9f, -2.0F, 2.0F), new RotationModifier(0.9f, 2.0F, -2))));
        logo.setZIndex(9);
        attachChild(logo);
        // The z-index of 9 only takes effect once children are sorted, which is why sortChildren
        // follows.
        sortChildren();

        mDoodleAnimatedSprite = new AnimatedSprite(0, 0, resourcesManager.mDoodleRegion, vbom);
        mDoodleAnimatedSprite.setPosition(265, 220);
        mDoodleAnimatedSprite.animate(100,true);
        attachChild(mDoodleAnimatedSprite);

        playbutton = new AnimatedSprite(130, 360, ResourcesManager.getInstance().mPlayButtonRegion, vbom)

        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX,
                                         float pTouchAreaLocalY)
            {
                // Enlarged to 1.1 while pressed and restored on release as visual feedback; the
                // action runs only on release.
                if (pSceneTouchEvent.isActionDown())
                    this.setScale(1.1f);

                if (pSceneTouchEvent.isActionUp())

                {
                    this.setScale(1.0f);
                  //重新创建一个新的齿轮场景并切换过去
                    SceneManager.getInstance().loadToothScene(engine);

                 /**加载插页广告并显示横幅广告*/
                    ResourcesManager.getInstance().activity.loadInterstitialAds();
                    ResourcesManager.getInstance().activity.showBannerAds();
                }
                // Returning true consumes the touch so it is not passed on to other handlers.
                return true;
            }
        };

        playbutton.animate(100,true);
        registerTouchArea(playbutton);
        attachChild(playbutton);


        exitbutton = new AnimatedSprite(360, 310, ResourcesManager.getInstance().mExitButtonRegion, vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX,
                                         float pTouchAreaLocalY)

            {
                if (pSceneTouchEvent.isActionDown())
                    this.setScale(1.1f);

                if (pSceneTouchEvent.isActionUp())
                {
                    this.setScale(1.0f);
                    // Same rule as onBackKeyPressed.
                    if (GameData.getInstance().isfulladshowed) {
                        System.exit(0);
                    }
                    else
                        mADboard.show();
                }

                return true;


            }
        };

        exitbutton.animate(100,true);
        registerTouchArea(exitbutton);
        attachChild(exitbutton);


        createHUD();

    }

    private void createHUD()

    {

        hud = new HUD();

        //init the ADboard
       mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);

       // Centred at x = 240 with y at minus half its height; with a height of 128 that is -64.
       mADboard.setPosition(240 , -(mADboard.getHeight()*0.5f));

       // The board is given the HUD before being attached to it.
       mADboard.init(hud);
       hud.attachChild(mADboard);

        //绑定hud
        ResourcesManager.getInstance().camera.setHUD(hud);

    }



    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // Returning false leaves scene-level touches unhandled; the buttons react through their
        // registered touch areas instead.
        return false;
    }

    @Override
    public void onBackKeyPressed() {

        if(GameData.getInstance().isfulladshowed) {
            System.exit(0);
        }
         else
             mADboard.show();

    }

    @Override
    public SceneManager.SceneType getSceneType() {

        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {

        // Children, modifiers, handlers and touch areas are cleared before dispose so nothing
        // keeps running on a disposed scene; System.gc is only a request to the runtime.
        this.detachChildren();
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();
        this.dispose();
        System.gc();

    }

    //backgroud for the mainmenu
    private void createBackground()
    {

        // Added first so the sprites attached after it draw on top.
        Sprite mBack = new Sprite(240,400, resourcesManager.menu_background_region,vbom);
        attachChild(mBack);

    }




}
