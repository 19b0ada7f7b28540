// Stand-in for Bigkoo's Android-PickerView TimePickerView (com.bigkoo.pickerview): a dialog with a
// DatePicker (the caller picks year, month and day only) between the given range, opened at the given
// date; its confirm button reports the chosen date to the OnTimeSelectListener. Obfuscated builder
// members as the app calls them: a(boolean) = isCenterLabel, a(int) = setSubmitColor,
// b(int) = setCancelColor, c(int) = setTitleBgColor, d(int) = setContentSize,
// e(int) = setDividerColor, f(int) = setBgColor, a() = build; e() = show. The wheel labels,
// centre label, content size and divider colour belong to the library's wheels, which the
// DatePicker replaces, so they are taken and not drawn.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;

    private TimePickerView(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);
        final DatePicker datePicker = new DatePicker(context);
        // The library falls back to a default year range when none is given. This stub has no such
        // default, so setRangDate must be called before build, or the null start or end fails
        // here.
        datePicker.setMinDate(builder.startDate.getTimeInMillis());
        datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        datePicker.updateDate(builder.date.get(Calendar.YEAR), builder.date.get(Calendar.MONTH),
                builder.date.get(Calendar.DAY_OF_MONTH));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(context, "取消", builder.cancelColor);
        TextView submit = button(context, "确定", builder.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        titleBar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = (Calendar) builder.date.clone();
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                builder.listener.onTimeSelect(chosen.getTime(), v);
                dialog.dismiss();
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        root.addView(datePicker);
        dialog.setContentView(root);
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    /** show */
    public void e() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date = Calendar.getInstance();
        private Calendar startDate;
        private Calendar endDate;
        private int submitColor;
        private int cancelColor;
        private int titleBgColor;
        private int bgColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The type array is ignored here, while the library shows or hides each of its wheels by
         * it. This stub always shows a DatePicker.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        /** isCenterLabel */
        public Builder a(boolean isCenterLabel) {
            return this;
        }

        /** setDividerColor */
        public Builder e(int dividerColor) {
            return this;
        }

        /** setContentSize */
        public Builder d(int contentSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** setCancelColor */
        public Builder b(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** setSubmitColor */
        public Builder a(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** setTitleBgColor */
        public Builder c(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** setBgColor */
        public Builder f(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * Ignored: this stub always shows in its own Dialog, while the library adds its picker to
         * the given decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        /** build */
        public TimePickerView a() {
            return new TimePickerView(this);
        }
    }
}
