// Stand-in for the LineTextView library (com.fang.linetextview): a TextView for an old price, its text
// crossed out by a line. setLineText(text, type) and its obfuscated name a(text, type) set the text;
// every caller passes type 0, the line through the middle of the text.
package com.fang.linetextview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LineTextView extends AppCompatTextView {

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineText(String text, int type) {
        setText(text);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** setLineText */
    public void a(String text, int type) {
        setLineText(text, type);
    }
}
