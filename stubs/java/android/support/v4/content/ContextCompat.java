// Stand-in for the one class of the old support library that MaterialBetterSpinner calls (the support
// library is not served beside AndroidX): it hands on to AndroidX's ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
