/*
 * Animated sprite whose flags (moving, running, eating, dead) decide both which animation loops
 * and how update() shifts it sideways. The setters for these flags start the matching frame range
 * and clear the other flags, so state should change through them rather than through animate
 * alone. update() is called repeatedly and takes at most one step per 50 ms. A separate clock
 * measures elapsed time minus accumulated pause time, against a 20-second lifetime.
 */
package com.Garriren.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Zombie extends AnimatedSprite {

    public enum ZombieActionType {
        RUNNING, EATING, MOVING;
    }
    private boolean isdead = false;
    private boolean running = false;
    private boolean moving = true;
    private boolean eating = false;
    private boolean wasScared = true;
    /**
     * Multiplies the step distance in update() and divides the frame duration in
     * initDefaultAnimate.
     */
    private float Speed = 2;
    /**
     * Direction sign, -1 for left and +1 for right, multiplied by Speed on each step.
     */
    private float xSpeed = 1;
    private float life;
    private boolean facetoleft;
    private int type;
    private long pauseTime = 0;
    private long creationTime;
    private long lastStepTime;
    private final long lifeTime = 20000;

    public Zombie(float px, float py, ITiledTextureRegion textureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
        life = 100;
        facetoleft = true;
        type = 1;
        creationTime = System.currentTimeMillis();
        lastStepTime = creationTime;
        // facetoleft was just set to true, so construction leaves xSpeed at -1 and the texture
        // unflipped.
        if (facetoleft)
            xSpeed = -1f;
        else {
            xSpeed = 1f;
            setFlippedHorizontal(true);
        }
    }

    public void initDefaultAnimate() {
        // Faster zombies get shorter frames: Speed 2 gives 250 / 2 = 125 ms per frame over frames
        // 0 to 3, looping. A Speed of 0 yields float infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        long ztime = (int) (250 / Speed);
        long[] times = { ztime, ztime, ztime, ztime };
        this.animate(times, 0, 3, true);
    }

    public float getLife() {
        return life;
    }

    public void setLife(float mlife) {
        life = mlife;
    }

    public float getSpeed() {
        return Speed;
    }

    public void setSpeed(float speed) {
        Speed = speed;

    }

    public void update() {
        float currX = getX();
        float currY = getY();
        // Steps are throttled to one per 50 ms and missed intervals are not made up, so distance
        // per second depends on how often update() is called.
        if (System.currentTimeMillis() - lastStepTime >= 50) {
            lastStepTime = System.currentTimeMillis();
            // moving is tested first, so running only applies when moving is false; with Speed 2
            // facing left a step is -2 px moving and -4 px running.
            if (moving) {
                currX += xSpeed * Speed;
                setPosition(currX, currY);
            } else if (running) {
                currX += (2 * xSpeed * Speed);
                setPosition(currX, currY);
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Set the animation and animate controllers for the object
     *
     * @param running
     */
    public void setRunning(boolean running) {
        this.running = running;
        // Only true restarts the animation and clears the other states; false just drops the flag
        // and the current animation keeps playing.
        if (running) {
            long[] times = { 100, 100, 100, 100 };
            this.animate(times, 0, 3, true);
            eating = false;
            moving = false;
        }
    }

    public boolean isDead() {
        return isdead;
    }

    /**
     * Set the animation and animate controllers for the object
     *
     * @param dead
     */
    public void setDead(boolean dead) {
        this.isdead = dead;
        if (dead) {
            eating = false;
            moving = false;
            running = false;
            this.stopAnimation(0);
            setVisible(false);
            // Besides hiding it, the sprite is parked far off-screen and, with every motion flag
            // cleared, update() no longer moves it.
            setPosition(5000, -200);
        }
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isEating() {
        return eating;
    }

    /**
     * Set the animation and animate controllers for the object
     *
     * @param moving
     */
    public void setMoving(boolean moving) {
        this.moving = moving;
        if (moving) {
            // The animation restarts only when leaving the eating state; otherwise only the flag
            // changes.
            if (this.isEating()) {
                long[] times = { 50, 50, 50, 50 };
                this.animate(times, 0, 3, true);
                eating = false;
                running = false;
            }
        }

    }

    /**
     * Set the animation and animate controllers for the object
     *
     * @param eating
     */
    public void setEating(boolean eating) {
        this.eating = eating;
        if (eating) {
            // Eating frames 4 to 6 start only if the zombie was moving; otherwise just the flag is
            // set, and a running zombie keeps running in update().
            if (this.isMoving()) {
                long[] times = { 50, 50, 50 };
                this.animate(times, 4, 6, true);
                this.moving = false;
                this.running = false;
            }
        }
    }

    public boolean isWasScared() {
        return wasScared;
    }

    public void setWasScared(boolean wasScared) {
        this.wasScared = wasScared;
    }

    /**
     * Returns the seconds passed since the creation time, minus the paused time
     *
     * @return elapsed seconds
     */
    public float timeLeft() {
        // Elapsed active time, not time remaining: created 30,000 ms ago with 5,000 ms paused
        // gives 25.0.
        return (System.currentTimeMillis() - creationTime - pauseTime) / 1000f;
    }

    /**
     * Return the zombie's lifetime in seconds
     *
     * @return lifeTime
     */
    public float getLifeTime() {
        // Long division happens before widening, so 20000 / 1000 = 20 becomes 20.0f.
        return lifeTime / 1000;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    /**
     * Add to the accumulated pause time
     *
     * @param pauseTime
     */
    public void addPauseTime(long pauseTime) {
        this.pauseTime += pauseTime;
    }

    /**
     * Only the animation changes; the moving, running and eating flags stay as they are, and the
     * listener is used only for EATING.
     */
    public void startAction(ZombieActionType type,
                            AnimatedSprite.IAnimationListener listener) {
        if (type == ZombieActionType.RUNNING) {
            long[] times = { 50, 50, 50, 50 };
            this.animate(times, 0, 3, true);
        } else if (type == ZombieActionType.EATING) {
            long[] times = { 100, 100, 100 };
            // Plays frames 4 to 6 three times without looping, and the listener is notified when
            // the animation finishes.
            this.animate(times, 4, 6, 3, listener);
        } else {
            long[] times = { 100, 100, 100, 100 };
            this.animate(times, 0, 3, true);
        }

    }

    public void setDirection(boolean dir) {
        // Changes only the facing flag, not xSpeed or the flip, but the change methods read this
        // flag to decide whether to flip.
        facetoleft = dir;
    }

    public void changeDirectionToRight() {
        xSpeed = 1f;
        if (facetoleft) {
            setFlippedHorizontal(true);
        }
        facetoleft = false;
    }

    public void changeDirectionToLeft() {
        xSpeed = -1f;
        if (!facetoleft) {
            setFlippedHorizontal(false);
        }
        facetoleft = true;
    }

    public void setType(int t) {
        type = t;
    }

    public int getType() {
        return type;
    }

}
