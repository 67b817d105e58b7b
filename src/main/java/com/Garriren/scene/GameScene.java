/*
 * Runs one level of a falling-board dodging game. createScene loads a TMX map and builds pools for
 * left and right boards, the HUD menu, a background particle set, the player sprite and a
 * fixed-step Box2D world, then registers one per-frame handler that drives play. Each frame that
 * handler scrolls the parallax background, scores boards that have passed below the player's
 * hitbox, refreshes the score texts, spawns a left/right board pair every 2 seconds, prunes boards
 * every 5 seconds and, while canShow is true, tests the hitbox against the boards. The first hit
 * sets canShow to false, which stops scoring and further hits, drops a physics-driven sprite in
 * the player's place and opens the menu two seconds later. The menu's restart and exit buttons
 * save preferences and hand control to SceneManager.
 */
package com.Garriren.scene;

import com.Garriren.base.BaseScene;
import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.tiledmap.Entities;
import com.Garriren.tiledmap.ParticleSystemCrashPool;
import com.Garriren.tiledmap.SpritePool;
import com.Garriren.tiledmap.board;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener,
        IOnAreaTouchListener {

    /**
     * OBJECT and CIRCLE share bit 0x0002 and WALL is 0x0001; passed as category and mask bits,
     * they let object fixtures collide only with other 0x0002 fixtures and wall fixtures only with
     * walls, since both sides' masks must accept each other.
     */
    private static final short OBJECT = 0x0002;
    private static final short CIRCLE = 0x0002;
    private static final short MASK = OBJECT;
    private static final short WALL = 0x0001;
    /**
     * Density 10, elasticity 0.5, friction 0.3, not a sensor, category and mask WALL, group 0.
     */
    public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(10f, 0.5f, 0.3f, false, WALL, WALL, (short) 0);
    public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(2f, 0.1f, 0.1f, false, OBJECT, CIRCLE, (short) 0);
    /**
     * Used for the fallen-player body in checkcollid; same filter as OBJECT_FIXTURE_DEF but twice
     * its density.
     */
    public static final FixtureDef OBJECT_CIRCLE_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(4f, 0.1f, 0.1f, false, OBJECT, CIRCLE, (short) 0);
    /**
     * Used for every board body; this overload sets only density, elasticity, friction and sensor,
     * so no category or mask bits are given here.
     */
    public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
            .createFixtureDef(0.2f, 0f, 0.5f, false);
    /**
     * Set by showMenu, cleared by hideMenu, and read by onBackKeyPressed to choose which of the
     * two to call.
     */
    public boolean ismenushowed;
    public Random mRandom;
    /**
     * Raised only in addScore; read by launchObjectFromFirstLauncher to pick the board gap and by
     * setBest.
     */
    private int mScore;
    public boolean isGameover;
    public boolean canOver;
    // ---------------------------TextScore-----------------
    private Text mScoreText;
    /**
     * mScoreFinalText and mBestText are children of boardMenu, so they are only seen when the menu
     * slides in.
     */
    private Text mScoreFinalText;
    private Text mBestText;
    private int mBestScore;
    // ---------------------------TMX-----------------------
    private TMXTiledMap mTMXTiledMap;
    // ---------------------------HUD-----------------------
    private HUD hud;

    // -------------------------- Box2D -------------------------------
    public FixedStepPhysicsWorld mPhysicsWorld;
    // ---------------------------背景--------------------------------------------
    private ParallaxBackground2d mBackground;// 背景
    // ---拖动矩形-----------------------------------------------------
    private Rectangle mRectangle;
    // ---------------------------人物------------------------------------------
    private AnimatedSprite mPlayer;
    /**
     * Hidden until the first hit, when it is placed where the player stood and given a dynamic
     * body so it falls under gravity.
     */
    private AnimatedSprite mPlayerDown;
    // -------------------粒子系统------------------
    private SpriteParticleSystem particlesystemSnow;
    private SpriteParticleSystem particlesystemSnow1;
    private SpriteParticleSystem particlesystemSnow2;
    private SpriteParticleSystem particlesystemSnowM;
    private SpriteParticleSystem particlesystemSnowM1;
    private SpriteParticleSystem particlesystemSnowM2;
    private SpriteParticleSystem particlesystemSnowL;
    private SpriteParticleSystem particlesystemSnowL1;
    private SpriteParticleSystem particlesystemSnowL2;
    private static ParticleSystemCrashPool PARTICLESYSTEMCRASH_POOL;
    private static ParticleSystemCrashPool PARTICLESYSTEMCRASH_POOL1;
    // 时间处理
    private long mShowCoolDown;// 显示时间间隔
    private long mUpdateCoolDown;// 移除时间间隔
    // -----------------------HUD Menu----------------------------
    private Sprite exitMenu;
    private Sprite boardMenu;
    private Sprite restartMenu;
    private ContactListener mContactListener;
    private Body centerBody;
    private Entity lastlayer;
    private Entity firstlayer;
    /**
     * canShow is true from init until the first hit; it gates both addScore and the hit test in
     * checkcollid.
     */
    private boolean canPlay;
    private boolean canShow;
    private SpritePool mBoardL_Pool;
    private SpritePool mBoardR_Pool;
    /**
     * mEnemys and mEnemysR hold the live left and right boards; the two ToRemove lists collect
     * dead boards during iteration so they can be removed after the loop finishes.
     */
    private ArrayList<board> mEnemys;
    private ArrayList<board> mEnemysR;
    private ArrayList<board> mEnemysToremove;
    private ArrayList<board> mEnemysRToremove;
    HashMap<String, String> userData;
    /**
     * onBackKeyPressed does nothing unless this is true; init sets it false.
     */
    private boolean canClick;
    private boolean canCheck;
    /**
     * Camera centre captured in createScene and restored when the scene is left.
     */
    private float camcenterX;
    private float camcenterY;
    private int mLevel = 0;
    private int mChapter = 0;
    private int mCount;
    private static float pRotation;

    /**
     * Called first in createScene so each scene instance starts with score 0, canShow true and
     * empty flags; mBestScore set here is replaced by the stored best in createHUD.
     */
    private void init() {
        ismenushowed = false;
        mRandom = new Random();
        mScore = 0;
        isGameover = false;
        canOver = false;
        mBestScore = 0;
        canPlay = true;
        userData = new HashMap<String, String>();
        canShow = true;
        canClick = false;
        canCheck = false;
        mCount = 0;
    }

    // 特效
    GenericPool<Text> popupTextPool = new GenericPool<Text>() {
        // Each new popup starts off screen at (1000,-1000) and holds up to 20 characters;
        // positioning happens in the addXToScoreCard methods.
        @Override
        protected Text onAllocatePoolItem() {
            return new Text(1000, -1000, resourcesManager.font, "",
                    20, vbom) {
                // Kept so the Runnable below can reach the Text, because inside the Runnable
                // "this" is the Runnable.
                Text thisText = this;

                // Runs on every attach, so a recycled popup that faded out comes back fully opaque
                // at scale 1.5 with a fresh tilt between -15 and 15 degrees.
                @Override
                public void onAttached() {
                    this.setVisible(true);
                    this.setAlpha(1.0f);
                    setScale(1.5f);
                    setRotation(MathUtils.random(-15f, 15f));
                }

                @Override
                protected void onManagedUpdate(float pSecondsElapsed) {
                    super.onManagedUpdate(pSecondsElapsed);
                    // Alpha and scale both drop by the elapsed seconds and rotation decays toward
                    // 0; from alpha 1 it takes about 0.9 s to reach 0.1, by which time scale is
                    // about 1.5 - 0.9 = 0.6.
                    setAlpha(getAlpha() - (pSecondsElapsed / 1.0f));
                    setScale(getScaleX() - pSecondsElapsed);
                    setRotation(getRotation() - getRotation() * pSecondsElapsed
                            * 1.0f);
                    if (this.getAlpha() <= 0.1f) {
                        this.setVisible(false);
                        // Detach and recycle are queued to the update thread instead of being done
                        // inside this entity's own update pass.
                        engine.runOnUpdateThread(new Runnable() {
                            @Override
                            public void run() {
                                thisText.detachSelf();
                                popupTextPool.recyclePoolItem(thisText);
                            }
                        });
                    }
                }
            };
        }
    };

    /**
     * Order matters here: init resets flags, layers and pools exist before any board is spawned,
     * the map is loaded before its size feeds Entities, and the HUD is built before the frame
     * handler starts writing to mScoreFinalText and mBestText.
     */
    @Override
    public void createScene() {
        init();

        // firstlayer is the scene's first child, so later getFirstChild() calls reach it; the
        // score text and particles attached there are drawn before anything attached afterwards.
        firstlayer = new Entity();
        attachChild(firstlayer);
        lastlayer = new Entity();
        attachChild(lastlayer);

        // Saved before any map or camera setup so exitGameScene can put the camera back where it
        // started.
        camcenterX = resourcesManager.camera.getCenterX();
        camcenterY = resourcesManager.camera.getCenterY();

        // 创建对象池
        mBoardR_Pool = new SpritePool(resourcesManager.mBoardRightRegion,
                ResourcesManager.getInstance().activity, this);
        mBoardL_Pool = new SpritePool(resourcesManager.mBoardLeftRegion,
                ResourcesManager.getInstance().activity, this);

        mEnemys = new ArrayList<board>();
        mEnemysR = new ArrayList<board>();
        mEnemysToremove = new ArrayList<board>();
        mEnemysRToremove = new ArrayList<board>();

        createBackground();

        // Both timers start now, so the first board pair appears about 2 s after creation and the
        // first prune runs after about 5 s.
        mShowCoolDown = System.currentTimeMillis();
        mUpdateCoolDown = System.currentTimeMillis();
        // 60 fixed steps per second, gravity of -5.88 on y (toward smaller y, the direction boards
        // travel), sleeping disabled, 8 velocity and 3 position iterations.
        mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
                -5.8839903f), false, 8, 3);
        // Chapter and level select the asset path, here "tmx/Chapter1/Level1.tmx".
        mChapter = 1;
        mLevel = 1;

        try {
            TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine
                    .getTextureManager(), vbom);
            mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter
                    + "/Level" + mLevel + ".tmx");
        } catch (final TMXLoadException e) {
        }

        float mMapW = 0;
        float mMapH = 0;

        // Only the first layer sets the map size, because of the both-zero check; every layer is
        // detached from the map and reattached to the scene, since an entity can have one parent.
        for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
            if (mMapW == 0 && mMapH == 0) {
                mMapW = tmxLayer.getWidth();
                mMapH = tmxLayer.getHeight();
            }
            tmxLayer.detachSelf();
            attachChild(tmxLayer);
            tmxLayer.setZIndex(8);
        }

        // #### TMX文件对象图层处理 ####
        for (TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
            // The group's first property value is the default type for its objects; an object's
            // own "type" property overrides it, so a group typed "wall" with one object whose type
            // is "coin" passes "coin" for that object.
            for (final TMXObject object : group.getTMXObjects()) {
                String type = "";
                if (group.getTMXObjectGroupProperties().size() > 0) {
                    type = group.getTMXObjectGroupProperties().get(0)
                            .getValue();
                }

                // Every object property is copied by name; if two share a name, the later value
                // wins.
                HashMap<String, String> data = new HashMap<String, String>();
                int size = object.getTMXObjectProperties().size();
                for (int i = 0; i < size; i++) {
                    data.put(object.getTMXObjectProperties().get(i).getName(),
                            object.getTMXObjectProperties().get(i).getValue());
                }

                if (data.containsKey("type")) {
                    type = data.get("type");
                }

                Entities.addEntity(ResourcesManager.getInstance().activity,
                        this, object.getX(), object.getY(), object.getWidth(),
                        object.getHeight(), type, mMapW, mMapH, data);
            }
        }

        // Bounds span CAMERA_WIDTH across and 8000 up; the camera is then recentred at the saved
        // centre.
        resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH, 8000);
        resourcesManager.camera.setBoundsEnabled(true);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);

        createHUD();

        // nextInt(3) + 1 gives 1, 2 or 3, choosing one of the three particle sets in
        // createParticle.
        createParticle(mRandom.nextInt(3) + 1);

        // Capacity of 12 characters comes from the length of the placeholder string; longer texts
        // would not fit.
        mScoreText = new Text(-1000f, -1000f, resourcesManager.font,
                "0", "XXXXXXXXXXXX".length(), vbom);
        mScoreText.setPosition(240, 380);
        mScoreText.setColor(0.44f, 0.44f, 0.44f);
        mScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        this.getFirstChild().attachChild(mScoreText);

        // 人物加入场景
        createPlayer();
        // Animated from the start but invisible until checkcollid shows it.
        mPlayerDown = new AnimatedSprite(0, 0,
                resourcesManager.mPlayerDownRegion, vbom);
        mPlayerDown.animate(100, true);
        mPlayerDown.setVisible(false);
        this.getLastChild().attachChild(mPlayerDown);

        // The scene is its own scene and area touch listener; both handlers only return true.
        this.setOnSceneTouchListener(this);
        this.setOnAreaTouchListener(this);

        // ---------------------- Physics -------------------------
        this.registerUpdateHandler(mPhysicsWorld);

        if (resourcesManager.activity.DEBUG) {
            final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
                    vbom);// Create debug Render
            attachChild(debugdraw);
        }

        // ---------------Contact----------------------
        mContactListener = new WorldContact(resourcesManager.activity, this);
        mPhysicsWorld.setContactListener(mContactListener);
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(final float pSecondsElapsed) {
                // Parallax offset follows the camera centre each frame.
                mBackground.setParallaxValue(
                        resourcesManager.camera.getCenterX(),
                        resourcesManager.camera.getCenterY());
                if (canShow)
                    addScore();

                // The texts are rewritten every frame. mBestText shows whichever is larger: with
                // best 10, a score of 12 shows 12 and a score of 3 shows 10; mBestScore itself
                // changes only in setBest.
                mScoreText.setText(mScore + "");
                mScoreFinalText.setText(mScore + "");

                if (mScore >= mBestScore)
                    mBestText.setText(mScore + "");
                else if (mScore < mBestScore) {
                    mBestText.setText(mBestScore + "");
                }

                // Reset the timestamp first so one spawn happens per 2000 ms; nextInt(5) + 1
                // yields 1 to 5 for the column choice.
                if (System.currentTimeMillis() - mShowCoolDown >= 2000) {
                    mShowCoolDown = System.currentTimeMillis();

                    launchObjectFromFirstLauncher(mRandom.nextInt(5) + 1);
                }

                // Every 5000 ms both board lists drop boards that are marked dead or have fallen
                // below y -500.
                if (System.currentTimeMillis() - mUpdateCoolDown >= 5000) {
                    mUpdateCoolDown = System.currentTimeMillis();

                    updateEnemy();
                    updateEnemyR();

                }
                checkcollid();

            }
        });
    }

    /**
     * Without braces the else pairs with the inner if, so when canClick is true the key toggles
     * the menu and when false nothing happens.
     */
    @Override
    public void onBackKeyPressed() {
        if (canClick)
            if (ismenushowed) {
                hideMenu();
            } else {
                showMenu();
            }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    /**
     * The world is unregistered from both the engine and the scene, its connectors cleared and
     * then disposed; nulling it makes a second call skip this block.
     */
    @Override
    public void disposeScene() {
        if (mPhysicsWorld != null) {
            resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
            this.unregisterUpdateHandler(mPhysicsWorld);
            mPhysicsWorld.clearPhysicsConnectors();
            mPhysicsWorld.dispose();
            mPhysicsWorld = null;
        }
        this.detachChildren();
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();
        this.dispose();
        System.gc();
    }

    /**
     * The HUD belongs to the camera, not this scene, so it is moved off screen and the camera
     * loses its chase target and gets its saved centre back before SceneManager switches scenes.
     */
    private void exitGameScene() {
        ResourcesManager.getInstance().activity.savePreferences();
        hud.setPosition(-1000, -1000);
        resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(camcenterX, camcenterY);
        SceneManager.getInstance().createMenuFromToothScene(engine);
    }

    /**
     * The menu board and its buttons live on the HUD, so their positions are screen coordinates
     * and they stay in place as the camera moves.
     */
    private void createHUD() {
        hud = new HUD();

        boardMenu = new Sprite(0, 0,
                ResourcesManager.getInstance().mBoardMenuRegion, vbom);
        // Centre at (width/2, -height/2) puts the whole board below the bottom edge until showMenu
        // moves it.
        boardMenu.setPosition(0 + boardMenu.getWidth() * 0.5f, -boardMenu
                .getHeight() * 0.5f);
        hud.attachChild(boardMenu);

        // Touch down enlarges the button and records the best score; touch up restores the scale,
        // slides the menu away, leaves the scene and swaps the banner for an interstitial ad.
        exitMenu = new Sprite(0, 0,
                ResourcesManager.getInstance().mExitMenu, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);

                    setBest();

                }

                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);

                    hideMenu();
                    exitGameScene();

                    ResourcesManager.getInstance().activity.hideBannerAds();
                    ResourcesManager.getInstance().activity
                            .showInterstitialAds();

                }

                return true;

            }
        };
        // exitMenu and restartMenu are children of boardMenu, so their positions are relative to
        // it: 30% and 42% of its height.
        exitMenu.setPosition(boardMenu.getWidth() * 0.5f, boardMenu
                .getHeight() * 0.3f);
        // Registered on the HUD rather than the scene, matching where the buttons are drawn.
        hud.registerTouchArea(exitMenu);
        boardMenu.attachChild(exitMenu);

        restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);

                    setBest();

                }

                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    resetGame();

                }

                return true;
            }
        };
        restartMenu.setPosition(boardMenu.getWidth() * 0.5f, boardMenu
                .getHeight() * 0.42f);
        hud.registerTouchArea(restartMenu);
        boardMenu.attachChild(restartMenu);

        // Score表
        mBestScore = GameData.getInstance().getmBest();
        mBestText = new Text(-1000f, -1000f, resourcesManager.font1, "0",
                "XXXXXXXXXXXX".length(), vbom);
        mBestText.setPosition(boardMenu.getWidth() * 0.5f + 130, boardMenu
                .getHeight() * 0.56f);
        mBestText.setColor(0.44f, 0.44f, 0.44f);
        mBestText.setHorizontalAlign(HorizontalAlign.CENTER);
        boardMenu.attachChild(mBestText);
        // 分数显示
        mScoreFinalText = new Text(-1000f, -1000f, resourcesManager.font1, "0",
                "XXXXXXXXXXXX".length(), vbom);
        mScoreFinalText.setPosition(boardMenu.getWidth() * 0.5f + 100,
                boardMenu.getHeight() * 0.66f);
        mScoreFinalText.setText(mScore + "");
        mScoreFinalText.setColor(0.44f, 0.44f, 0.44f);
        mScoreFinalText.setHorizontalAlign(HorizontalAlign.CENTER);

        boardMenu.attachChild(mScoreFinalText);

        final Sprite topSprite = new Sprite(240, 743,
                ResourcesManager.getInstance().mTopRegion, vbom);
        hud.attachChild(topSprite);

        resourcesManager.camera.setHUD(hud);
    }

    /**
     * Accepts every area touch without acting on it.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final ITouchArea pTouchArea, final float pTouchAreaLocalX,
                                 final float pTouchAreaLocalY) {

        return true;
    }

    /**
     * Accepts every scene touch without acting on it.
     */
    @Override
    public boolean onSceneTouchEvent(final Scene scene,
                                     final TouchEvent touchEvent) {

        return true;
    }

    /**
     * A single parallax entity holding the game background sprite at (240, 400).
     */
    private void createBackground() {
        mBackground = new ParallaxBackground2d(0, 0, 0.0f);
        mBackground
                .attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0,
                        new Sprite(240, 400,
                                resourcesManager.mGameBackgroundRegion, vbom),
                        false, false, true));
        setBackground(mBackground);
    }

    // ------------------游戏结束-----------------
    public void GameOver() {
        // Only saves preferences; no game-over state is changed here.
        ResourcesManager.getInstance().activity.savePreferences();
    }

    // ---------------重新开始游戏-------------
    public void resetGame() {
        // Saves preferences, then asks SceneManager to load a fresh scene, which runs createScene
        // and init again.
        ResourcesManager.getInstance().activity.savePreferences();
        SceneManager.getInstance().loadToothScene(engine);
    }

    /**
     * setIgnoreUpdate(true) stops this scene's updates, and with them the physics world and the
     * frame handler registered on it; the HUD is updated by the camera, so the menu's MoveModifier
     * still runs.
     */
    public void showMenu() {
        ismenushowed = true;
        this.setIgnoreUpdate(true);
        boardMenu.clearEntityModifiers();
        // Drops the board over 1 s from just above the top edge to the centre (240, 400) with a
        // bounce; any running move is cleared first so two modifiers don't fight.
        MoveModifier moveup = new MoveModifier(1f, 240, boardMenu.getHeight()
                * 0.5f + ResourcesManager.CAMERA_HEIGHT, 240, 400,
                EaseBounceOut.getInstance());
        boardMenu.registerEntityModifier(moveup);
    }

    public void hideMenu() {
        // Ignored once isGameover is true; otherwise scene updates resume and the board slides
        // back above the top edge.
        if (!isGameover) {
            ismenushowed = false;
            this.setIgnoreUpdate(false);
            boardMenu.clearEntityModifiers();

            final MoveModifier movedown = new MoveModifier(1f, 240, 400, 240,
                    ResourcesManager.CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f,
                    EaseStrongOut.getInstance());
            boardMenu.registerEntityModifier(movedown);
        }
    }

    /**
     * The score is a float, so sc = 5 reads "Score\n+5.0"; the popup is attached to the HUD, so x
     * and y are screen coordinates.
     */
    public void addScoreToScoreCard(final float x, final float y, float sc) {
        Text popup = popupTextPool.obtainPoolItem();

        popup.setColor(0.97f, 0.97f, 0.30f);
        popup.setText("Score" + "\n" + "+" + sc);
        popup.setHorizontalAlign(HorizontalAlign.CENTER);
        popup.setPosition(x, y);
        hud.attachChild(popup);
    }

    public void addGameOverToScoreCard(final float x, final float y) {
        Text popup = popupTextPool.obtainPoolItem();

        popup.setColor(0.97f, 0.97f, 0.30f);
        popup.setText("Game Over");
        popup.setHorizontalAlign(HorizontalAlign.CENTER);
        popup.setPosition(x, y);
        hud.attachChild(popup);
    }

    /**
     * A tie still writes to GameData; the method returns the best after any update, e.g. best 8
     * and score 8 writes 8 and returns 8.
     */
    public int setBest() {
        if (mBestScore <= mScore) {
            mBestScore = mScore;
            GameData.getInstance().setmBest(mBestScore);
        }
        return mBestScore;
    }

    // -------------------createPlayer-----------------
    private void createPlayer() {

        // Each touch on the player moves its centre to the touch point; enabling the scene's
        // touch-area binding keeps move events coming to the player even when the finger slides
        // past its edge.
        mPlayer = new AnimatedSprite(0, 0, resourcesManager.mPlayerUpRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                this.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                setTouchAreaBindingOnActionDownEnabled(true);
                setTouchAreaBindingOnActionMoveEnabled(true);

                return true;
            }
        };
        this.registerTouchArea(mPlayer);

        // The player starts at (240, 200), below the spawn height of 900 that boards fall from.
        mPlayer.setPosition(240, 200);
        mPlayer.animate(150, true);

        this.getLastChild().attachChild(mPlayer);

        // A 45 by 60 box in the player's local coordinates, made fully transparent; checkcollid
        // and addScore use it as the hitbox instead of the whole sprite.
        mRectangle = new Rectangle(30, 130, 45, 60, this.vbom);
        mRectangle.setAlpha(0f);
        mPlayer.attachChild(mRectangle);
    }

    /**
     * Kinematic bodies ignore gravity and keep their set velocity; at the default 32 pixels per
     * metre, -5 is about 160 px/s, so a board spawned at y 900 passes -500 after roughly 8.75 s.
     */
    private void addBoxes(float mposX, float mposY, float mposXSpeed, float mposYSpeed) {

        HashMap<String, String> userData = new HashMap<String, String>();
        userData.put("type", "enemy");
        final Vector2 velocity = Vector2Pool.obtain(mposXSpeed, mposYSpeed);
        final board mBox = this.mBoardL_Pool.ObtainSprite(mposX, mposY);
        final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, mBox, BodyDef.BodyType.KinematicBody, OBJECT_BODY_FIXTURE_DEF);

        // Bullet mode turns on continuous collision for this fast-moving body.
        body.setBullet(true);
        body.setUserData(userData);
        body.setLinearVelocity(velocity);
        // The pooled vector is returned right after setLinearVelocity, so nothing may keep a
        // reference to it past this line.
        Vector2Pool.recycle(velocity);
        mEnemys.add(mBox);

        // The connector copies the body's position and rotation onto the board sprite each physics
        // step; removeItem later finds the body through it.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBox, body, true, true));
    }

    private void addBoxesR(float mposX, float mposY, float mposXSpeed,
                           float mposYSpeed) {

        HashMap<String, String> userData = new HashMap<String, String>();
        userData.put("type", "enemy");
        final Vector2 velocity = Vector2Pool.obtain(mposXSpeed, mposYSpeed);
        final board mBox = this.mBoardR_Pool.ObtainSprite(mposX, mposY);
        final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
                mBox, BodyDef.BodyType.KinematicBody, OBJECT_BODY_FIXTURE_DEF);

        body.setBullet(true);
        body.setUserData(userData);
        body.setLinearVelocity(velocity);
        Vector2Pool.recycle(velocity);
        mEnemysR.add(mBox);

        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBox,
                body, true, true));
    }

    // ####################随机创建敌人####################
    private void launchObjectFromFirstLauncher(int R) {
        // R from 1 to 5 maps to x = 30 * (R - 1), giving 0 to 120; any other value leaves x at 0.
        int objX = 0;
        if (R == 1) {
            objX = 0;
        } else if (R == 2) {
            objX = 30;
        } else if (R == 3) {
            objX = 60;
        } else if (R == 4) {
            objX = 90;
        } else if (R == 5) {
            objX = 120;
        }

        // the gap between the left and right board narrows as the score grows
        if (mScore >= 0 && mScore < 15) {
            addBoxes(objX, 900, 0, -5);
            addBoxesR(objX + 400, 900, 0, -5);

        }
        // Example: R = 3 and score 50 put the left board at x 60 and the right at 60 + 380 = 440.
        if (mScore >= 15 && mScore < 45) {
            addBoxes(objX, 900, 0, -5);
            addBoxesR(objX + 390, 900, 0, -5);

        }
        if (mScore >= 45 && mScore < 75) {
            addBoxes(objX, 900, 0, -5);
            addBoxesR(objX + 380, 900, 0, -5);

        }
        // From 75 points on the gap stays at 370.
        if (mScore >= 75) {
            addBoxes(objX, 900, 0, -5);
            addBoxesR(objX + 370, 900, 0, -5);

        }
    }

    // ########################碰撞检测#########################
    private void checkcollid() {
        // Left boards are tested first, then right; a board already marked dead is skipped.
        for (board f : mEnemys) {
            if (!f.isDead()) {
                if (canShow && f.collidesWith(mRectangle)) {
                    mPlayer.setVisible(false);

                    mPlayerDown.setVisible(true);
                    mPlayerDown.setPosition(mPlayer.getX(), mPlayer.getY());
                    SFXManager.playDead(1, 1.0f);
                    // The first hit flips canShow to false, so later boards in this pass and all
                    // later frames fail the outer check and the death sequence runs once.
                    if (canShow) {
                        canShow = false;

                        HashMap<String, String> userData = new HashMap<String, String>();
                        userData.put("type", "player");
                        // The body is created while the sprite is at half scale, and the scale is
                        // restored to 1 right after for drawing.
                        mPlayerDown.setScale(0.5f);
                        Body body = PhysicsFactory.createBoxBody(
                                mPhysicsWorld, mPlayerDown,
                                BodyDef.BodyType.DynamicBody,
                                GameScene.OBJECT_CIRCLE_FIXTURE_DEF);

                        body.setBullet(true);
                        body.setUserData(userData);

                        mPhysicsWorld
                                .registerPhysicsConnector(new PhysicsConnector(
                                        mPlayerDown, body, true, true));

                        mPlayerDown.setScale(1f);

                        // Registered on the engine rather than the scene, so it keeps counting
                        // even after the scene stops updating; it unregisters itself, making it a
                        // one-shot that opens the menu after 2 s.
                        resourcesManager.engine
                                .registerUpdateHandler(new TimerHandler(2f,
                                        new ITimerCallback() {
                                            @Override
                                            public void onTimePassed(
                                                    final TimerHandler pTimerHandler) {
                                                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                                showMenu();

                                            }
                                        }));

                    }
                }
            }
        }
        // Same death sequence for right boards; after a left-board hit canShow is already false
        // and nothing here fires.
        for (board f : mEnemysR) {
            if (!f.isDead()) {
                if (canShow && f.collidesWith(mRectangle)) {
                    mPlayer.setVisible(false);

                    mPlayerDown.setVisible(true);
                    mPlayerDown.setPosition(mPlayer.getX(), mPlayer.getY());
                    SFXManager.playDead(1, 1.0f);
                    if (canShow) {
                        canShow = false;

                        HashMap<String, String> userData = new HashMap<String, String>();
                        userData.put("type", "player");
                        mPlayerDown.setScale(0.5f);
                        Body body = PhysicsFactory.createBoxBody(
                                mPhysicsWorld, mPlayerDown,
                                BodyDef.BodyType.DynamicBody,
                                GameScene.OBJECT_CIRCLE_FIXTURE_DEF);

                        body.setBullet(true);
                        body.setUserData(userData);

                        mPhysicsWorld
                                .registerPhysicsConnector(new PhysicsConnector(
                                        mPlayerDown, body, true, true));

                        mPlayerDown.setScale(1f);

                        resourcesManager.engine
                                .registerUpdateHandler(new TimerHandler(2f,
                                        new ITimerCallback() {
                                            @Override
                                            public void onTimePassed(
                                                    final TimerHandler pTimerHandler) {
                                                resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                                                showMenu();

                                            }
                                        }));

                    }
                }
            }
        }
    }

    /**
     * Emits from a 400 by 800 area centred at (240, -100), 2 to 5 particles per second with at
     * most 5 alive, each with a random angle, a lifetime of 0 to 10 s and acceleration of -25 to
     * 25 on x and 50 to 100 on y.
     */
    private void createBackgroundStar() {

        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 2, 5, 5,
                resourcesManager.mSuipianIRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    /**
     * Same emitter as createBackgroundStar with a different region and a sparser rate of 1 to 2
     * particles and at most 2 alive.
     */
    private void createBackgroundStarm() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianGRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    /**
     * The emitter sits lower, centred at y -200, particles start with velocity -25 to 25 on x and
     * 50 to 100 on y, and live up to 20 s.
     */
    private void createBackgroundStarl() {

        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -200, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianBRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new VelocityParticleInitializer<Sprite>(
                        -25, 25, 50, 100));
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 20));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    /**
     * Each createBackgroundStar* variant assigns particlesystemSnow and attaches it to firstlayer;
     * the three sets differ in regions and match in numbers, e.g. this one mirrors
     * createBackgroundStar.
     */
    private void createBackgroundStar1() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 2, 5, 5,
                resourcesManager.mSuipianHRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    private void createBackgroundStarm1() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianDRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    private void createBackgroundStarl1() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -200, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianARegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new VelocityParticleInitializer<Sprite>(
                        -25, 25, 50, 100));
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 20));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    private void createBackgroundStar2() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 2, 5, 5,
                resourcesManager.mSuipianIRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    private void createBackgroundStarm2() {
        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -100, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianERegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 10));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    private void createBackgroundStarl2() {

        final RectangleParticleEmitter rectemitter = new RectangleParticleEmitter(
                240, -200, 400, 800);
        particlesystemSnow = new SpriteParticleSystem(rectemitter, 1, 2, 2,
                resourcesManager.mSuipianCRegion, vbom);
        particlesystemSnow
                .addParticleInitializer(new VelocityParticleInitializer<Sprite>(
                        -25, 25, 50, 100));
        particlesystemSnow
                .addParticleInitializer(new RotationParticleInitializer<Sprite>(
                        0, 360));// 添加粒子属性
        particlesystemSnow
                .addParticleInitializer(new ExpireParticleInitializer<Sprite>(
                        0, 20));
        particlesystemSnow
                .addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
                        25, -25, 50, 100));

        this.getFirstChild().attachChild(particlesystemSnow);
    }

    // ---------------------更新分数-------------------
    private void addScore() {
        // Only left boards add to the score, one point per board pair. isMove marks a board as
        // already counted, so each board scores once.
        // mRectangle is a child of the player, so its centre is taken in scene coordinates, as the
        // board's y is.
        final float hitboxY = mRectangle.getSceneCenterCoordinates()[1];
        // The existing hitbox y is fixed for the whole pass; boards already counted are skipped
        // via isMove.
        for (board f : mEnemys) {
            if (f.getY() < hitboxY) {
                if (!f.isMove()) {
                    f.setMove(true);
                    // Example: hitbox centre at y 230 and a board at y 220 not yet counted gives
                    // one point and a click sound.
                    mScore++;
                    SFXManager.playClick(1, 1.0f);
                }
            }
        }
    }

    // ------------------updateEnemy左边---------------
    private void updateEnemy() {
        // First pass marks boards below y -500 as dead and collects every dead board; removal
        // happens in a second pass so the list is not changed while it is being iterated.
        if (mEnemys.size() > 0) {
            for (board f : mEnemys) {
                if (f != null) {
                    if (f.getY() < -500) {
                        if (!f.isDead()) {
                            f.setDead(true);
                        }
                    }
                }
                if (f.isDead()) {
                    mEnemysToremove.add(f);
                }

            }
        }

        if (mEnemysToremove.size() > 0) {
            for (board f : mEnemysToremove) {
                mEnemys.remove(f);

                removeItem(f);
            }
            // Cleared so the next prune starts with an empty scratch list.
            mEnemysToremove.clear();
        }
    }

    /**
     * Runs on the update thread: the board's connector is looked up by sprite, unregistered, its
     * body destroyed and the sprite returned to the left pool; a board with no connector is left
     * as is.
     */
    private void removeItem(final board item) {
        ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(item);
                if (physicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
                    mPhysicsWorld.destroyBody(physicsConnector.getBody());
                    mBoardL_Pool.recyclePoolItem(item);
                }
            }
        });
    }

    // ---------------updateEnemy右边--------------
    private void updateEnemyR() {
        // Same two-pass prune as updateEnemy, for right boards.
        if (mEnemysR.size() > 0) {
            for (board f : mEnemysR) {
                if (f != null) {
                    if (f.getY() < -500) {
                        if (!f.isDead()) {
                            f.setDead(true);
                        }
                    }
                }
                if (f.isDead()) {
                    mEnemysRToremove.add(f);
                }
            }
        }
        if (mEnemysRToremove.size() > 0) {
            for (board f : mEnemysRToremove) {
                mEnemysR.remove(f);

                removeItemR(f);
            }
            mEnemysRToremove.clear();
        }
    }

    /**
     * Same as removeItem except the board returns to the right pool.
     */
    private void removeItemR(final board item) {
        ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(item);
                if (physicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
                    mPhysicsWorld.destroyBody(physicsConnector.getBody());
                    mBoardR_Pool.recyclePoolItem(item);
                }
            }
        });
    }

    /**
     * Values 1, 2 and 3 each build one set of three layered particle systems; any other value
     * builds none.
     */
    private void createParticle(int rand) {

        if (rand == 1) {
            createBackgroundStar();
            createBackgroundStarm();
            createBackgroundStarl();
        } else if (rand == 2) {
            createBackgroundStar1();
            createBackgroundStarm1();
            createBackgroundStarl1();
        } else if (rand == 3) {
            createBackgroundStar2();
            createBackgroundStarm2();
            createBackgroundStarl2();
        }
    }

}
