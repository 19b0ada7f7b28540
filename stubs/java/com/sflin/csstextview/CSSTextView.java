// Stand-in for sflin's CSSTextView (com.sflin.csstextview): a TextView that can colour part of its
// text. a(part, color) = setTextArrColor: colours the first occurrence of part in the current text
// (nothing when it does not occur).
package com.sflin.csstextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

public class CSSTextView extends AppCompatTextView {

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setTextArrColor */
    public void a(String part, int color) {
        int start = getText().toString().indexOf(part);
        if (start >= 0) {
            SpannableString text = new SpannableString(getText());
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
        }
    }
}
