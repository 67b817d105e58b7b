/*
 * Inspects each new contact in the physics world, finds the body tagged as the player through its
 * user-data map, and when the other body is tagged as a wall marks the scene as over, hands the
 * player's position in pixels to the scene's score card and calls its game-over routine. The other
 * callbacks are empty, so ending, pre-solving and post-solving contacts change nothing.
 */
package com.Garriren.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dralevel.activity.GameActivity;

import java.util.Map;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Contact listener of the game scene's physics world: the falling player touching a wall ends the
 * game.
 */
public class WorldContact implements ContactListener {

    private final GameActivity mActivity;
    private final GameScene mScene;

    public WorldContact(final GameActivity pActivity, final GameScene pScene) {
        mActivity = pActivity;
        mScene = pScene;
    }

    @Override
    public void beginContact(final Contact contact) {
        final Body bodyA = contact.getFixtureA().getBody();
        final Body bodyB = contact.getFixtureB().getBody();
        // If neither body is the player, player is null and the check below fails; if both are,
        // bodyA counts as the player and bodyB, not being a wall, ends nothing.
        final Body player = "player".equals(typeOf(bodyA)) ? bodyA : "player".equals(typeOf(bodyB)) ? bodyB : null;
        final Body other = player == bodyA ? bodyB : bodyA;
        if (player != null && "wall".equals(typeOf(other))) {
            mScene.isGameover = true;
            // Box2D positions are in metres, so each coordinate is multiplied by the library's
            // default ratio to give scene pixels.
            mScene.addGameOverToScoreCard(player.getPosition().x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT,
                    player.getPosition().y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
            mScene.GameOver();
        }
    }

    /** Bodies carry a map whose "type" key says what they are. */
    private static String typeOf(final Body body) {
        // A value under "type" that is not a String makes this cast throw.
        return body.getUserData() instanceof Map ? (String) ((Map<?, ?>) body.getUserData()).get("type") : null;
    }

    @Override
    public void endContact(final Contact contact) {
    }

    @Override
    public void preSolve(final Contact contact, final Manifold oldManifold) {
    }

    @Override
    public void postSolve(final Contact contact, final ContactImpulse impulse) {
    }
}
