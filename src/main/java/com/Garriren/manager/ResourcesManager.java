/*
 * Singleton that holds the engine handles plus the texture regions and fonts the splash, menu and
 * game screens draw with. prepareManager stores the engine, activity, camera, vertex buffer
 * manager and context. The load methods can run only after that, since each reads activity. Each
 * loader creates regions in atlases and then packs and uploads them, and matching unload calls
 * release the atlases. Region fields are public and read directly by other classes.
 */
package com.Garriren.manager;

import android.content.Context;

import com.dralevel.activity.GameActivity;
import com.dralevel.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	/**
	 * Built eagerly at class load, so getInstance never returns null, but the handle fields stay
	 * null until prepareManager.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public Engine engine;
	public GameActivity activity;
	public Context context;
	public Font font;
	public Font font1;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;

	// Splash screen
	public ITextureRegion splash_region;
	private BitmapTextureAtlas splashTextureAtlas;

	// Menu 画面
	public ITextureRegion menu_background_region;
	public ITextureRegion ShakeBKRegion;
	public ITiledTextureRegion mDoodleRegion;
	public ITiledTextureRegion mPlayButtonRegion;
	public ITiledTextureRegion mExitButtonRegion;
	public ITiledTextureRegion mShareButtonRegion;
	public ITiledTextureRegion soundMenuRegion;

	// 游戏 画面
	public ITextureRegion mGameBackgroundRegion; // 背景
	public ITextureRegion mBoardMenuRegion; // 游戏面板
	public ITextureRegion mTopRegion;
	public ITextureRegion mExitMenu; // 退出菜单
	public ITextureRegion mRestartMenu; // 重新开始菜单
	public ITextureRegion mBoardLeftRegion; // 游戏左边
	public ITextureRegion mBoardRightRegion; // 游戏右边
	public ITiledTextureRegion mPlayerUpRegion; // 上升动画
	public ITiledTextureRegion mPlayerDownRegion; // 下降动画
	public ITextureRegion mGameOverRegion; // 游戏结束
	public ITextureRegion mSuipianARegion; // 碎片
	public ITextureRegion mSuipianBRegion;
	public ITextureRegion mSuipianCRegion;
	public ITextureRegion mSuipianDRegion;
	public ITextureRegion mSuipianERegion;
	public ITextureRegion mSuipianFRegion;
	public ITextureRegion mSuipianGRegion;
	public ITextureRegion mSuipianHRegion;
	public ITextureRegion mSuipianIRegion;

	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;


	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadToothResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The factory's asset base path is static state shared by every caller, so each loader
		// sets it right before its own createFromAsset calls.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Buildable atlases only record regions at this point. build() below decides their
		// positions, so every source placed in an atlas must fit within its size or packing
		// throws.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");
		menuOtherAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "logo.png");
		// Tiled images are cut into columns by rows. play.png at 2 by 1 gives two frames,
		// menu_sound.png at 2 by 2 gives four, exit.png and share.png at 1 by 2 give two stacked
		// frames each, and manonmenu.png at 4 by 1 gives four.
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas, activity,
						"play.png", 2, 1);
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas,
						activity, "menu_sound.png", 2, 2);
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas,
						activity, "exit.png", 1, 2);
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas,
						activity, "share.png", 1, 2);
		mDoodleRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas,
						activity, "manonmenu.png", 4, 1);
		
		// build packs the sources with no border, no spacing and one pixel of padding each, and
		// load uploads the result. If the first build throws, the remaining steps are skipped as
		// well, and the exception is only logged.
		try {
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			menuTextureAtlas.load();
			menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			menuOtherAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {

	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// Size 50, antialiased, with colour -1, which as a packed ARGB int is opaque white.
		// font.load() then loads the texture and registers the font with the font manager.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf",
						50, true, -1);
		font.load();
	}

	private void loadNewGameGraphics() {
		// Game images come from gfx/main/. The background has its own 512 by 1024 atlas, and every
		// other game image shares one 1024 by 1024 atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity,
						"back.png");
		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardLeftRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "board1.png");
		mBoardRightRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "board2.png");
		// up.png and down.png are 3 by 1 strips, giving three frames each.
		mPlayerUpRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"up.png", 3, 1);
		mPlayerDownRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"down.png", 3, 1);
		mBoardMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "board.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menu_reset.png");
		mSuipianARegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "a.png");
		mSuipianBRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "b.png");
		mSuipianCRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "c.png");
		mSuipianDRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "d.png");
		mSuipianERegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "e.png");
		mSuipianFRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "f.png");
		mSuipianGRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "g.png");
		mSuipianHRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "h.png");
		mSuipianIRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(EnemyTextureAtlas, activity, "i.png");
		mTopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "top.png");
		
		// Both builds run before either load, so a packing failure in either atlas leaves both
		// unloaded, with only a log entry.
		try {
			GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			GameBackgroundTextureAtlas.load();
			EnemyTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");
		// Same asset, size and colour as the menu font, but with its own texture and Font object
		// stored in font1.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font1 = FontFactory.createFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 50, true,
				-1);
		font1.load();
	}

	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Not buildable: the region is placed by hand at 0,0, so splash.png must fit in 256 by
		// 256. It uses plain BILINEAR, without premultiplied alpha.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, activity, "splash.png", 0,
						0);
		splashTextureAtlas.load();
	}

	/**
	 * Must follow loadSplashScreen, since splashTextureAtlas is null before it. Afterward
	 * splash_region reads null.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Requires loadToothResources to have run first. Only the two atlases are released and font1
	 * stays loaded; System.gc only requests a collection.
	 */
	public void unloadToothTextures() {
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		System.gc();
	}

	/**
	 * Unloads only the menu background atlas; the logo, button and sound atlas stays loaded.
	 * loadMenuTextures reloads that same atlas without rebuilding it.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * Must run before any load method, any BaseScene construction and the first use of SFXManager,
	 * because all of them read these fields.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = pVertexBufferObjectManager;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
