/*
 * A TextView that loads a typeface from the app's assets and applies it in bold in each of its
 * three constructors, so the temperature display gets that font wherever the layout declares it.
 */
package com.dortenia.whirlpoolacremote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TempFontTextView extends TextView {
    
    public TempFontTextView(Context context) {
        super(context);
        setStyle();
    }
    
    public TempFontTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        setStyle();
    }
    
    public TempFontTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setStyle();
    }
    
    /**
     * Reads the font asset again for each instance, since nothing is cached between views.
     */
    public void setStyle(){
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "Arkhip_font.ttf");
        setTypeface(font, Typeface.BOLD);
    }
}
