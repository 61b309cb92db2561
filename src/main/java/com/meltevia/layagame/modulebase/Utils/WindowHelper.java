/*
 * Gives one static check of the default display's shape, read from its real pixel size so system
 * bars do not shrink a side; a square display gives false.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class WindowHelper {
    /**
     * Whether the device's default display is wider than it is tall, whatever the configuration
     * says.
     */
    public static boolean isLandscape(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size.x > size.y;
    }
}
