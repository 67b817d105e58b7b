// Stand-in for AndEngine's IEntity (AndEngine is served by no registry): the scene-graph node type.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	float getScaleX();

	float getScaleY();

	float getRotation();

	void setRotation(float pRotation);

	IEntity getParent();

	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachSelf();

	void onAttached();

	void onDetached();

	void onUpdate(float pSecondsElapsed);

	int getZIndex();

	float[] convertLocalToSceneCoordinates(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
