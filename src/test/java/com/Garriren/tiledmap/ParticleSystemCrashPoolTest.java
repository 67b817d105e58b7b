/*
 * Runs the same checks against the two crash particle pools on a running game scene, and checks
 * that both reject a null region. The shared helper takes the pool and its obtain method as a
 * function, so one body covers both pool types.
 */
package com.Garriren.tiledmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.dralevel.activity.GameHost;

import java.util.function.BiFunction;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleSystemCrashPoolTest {

	@Test
	public void bothCrashPoolsSpawnOnTheSharedEmitterAndParkRecycledSystems() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();
		final ITextureRegion region = ResourcesManager.getInstance().mSuipianARegion;
		final ParticleSystemCrashPool pool = new ParticleSystemCrashPool(region, host.activity, scene);
		final ParticleSystemCrashPoolLarge large = new ParticleSystemCrashPoolLarge(region, host.activity, scene);

		check(scene, pool, pool::obtainNinjaSprite);
		check(scene, large, large::obtainNinjaSprite);
		assertThrows(IllegalArgumentException.class, () -> new ParticleSystemCrashPool(null, host.activity, scene));
		assertThrows(IllegalArgumentException.class, () -> new ParticleSystemCrashPoolLarge(null, host.activity, scene));
	}

	private static void check(final GameScene pScene, final GenericPool<BatchedSpriteParticleSystem> pPool,
			final BiFunction<Float, Float, BatchedSpriteParticleSystem> pObtain) {
		// A new system must hang under the scene's last child, be shown, updating and spawning,
		// with its circle-outline emitter centred on the point.
		final BatchedSpriteParticleSystem system = pObtain.apply(100f, 200f);
		assertSame(pScene.getLastChild(), system.getParent());
		assertTrue(system.isVisible() && !system.isIgnoreUpdate() && system.isParticlesSpawnEnabled());
		final CircleOutlineParticleEmitter emitter = (CircleOutlineParticleEmitter) system.getParticleEmitter();
		assertEquals(100, emitter.getCenterX(), 0);
		assertEquals(200, emitter.getCenterY(), 0);
		// A second system reuses the same emitter object and moves it, so every system from one
		// pool spawns around the most recently requested point.
		assertSame(emitter, pObtain.apply(50f, 60f).getParticleEmitter());
		assertEquals(50, emitter.getCenterX(), 0);

		final int[] runs = {0};
		// A zero-second timer would run on the first update, so counting its runs shows whether
		// update handlers survive recycling.
		system.registerUpdateHandler(new TimerHandler(0, pTimer -> runs[0]++));
		pPool.recyclePoolItem(system);
		assertTrue(!system.isParticlesSpawnEnabled() && !system.isVisible() && system.isIgnoreUpdate());
		// Recycling stops spawning, hides and freezes the system and parks it at x −200.
		assertEquals(-200, system.getX(), 0);
		assertSame(system, pObtain.apply(10f, 20f));
		assertEquals(0, system.getX(), 0);
		// The revived system itself is reset to the origin, not left at the parking spot.
		assertEquals(0, system.getY(), 0);
		system.onUpdate(0.1f);
		// No run means the handler registered before recycling is gone once the system is obtained
		// again.
		assertEquals(0, runs[0]);
	}
}
