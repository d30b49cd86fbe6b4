/*
 * A transparent overlay that fills its parent and turns each new finger's touch-down into a
 * TouchMap.play call at that point. Moves and lifts are ignored.
 */
package com.beltatix.drumset;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchView extends RelativeLayout 
{

	TouchMap touchMap;
	
	public TouchView(Context context, TouchMap map) 
	{
		super(context);
		LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT );
		this.setLayoutParams(params);
		touchMap = map;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// The mask strips the pointer-index bits, so ACTION_POINTER_DOWN matches for any finger.
		int eventCode = event.getAction() & MotionEvent.ACTION_MASK;
		
		int X1 = (int)event.getX(0);
        int Y1 = (int)event.getY(0);
        int Xi;
        int Yi;
        int n;
		   
		switch (eventCode) {
		    
			case MotionEvent.ACTION_DOWN:
				touchMap.play(X1, Y1);
				break;
		
			case MotionEvent.ACTION_POINTER_DOWN:
				
				// Only the finger that went down plays; the others are held.
				n = event.getActionIndex();
				Xi = (int)event.getX(n);
				Yi = (int)event.getY(n);
				touchMap.play(Xi, Yi);
	
			    break;
	          
	        default:
	            break;
          
		}
		
		// Returning true consumes the gesture, so this view keeps receiving that gesture's later
		// pointer events.
		return true;

	}


}
