/*
 * Builds an exit prompt and a randomly chosen promotion on the HUD, then slides them in and out
 * together. init must run before show(): it picks one of six ad images, packs it with the menu
 * images into one atlas, and creates the sprites that show() later moves. The board itself is an
 * invisible rectangle that carries the ad sprite. show() alternates between revealing a backdrop,
 * the confirmation board and the ad, and hiding them again, tracking the current state in a static
 * flag. Releasing the yes button ends the process; releasing the ad opens the matching store page.
 */
package com.Garriren.tiledmap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.Garriren.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle {
	
	/**
	 * One 1024 x 1024 atlas holds every region below; those regions can only be drawn after
	 * build() and load() in init succeed.
	 */
	private BuildableBitmapTextureAtlas GamesTextureAtlas;
	private ITextureRegion mADRegion;
	private ITextureRegion mStoreRegion;
	private ITextureRegion mExitBoardMenu;
	private ITextureRegion mYesMenu;
	private ITextureRegion mNoMenu;
	private ITextureRegion mBKMenu;
	
	private Sprite menuBoardSprite;
	private Sprite menuYesSprite;
	private Sprite menuNoSprite;
	private Sprite menuBKSprite;
	
	private int PADDING = 16;
	private VertexBufferObjectManager mVertexBufferObjectManager;

	private Intent intent;
	private HUD hud;
	private Random mRandom;
	/**
	 * Ad number from 1 to 6, drawn once per init; it picks both the image file adN.png and the
	 * store page that clickAD opens.
	 */
	private int index;
	
	public ADboard(float px, float py, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(px, py, pWidth, pHeight, pVertexBufferObjectManager);
		
		// Fully transparent, so the rectangle serves only as an invisible, moving parent for the
		// ad sprite.
		setAlpha(0);
		mVertexBufferObjectManager = pVertexBufferObjectManager;
		
	}

	public void init(HUD phud){
		hud = phud;
		
		mRandom = new Random(System.currentTimeMillis());	
		// nextInt(6) returns 0 to 5, so adding 1 gives 1 to 6; for example, a draw of 0 loads
		// ad1.png.
		index = mRandom.nextInt(6)+1;
		
		// The base path is global to the region factory, so later createFromAsset calls anywhere
		// also resolve under ads/ until it is set again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/");
		GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mADRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "ad"+index+".png");
		mStoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "store.png");
		mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuboard.png");
		mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuyes.png");
		mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuno.png");
		mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menubk.png");
		
		try {
				// The atlas must be built, which packs the regions and fixes their texture
				// coordinates, before load() uploads it; a packing failure is only logged and init
				// carries on.
				GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
				GamesTextureAtlas.load();
			} 
			catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
			{
					Debug.e(e);
			}
		
		menuBKSprite = new Sprite(0, 0, mBKMenu, mVertexBufferObjectManager);
		// Parked far off screen at scale 1 until show() stretches it into place.
		menuBKSprite.setPosition(-1000,-1000);
		hud.attachChild(menuBKSprite);
		
		menuBoardSprite = new Sprite(0, 0, mExitBoardMenu, mVertexBufferObjectManager);
		// Positions are centers with y growing upward, so a center at minus half the height puts
		// the board just below the bottom edge (y = 0) at x = 240.
		menuBoardSprite.setPosition(240, -menuBoardSprite.getHeight()*0.5f);
		hud.attachChild(menuBoardSprite);
		
		menuYesSprite = new Sprite(0, 0, mYesMenu, mVertexBufferObjectManager) {
			
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {						
						if(pSceneTouchEvent.isActionDown()){
							setScale(1.1f);
						}
					
						if(pSceneTouchEvent.isActionUp()){
							setScale(1f);
							// Releasing the yes button ends the whole process at once, without
							// running activity lifecycle callbacks.
							System.exit(0);
						}				
					return true;
				}
		};
		// Half the board's size, in the board's own local coordinates, centers the button on the
		// board.
		menuYesSprite.setPosition(menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getHeight()*0.5f);
		// Registering with the HUD is what routes touches to onAreaTouched; attaching the button
		// to the board only makes it move with the board.
		hud.registerTouchArea(menuYesSprite);
		menuBoardSprite.attachChild(menuYesSprite);
				
		Sprite mAD;

		
		mAD = new Sprite(0, 0, mADRegion, mVertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {						
					if(pSceneTouchEvent.isActionDown()){
						setScale(1.1f);
					}
			
					if(pSceneTouchEvent.isActionUp()){
						setScale(1f);
						// Passes the index drawn in init so the opened store page matches the ad
						// image shown; without a store app nothing opens.
						try {
							clickAD(index);
						} catch (final ActivityNotFoundException e) {
							Debug.e(e);
						}
					}				
					return true;
				}	
		};
		// Centered horizontally on this board and hung just below its own position, so the ad
		// rises into view as showADBoard lifts the board to y = 650.
		mAD.setPosition(getWidth()*0.5f, -mAD.getHeight()*0.5f);
		hud.registerTouchArea(mAD);
		attachChild(mAD);
		
		Sprite mstoreSprite = new Sprite(0, 0, mStoreRegion, mVertexBufferObjectManager);
		// Coordinates are local to the ad, with the origin at its bottom-left: the badge's center
		// sits 10 px in from the right and bottom edges. For example, a 400 px wide ad and a 60 px
		// badge give x = 400 - 30 - 10 = 360.
		mstoreSprite.setPosition(mAD.getWidth() - mstoreSprite.getWidth()*0.5f -10,mstoreSprite.getHeight()*0.5f +10);
		mAD.attachChild(mstoreSprite);
		
	}
	
	/**
	 * Opens a store details page with an ACTION_VIEW intent on the shared activity; each index
	 * from 1 to 6 has its own package, and any other value uses the page of case 1. startActivity
	 * throws ActivityNotFoundException when nothing handles the market scheme, and the ad's touch
	 * handler catches it.
	 */
	private void clickAD(int index){
		switch(index){
		case 1:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamea"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		case 2:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gameb"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		case 3:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamec"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		case 4:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamed"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		case 5:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamee"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		case 6:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamef"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		default:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamea"));
			ResourcesManager.getInstance().activity.startActivity(intent);						
			break;
		}
	}
	
	private void showADBoard(){
		// Clearing first stops a half-finished hide from competing with this move. The tween
		// always starts from y = 0, so interrupting a hide makes the board jump back to 0 before
		// it rises to 650 over one second.
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(1, getX(), 0,getX(), 650 , EaseStrongOut.getInstance()));        
	}
	
	private void hideADBoard(){
		clearEntityModifiers();
		// Mirror of showADBoard: over one second, from a fixed y = 650 down to y = 0, keeping x.
		registerEntityModifier(new MoveModifier(1, getX(), 650,getX(), 0, EaseStrongOut.getInstance()));        
	}

	
	/*
	 * Toggles the exit menu together with the AD board
	 */
	public static boolean isexitmenushowed=false;
    /**
     * Each call flips the state: one call shows everything and the next hides it. The flag is
     * static, so every ADboard shares it and it outlives an instance; a new board created while
     * the flag is true hides on its first call.
     */
    public void show()
    {
    	if(!isexitmenushowed){
    		isexitmenushowed=true;
    		
    		//full sc menu bk
    		menuBKSprite.setPosition(240, 400);
    		// Scales the backdrop to cover a 490 x 810 area centered on (240, 400), whatever its
    		// texture size; for example, a 49 x 81 image gets a scale of 10 on both axes.
    		menuBKSprite.setScale(490/menuBKSprite.getWidth(),810/menuBKSprite.getHeight());
    		
    		//滑入menu board
    		menuBoardSprite.clearEntityModifiers();
    		// Slides the board's center from minus half its height to plus half, so its bottom
    		// edge ends on y = 0 and the whole board is in view.
    		menuBoardSprite.registerEntityModifier(new MoveModifier(1, menuBoardSprite.getX(), -menuBoardSprite.getHeight()*0.5f,menuBoardSprite.getX(), menuBoardSprite.getHeight()*0.5f, EaseStrongOut.getInstance()));
            
    		showADBoard();
    	}else{
    		/*
    		 * 隐藏之前的菜单
    		 */
    		
    		menuBKSprite.setScale(1);
    		// Undoes what the show branch did to the backdrop, returning it to its state from
    		// init.
    		menuBKSprite.setPosition(-1000,-1000);
    		
    		//滑出menu board
    		menuBoardSprite.clearEntityModifiers();
    		menuBoardSprite.registerEntityModifier(new MoveModifier(1, menuBoardSprite.getX(), menuBoardSprite.getHeight()*0.5f,menuBoardSprite.getX(), -menuBoardSprite.getHeight()*0.5f, EaseStrongOut.getInstance()));
    		
    		hideADBoard();
    		
    		// Cleared only after the hide animations are registered, so the next call takes the
    		// show branch.
    		isexitmenushowed=false;
    	}
    	
    }
}
