/*
 * Recycles animated sprites so each is created once and then reused. A sprite is built and
 * attached to the scene's last child only when the pool is empty. Recycling hides it off screen
 * with updates off, and obtainNinjaSprite resets it and shows it again at a given point. Callers
 * should use obtainNinjaSprite rather than obtainPoolItem, because only it turns updates and
 * visibility back on and sets the position.
 */
package com.Garriren.tiledmap;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.dralevel.activity.GameActivity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class AnimatedSpritePool extends GenericPool<AnimatedSprite> {

	private ITiledTextureRegion mTextureRegion;
	protected final GameActivity mParent;
	private BaseScene mScene;

		public AnimatedSpritePool(ITiledTextureRegion pTextureRegion, GameActivity pParent,GameScene toothscene){
			if(pTextureRegion == null){
			    throw new IllegalArgumentException("The texture region must not be NULL");
			}
			   
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;

			this.mScene =  toothscene ;
		}
	   
		@Override
		public synchronized AnimatedSprite obtainPoolItem() {
			AnimatedSprite bullet = super.obtainPoolItem();
		  	bullet.reset();
		  	return bullet;
		}
	   
		@Override
		public synchronized void recyclePoolItem(AnimatedSprite bullet) {
			bullet.setVisible(false);
			bullet.setPosition(-1000, -1000);
			bullet.setIgnoreUpdate(true); // disables Updates

		  	super.recyclePoolItem(bullet);
		}
	   
		@Override
		protected AnimatedSprite onAllocatePoolItem() {

		    // Each sprite gets its own deep copy of the tiled region, so its current animation
		    // frame doesn't change the frame shown by the others.
		    AnimatedSprite bullet = new AnimatedSprite (0, 0, mTextureRegion.deepCopy(), ResourcesManager.getInstance().vbom); 
		    bullet.setCullingEnabled(true);
		    
		    // Attached once at allocation and never detached, because recycling only hides the
		    // sprite; the scene must already have a last child before the first allocation.
		    mScene.getLastChild().attachChild(bullet);
		    return bullet;

		}
	   
		public AnimatedSprite obtainNinjaSprite(float pX, float pY)
		{
			AnimatedSprite bs = this.obtainPoolItem();
			bs.setIgnoreUpdate(false);
			bs.setVisible(true);
			bs.setPosition(pX, pY);
			return bs;
		  }
		
}
