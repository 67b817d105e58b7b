/*
 * Builds a pool over the player tiled region on a running game scene and checks the obtain and
 * recycle cycle. Obtained sprites get their own copies of the region, have culling on, hang under
 * the scene's last child, and are visible, updating and at the asked position. Recycled sprites
 * are hidden, frozen and parked at x −1000, and the next obtain hands back the same object
 * revived; a null region is rejected by the constructor.
 */
package com.Garriren.tiledmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.dralevel.activity.GameHost;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatedSpritePoolTest {

	@Test
	public void poolHandsOutCulledCopiesOnTheGameSceneAndReusesRecycledSprites() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();
		final ITiledTextureRegion region = ResourcesManager.getInstance().mPlayerUpRegion;
		final AnimatedSpritePool pool = new AnimatedSpritePool(region, host.activity, scene);

		final AnimatedSprite sprite = pool.obtainNinjaSprite(100, 200);
		final AnimatedSprite other = pool.obtainNinjaSprite(300, 400);
		assertNotSame(region, sprite.getTiledTextureRegion());
		// Each sprite gets its own copy rather than one copy shared by the whole pool.
		assertNotSame(sprite.getTiledTextureRegion(), other.getTiledTextureRegion());
		assertTrue(sprite.isCullingEnabled());
		assertSame(scene.getLastChild(), sprite.getParent());
		assertTrue(sprite.isVisible() && !sprite.isIgnoreUpdate());
		assertEquals(100, sprite.getX(), 0);
		assertEquals(200, sprite.getY(), 0);

		pool.recyclePoolItem(sprite);
		assertTrue(!sprite.isVisible() && sprite.isIgnoreUpdate());
		assertEquals(-1000, sprite.getX(), 0);
		// The pool reuses the recycled sprite instead of creating a new one.
		assertSame(sprite, pool.obtainNinjaSprite(50, 60));
		assertTrue(sprite.isVisible() && !sprite.isIgnoreUpdate());

		assertThrows(IllegalArgumentException.class, () -> new AnimatedSpritePool(null, host.activity, scene));
	}
}
