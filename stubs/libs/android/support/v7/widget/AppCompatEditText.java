// Stand-in for the support library's android.support.v7.widget.AppCompatEditText (com.android.support:appcompat-v7),
// the class that MaterialEditText 2.1.4 extends: the AndroidX class that the jetifier maps it to, under the old
// name, so the served MaterialEditText runs beside AndroidX without the whole support library.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
