/*
 * Stationary sprite that stores a life value, dead, safe, move and scared flags, and an
 * elapsed-time clock reduced by pause time, measured against a 0.6-second lifetime. update() is
 * the only method that derives state: it turns life at or below zero into the dead flag. Every
 * other method just reads or writes a field for other code to use.
 */
package com.Garriren.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class board extends Sprite {

    public enum ZombieActionType {
        RUNNING, EATING, MOVING;

    }
    private boolean isdead = false;
    private boolean wasScared = true;
    private boolean isMoving = false;
    private boolean isSafe = false;
    private float xSpeed = 1;
    private float life;
    private boolean facetoleft;
    private int type;
    private long pauseTime = 0;
    private long creationTime;
    private long lastStepTime;
    /**
     * Milliseconds; getLifeTime uses float division to turn 600 into 0.6 seconds.
     */
    private final long lifeTime = 600;

    public board(float px, float py, ITextureRegion textureRegion,
                 VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
        life = 100;
        facetoleft = true;
        type = 1;
        creationTime = System.currentTimeMillis();
        lastStepTime = creationTime;
        // Construction always faces left, so xSpeed is -1 and no flip is applied; nothing uses
        // xSpeed to move the board.
        if (facetoleft)
            xSpeed = -1f;
        else {
            xSpeed = 1f;
            setFlippedHorizontal(true);
        }
    }

    public float getLife() {
        return life;
    }

    public void setLife(float mlife) {
        life = mlife;
    }

    public void update() {
        float currX = getX();
        float currY = getY();
        // The isDead check makes this transition happen once; setDead only stores the flag, so
        // nothing is hidden or moved here.
        if (life <= 0 && !isDead()) {
            setDead(true);
        }
        // Only refreshes lastStepTime each 50 ms; board never changes position.
        if (System.currentTimeMillis() - lastStepTime >= 50) {
            lastStepTime = System.currentTimeMillis();
        }
    }

    public boolean isMove() {
        return isMoving;
    }

    public void setMove(boolean move) {
        isMoving = move;

    }

    public boolean isSafeSet() {
        return isSafe;
    }

    public void setSafe(boolean safe) {
        isSafe = safe;
    }

    public boolean isDead() {
        return isdead;
    }

    public void setDead(boolean dead) {
        this.isdead = dead;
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
        // Elapsed seconds since creation minus pauseTime, e.g. 2,000 ms since creation with 500 ms
        // paused gives 1.5.
        return (System.currentTimeMillis() - creationTime - pauseTime) / 1000f;
    }

    /**
     * Return the boards lifetime in seconds
     *
     * @return lifeTime
     */
    public float getLifeTime() {
        return lifeTime / 1000f;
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

    public void setDirection(boolean dir) {
        facetoleft = dir;
    }

    public void changeDirectionToRight() {
        xSpeed = 1f;
        // Flips only on a turn away from left, keeping the texture in step with facetoleft.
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
