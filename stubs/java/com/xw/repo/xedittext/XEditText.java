// Stand-in for woxingxiao's XEditText (com.xw.repo.xedittext): an EditText that groups its text by a
// pattern with a separator (e.g. a phone number as "138 0013 8000"), gives the text without the
// separators, and shows a clear marker (drawable x_ic_clear) on the right while focused, per
// x_showMarkerTime; tapping the marker clears the text. Reads its attributes through the
// library's R (com/xw/repo/xedittext/R.java).
package com.xw.repo.xedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XEditText extends AppCompatEditText {
    private static final int AFTER_INPUT = 0;
    private static final int ALWAYS = 2;

    private String separator;
    private int[] pattern;
    private final int showMarkerTime;
    private final Drawable marker;
    private boolean formatting;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XEditText);
        separator = a.getString(R.styleable.XEditText_x_separator);
        showMarkerTime = a.getInt(R.styleable.XEditText_x_showMarkerTime, AFTER_INPUT);
        a.recycle();
        if (separator == null) {
            separator = "";
        }
        marker = ContextCompat.getDrawable(context, R.drawable.x_ic_clear);
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
                showMarker();
            }
        });
    }

    public void setSeparator(String separator) {
        this.separator = separator;
        format(getText());
    }

    /** Group sizes, e.g. {3, 4, 4}; input past their sum is dropped. */
    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        format(getText());
    }

    public String getNonSeparatorText() {
        return separator.isEmpty() ? getText().toString() : getText().toString().replace(separator, "");
    }

    private void format(Editable s) {
        if (formatting || pattern == null || separator.isEmpty()) {
            return;
        }
        String raw = s.toString().replace(separator, "");
        int cursorRaw = s.subSequence(0, Math.max(0, getSelectionEnd())).toString().replace(separator, "").length();
        StringBuilder out = new StringBuilder();
        int used = 0;
        int cursor = 0;
        for (int i = 0; i < pattern.length && used < raw.length(); i++) {
            if (i > 0) {
                out.append(separator);
            }
            int end = Math.min(raw.length(), used + pattern[i]);
            out.append(raw, used, end);
            if (cursorRaw >= used) {
                cursor = out.length() - (end - Math.min(end, cursorRaw));
            }
            used = end;
        }
        if (!out.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
            setSelection(Math.min(cursor, length()));
        }
    }

    private void showMarker() {
        boolean show = hasFocus() && (showMarkerTime == ALWAYS || (showMarkerTime == AFTER_INPUT) == (length() > 0));
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? marker : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showMarker();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == marker
                && event.getX() >= getWidth() - getPaddingRight() - marker.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
