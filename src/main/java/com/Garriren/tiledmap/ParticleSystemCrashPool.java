/*
 * Pools particle systems for bursts around a point. Each system the pool allocates is attached
 * once to the scene's last child and shares the single emitter made in the constructor.
 * obtainNinjaSprite reuses or creates a system, pins it at the origin and moves the emitter's
 * center to the requested point. recyclePoolItem stops spawning, drops update handlers and parks
 * the system off screen with updates off.
 */
package com.Garriren.tiledmap;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.dralevel.activity.GameActivity;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ParticleSystemCrashPool extends GenericPool<BatchedSpriteParticleSystem> {

	
		private ITextureRegion mTextureRegion;
	    private IParticleEmitter mParticleEmitter;
	    protected final GameActivity mParent;
	    private BaseScene mScene;
		
		public ParticleSystemCrashPool(ITextureRegion pTextureRegion,GameActivity pParent,GameScene gamescene){
		    
		    if(pTextureRegion == null){
		        throw new IllegalArgumentException("The texture region must not be NULL");
		    }
		    
		    this.mTextureRegion = pTextureRegion;
		    
	       	// A circle outline of radius 20 around the emitter's center. Every system from this
	       	// pool holds this same emitter, so setCenter in obtainNinjaSprite moves the spawn
	       	// circle of all of them at once.
	       	this.mParticleEmitter = new CircleOutlineParticleEmitter(0, 0, 20);

	       	this.mParent = pParent;
		    this.mScene =  gamescene ;
		}
		   
    	@Override
    	public synchronized BatchedSpriteParticleSystem obtainPoolItem() {
    		BatchedSpriteParticleSystem bullet = super.obtainPoolItem();
    	  	bullet.reset();		          	
    	  	return bullet;
    	}
	    	   
    	@Override
		public synchronized void recyclePoolItem(BatchedSpriteParticleSystem bullet) {
            bullet.setParticlesSpawnEnabled(false);
            // Removes any update handlers that callers attached while the system was in use, so
            // they don't run again when it is reused.
            bullet.clearUpdateHandlers();
    		bullet.setVisible(false);
    		bullet.setPosition(-200, -200);
    		bullet.setIgnoreUpdate(true); // disables Updates

    	  	super.recyclePoolItem(bullet);
    	  	}
	    	   
    	@Override
    	protected BatchedSpriteParticleSystem onAllocatePoolItem() {
    		// Spawns between 50 and 150 particles per second, with at most 200 alive at once, all
    		// drawn with the pool's one texture region.
    		BatchedSpriteParticleSystem bullet = new BatchedSpriteParticleSystem(mParticleEmitter,50 , 150 , 200,mTextureRegion, ResourcesManager.getInstance().vbom); 
    		mScene.getLastChild().attachChild(bullet);
    		return bullet;
    	}
	    	   
    	public BatchedSpriteParticleSystem obtainNinjaSprite(float pX, float pY){
    		BatchedSpriteParticleSystem bs = this.obtainPoolItem();		
    		bs.setIgnoreUpdate(false);
    		bs.setVisible(true);
    		// With the system at the origin, the emitter center set next is the spawn point in the
    		// parent's coordinates.
    		bs.setPosition(0, 0);
		          
    		final BaseParticleEmitter baseEmitter = (BaseParticleEmitter) bs.getParticleEmitter();
    		baseEmitter.setCenter(pX, pY);		
    		// Spawning resumes only after the emitter has moved, so the first particles appear at
    		// the new point.
    		bs.setParticlesSpawnEnabled(true);

    		return bs;
    	}	           //end obtain Sprite

    	     
	
}
