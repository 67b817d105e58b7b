/*
 * Turns typed map objects into physics bodies. addEntity skips an empty type and, for the type
 * "wall", creates an invisible, static box body. Any body created in that call is tagged with a
 * user-data map holding its type. Static fields carry the body from addWall back to addEntity, so
 * calls must not overlap.
 */
package com.Garriren.tiledmap;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.GameScene;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dralevel.activity.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities{
	public static final Object LEVEL_TYPE_WALL = "wall";
	
	private static HashMap<String, String> userData;
	
	private static float mapH;
	private static float mapW;
		
	private static Body body;
	
	public static void addEntity(GameActivity pParent,GameScene pScene, int pX, int pY, int pWidth, int pHeight,
			String pType, Float mapWidth,Float mapHeight, HashMap<String, String> pProperties) {

		// pType must be non-null; an empty string means there is no entity and nothing is created.
		if (!pType.equals("")){
			mapH = mapHeight;
			mapW = mapWidth;
			
			// Reset on every call, so a body from an earlier call isn't tagged again when this
			// type creates none.
			body = null;
			userData = new HashMap<String, String>();
		
			if(pType.equals(LEVEL_TYPE_WALL)){
				addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
			}
			
			// take care of the userDate and set it to the body
			if (body != null){
				userData.put("type", pType);
				body.setUserData(userData);
			}

		}
	}
	
	private static void TransferPosition(Entity entity){
		// Converts a top-left, y-down map rectangle to a center, y-up position: a 32 x 16
		// rectangle at (32, 64) moves to x = 48 and y = CAMERA_HEIGHT - 64 - 8 = CAMERA_HEIGHT -
		// 72.
		entity.setPosition(entity.getX()+entity.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT-entity.getY()-entity.getHeight()*0.5f);
	}
	
	private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight,
        						HashMap<String, String> properties) {
	
        final Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        // Must run before createBoxBody, which places the body at the rectangle's converted
        // position.
        TransferPosition(wall);
    
        wall.setVisible(false);
        // A static body never moves under simulation, so the wall stays where the map puts it.
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);
	}
}
