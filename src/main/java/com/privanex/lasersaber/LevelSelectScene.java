/*
 * Level select scene that lays out up to four level tiles in a 2 by 2 grid, one per game scene. It
 * registers the tiles and a back button as touch areas.
 */
package com.privanex.lasersaber;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public final class LevelSelectScene extends Scene {

	private int columns = 2;
	private int rows = 2;
	final MainActivity activity;
	private float tileSize = 180;
	private float levelCount;
	private float gridTop = 200;
	private Sprite backButton;
	
	public LevelSelectScene(MainActivity activity) {
		super();
		
		this.activity = activity;
		
		levelCount = activity.gameSceneCount;
		
		setBackground(new Background(1, 1, 1));
		 tiles:
		 for (int row=0; row < rows; row++)
		  {
		    for (int col=0; col < columns; col++)
		  {   
		    	 // Column centres fall at (2c+1)/(2·columns) of the width, 1/4 and 3/4 here, and
		    	 // half a tile is subtracted to centre the tile. Row 1 starts at 200 + 180 + 50 =
		    	 // 430.
		    	 LevelTileSprite tile = new LevelTileSprite(this, (col * 2f + 1)*MainActivity.cameraWidth/(columns * 2f) - tileSize/2, 
		    			 	gridTop + row*tileSize + row * 50, (row * columns + col));
		    	 attachChild(tile);
			    	 registerTouchArea(tile); 
			    	 tile.setZIndex(11);
			    	 tile.setCurrentTileIndex(row * columns + col);
			    	 MainActivity.logDebug(Integer.toString(row * columns + col));
			    	 // Stops after the last game scene index. With 3 scenes only tiles 0 to 2 are
			    	 // made. With a count of 0 or less, tile 0 is still made.
			    	 if (row * columns + col >= activity.gameSceneCount - 1) {break tiles;}
		  }
		 }
		 // Placed 60 above the bottom, so the 60-high button touches the bottom edge.
		 backButton = new BackButtonSprite(this, 10, MainActivity.cameraHeight - 60, 60, 60, activity.backButtonRegion,
				   activity.vertexBufferManager, activity);
		   attachChild(backButton);
		   registerTouchArea(backButton);
	
	}

}
