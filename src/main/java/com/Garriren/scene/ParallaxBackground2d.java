/*
 * Keeps a list of wrapped entities and, each time a parallax value pair is set, moves each wrapped
 * entity to the position it had when wrapped plus the value times that entity's own factors. Each
 * nested entry captures its entity's origin in its constructor, so the entity must already be at
 * its resting place before it is wrapped and attached. Positions are recomputed from that origin
 * on every call rather than shifted from the current spot, so the same value pair always gives the
 * same layout.
 */
package com.Garriren.scene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.IBackground;

/**
 * Background of the game scene: entities that move by the parallax value times their own factors,
 * so an entity with factors of 0 stays still. It draws nothing itself.
 */
public class ParallaxBackground2d implements IBackground {

    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    /**
     * Entries are moved in the order they were attached; nothing removes an entry or rejects a
     * second attachment of the same one.
     */
    private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
    private float mParallaxValueX;
    private float mParallaxValueY;

    public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void attachParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    /**
     * Example: an entity wrapped at x 100 with factor X 0.5 and a value X of 40 lands at 100 + 40
     * × 0.5 = 120, and a value of 0 puts it back at 100. Entries attached after the last call stay
     * where they are until the next call.
     */
    public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY) {
        mParallaxValueX = pParallaxValueX;
        mParallaxValueY = pParallaxValueY;
        for (final ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
            // Any position set on the entity by other code is overwritten here, since only the
            // captured origin is used.
            parallaxEntity.mEntity.setPosition(
                    parallaxEntity.mX + mParallaxValueX * parallaxEntity.mParallaxFactorX,
                    parallaxEntity.mY + mParallaxValueY * parallaxEntity.mParallaxFactorY);
        }
    }

    public static class ParallaxBackground2dEntity {

        private final float mParallaxFactorX;
        private final float mParallaxFactorY;
        private final IEntity mEntity;
        private final float mX;
        private final float mY;
        private final boolean mRepeatX;
        private final boolean mRepeatY;
        private final boolean mShouldCull;

        public ParallaxBackground2dEntity(final float pParallaxFactorX, final float pParallaxFactorY,
                final IEntity pEntity, final boolean pRepeatX, final boolean pRepeatY,
                final boolean pShouldCull) {
            mParallaxFactorX = pParallaxFactorX;
            mParallaxFactorY = pParallaxFactorY;
            mEntity = pEntity;
            // The entity's own position, from which the parallax offset is measured.
            mX = pEntity.getX();
            mY = pEntity.getY();
            mRepeatX = pRepeatX;
            mRepeatY = pRepeatY;
            mShouldCull = pShouldCull;
        }
    }
}
