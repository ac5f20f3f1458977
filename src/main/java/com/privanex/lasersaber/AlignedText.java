/*
 * Text entity that remembers a home position and aligns new text left, centred or right of it. At
 * construction it scales itself down to fit the screen width. It also consumes touches and builds
 * two move modifiers tied to itself.
 */
package com.privanex.lasersaber;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class AlignedText extends Text{

private float maxWidth = 100;
private int lineCount = 1;
private float homeX = 0;
private float homeY = 0;
private float fadeSpeed = 0.15f;
private String text = "Yellow turn";
private boolean visibleFlag = true;
private float slideFactor = 0.85f;
private float offsetFactor = 0.07f;
private boolean hiddenFlag = false;
private boolean animatingFlag = false;
private MainActivity activity;
private float fitScale = 1f;

private MoveModifier slideInModifier;
private MoveModifier slideOutModifier;


public AlignedText(MainActivity activity, float pX, float pY, CharSequence pText, IFont pFont) {
	// The character capacity is the length of a string resource, so any later text must be no
	// longer than that.
	super(pX, pY, pFont, pText, activity.getResources().getString(R.string.menu_text_alphabet_ru).length(), activity.vertexBufferManager );
	this.activity = activity;
	homeX = pX;
	homeY = pY;
	
	text = pText.toString();
	// Scaling about the centre shrinks the text in place rather than toward its top-left corner.
	setScaleCenter(getWidth() / 2, getHeight() / 2);
	// shrink text that would not fit into 95% of the screen width
	if (getWidth() > MainActivity.cameraWidth * 0.95f) { 
		// Example: with a camera width of 800 the limit is 760, so text 950 wide gets a scale of
		// 760 / 950 = 0.8.
		fitScale = (MainActivity.cameraWidth * 0.95f) / getWidth();
	} else {
		fitScale = 1;
	}
	setScale(fitScale);
	
	
	
	// Both modifiers are built once with unit values and are not registered here. The hide one
	// makes the text invisible and frozen when it finishes.
	slideInModifier = new HideTextModifier(this, 1, 1, 1, 1, 1, activity.easeCubicOut, activity);
	slideOutModifier = new SlideTextModifier(this, 1, 1, 1, 1, 1, activity.easeCubicOut, activity);
	
	
	
}

/**
 * Returning true consumes the touch. Neither the press nor the release has any action.
 */
public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
	
   if (pSceneTouchEvent.isActionDown()) {
   
   }
   
   if (pSceneTouchEvent.isActionUp()) {
   
   }
   
   return true;
   
}



// pAlignMode: 0 = left, 1 = centered, 2 = right of the home position
public final void setAlignedText(String pText, int pAlignMode) {
	  setText(pText);
	  // Example: with homeX 360 and text 200 wide, mode 0 puts the left edge at 360, mode 1 at 260
	  // and mode 2 at 160. Other modes keep the current position.
	  if (pAlignMode == 0) {
		  setPosition(homeX, homeY);
	  } else if (pAlignMode == 1) {
		  setPosition(homeX - getWidth() / 2, homeY);
	  } else if (pAlignMode == 2) {
		  setPosition(homeX - getWidth(), homeY);
	  }
  }


}
