/*
 * A TextView that, from every constructor, swaps its typeface for the one FontUtil.loadFont
 * returns and turns off extra font padding, so views built in code or inflated from XML render
 * alike.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontUtil;

public class HindiTextView  extends TextView {


    public HindiTextView(Context context) {
        super(context);
        applyHindiFont();
    }

    public HindiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHindiFont();
    }

    public HindiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyHindiFont();
    }
    

    public void applyHindiFont() {
        Typeface tf = FontUtil.loadFont(getContext());
        setTypeface(tf);
        // Removes the extra top and bottom spacing the font would otherwise add.
        setIncludeFontPadding(false);
    }


}
