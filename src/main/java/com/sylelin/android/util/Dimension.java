/*
 * Screen and density helpers that read the display size and density from a Context's window
 * service and resources.
 */
package com.sylelin.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

public class Dimension {
    
    public static Point getScreenSize(Context context){  
        Point size = new Point();  
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);  
        // Fills the Point with the default display's size in pixels.
        wm.getDefaultDisplay().getSize(size);  
        return size;  
    } 
    
    public static int dp2Px(Context context, int dp) {
        int px;
        Resources r = context.getResources();
        // Converts through the display density and truncates, so 10 dp at density 1.5 gives 15 px.
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
    
    public static float getScreenDesity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
