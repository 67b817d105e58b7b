/*
 * Pools board objects for one scene, either the game scene or the main menu; the two constructors
 * differ only in the scene type. A board is created at (0, 480), attached to the scene's first
 * child and given z-index 1 only when the pool is empty. Recycling hides a board, stops its
 * updates and restores its state. ObtainSprite resets the board and shows it again at the
 * requested point.
 */
package com.Garriren.tiledmap;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.Garriren.scene.MainMenuScene;
import com.dralevel.activity.GameActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<board> {

	
		private ITextureRegion mTextureRegion;

	    protected final GameActivity mParent;
	    private BaseScene mScene;
		
		public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent,GameScene toothscene){
		    this.mTextureRegion = pTextureRegion;
	       	
	       	this.mParent = pParent;	
		    this.mScene =  toothscene ;
		}
		
		/**
		 * Stores the main menu scene in the same BaseScene field, so allocation attaches boards to
		 * the menu's first child instead.
		 */
		public SpritePool(ITextureRegion pTextureRegion,GameActivity pParent,MainMenuScene mainMenuScene){
		    this.mTextureRegion = pTextureRegion;
	       	
	       	this.mParent = pParent;	
		    this.mScene =  mainMenuScene ;
		}
		   
	   @Override
	   public synchronized board obtainPoolItem() {
		   board mBullet = super.obtainPoolItem();
	      	mBullet.reset();
	      	return mBullet;
	   }
	   
	   @Override
	   public synchronized void recyclePoolItem(board mBullet) {
		   mBullet.setVisible(false);
		   // Recycled boards are hidden at (0, 700) with their life restored and their dead, safe and
		   // move flags cleared so reuse starts fresh.
		   mBullet.setPosition(0, 700);
		   mBullet.setIgnoreUpdate(true); // disables Updates
		   mBullet.setLife(100);
		   mBullet.setDead(false);
		   mBullet.setSafe(false);
		   mBullet.setMove(false);  
	       super.recyclePoolItem(mBullet);
	      }
	   
	   @Override
	   protected board onAllocatePoolItem() {

		   // Created only when no recycled board is free; every later obtain reuses recycled
		   // boards.
		   board mBullet = new board(0,480, mTextureRegion, ResourcesManager.getInstance().vbom);  
		   this.mScene.getFirstChild().attachChild(mBullet);
		   // The z-index changes draw order only when the parent sorts its children.
		   mBullet.setZIndex(1);
		   mBullet.setVisible(true);
		   return mBullet;

	   }
	   
	   /**
	    * Call this rather than obtainPoolItem, because it restores the updates, visibility and
	    * position that recycling changed.
	    */
	   public board ObtainSprite(float px, float py){
		   board mBullet = obtainPoolItem();		
		   mBullet.setIgnoreUpdate(false);
		   mBullet.setVisible(true);
		   
		   mBullet.setPosition(px, py);
	       return mBullet;
	   }
	     
	
}
