/*
 * Shows a full-height side popup where the user picks today or tomorrow and then one delivery slot
 * from a DeliveryTimePojo. Both days' slot lists are built once with their first slot preselected;
 * the radio buttons swap which list fills the shared timeItems, the adapter's selection callback
 * leaves at most one bean selected, and the OK button reports the day label and selected time to
 * an OnTimeConfirmListener before dismissing.
 */
package com.selledex.shopc.application.my.allorder.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.adapter.DeliveryTimeAdapter;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimeBean;
import com.selledex.shopc.application.my.allorder.pojo.DeliveryTimePojo;
import com.selledex.shopc.base.utils.ScreenUtils;
import com.lqr.recyclerview.LQRRecyclerView;

import java.util.ArrayList;
import java.util.List;

/** 配送时间选择弹窗 */
public class DeliveryTimePopup extends PopupWindow {
    private RadioButton todayRadio;
    private DeliveryTimeAdapter timeAdapter;
    /**
     * The list handed to the adapter; day switches clear and refill it in place rather than
     * replace it, and its beans are the same objects as in todayList or tomorrowList.
     */
    private List<DeliveryTimeBean> timeItems = new ArrayList<>();

    public DeliveryTimePopup(final Activity activity, DeliveryTimePojo pojo, final OnTimeConfirmListener listener) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_delivery_time, null);
        todayRadio = contentView.findViewById(R.id.today_rb);
        RadioButton tomorrowRadio = contentView.findViewById(R.id.tomorrow_rb);
        LQRRecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayout contentLl = contentView.findViewById(R.id.content_view);
        LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
        // A top margin equal to the status bar height keeps the content below the status bar while
        // the window spans the full screen height.
        contentLp.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        contentLl.setLayoutParams(contentLp);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ScreenUtils.getScreenHeight());
        setFocusable(true);
        setAnimationStyle(R.style.leftAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the host window alpha to fully opaque on every dismissal, including the
                // one the OK button triggers.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        // Each day's slots become beans with only the first preselected, so a day with slots
        // starts with a choice; a null list leaves that day empty.
        final List<DeliveryTimeBean> todayList = new ArrayList<>();
        if(null != pojo.getTodayLogisticsList()) {
            for (int i = 0; i < pojo.getTodayLogisticsList().size(); i++) {
                if (i == 0)
                    todayList.add(new DeliveryTimeBean(pojo.getTodayLogisticsList().get(i), true));
                else
                    todayList.add(new DeliveryTimeBean(pojo.getTodayLogisticsList().get(i), false));
            }
        }

        final List<DeliveryTimeBean> tomorrowList = new ArrayList<>();
        if(null != pojo.getTomorrowLogisticsList()) {
            for (int i = 0; i < pojo.getTomorrowLogisticsList().size(); i++) {
                if (i == 0)
                    tomorrowList.add(new DeliveryTimeBean(pojo.getTomorrowLogisticsList().get(i), true));
                else
                    tomorrowList.add(new DeliveryTimeBean(pojo.getTomorrowLogisticsList().get(i), false));
            }
        }
        // Today's slots fill the list first, whichever radio the layout checks initially.
        timeItems.addAll(todayList);
        timeAdapter = new DeliveryTimeAdapter(activity, R.layout.item_delivery_popup, timeItems, new DeliveryTimeAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int position) {
                // Marks only the tapped position selected; for position 2 of four slots the flags
                // become false, false, true, false, and notifyDataSetChanged asks for the rows to
                // be redrawn from them.
                for (int i = 0; i < timeItems.size(); i++) {
                    if (i == position)
                        timeItems.get(i).setSelected(true);
                    else
                        timeItems.get(i).setSelected(false);
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(timeAdapter);
        todayRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Because the beans are shared with todayList and tomorrowList, a slot picked
                    // on one day is still selected when switching back, and each day keeps its own
                    // single choice.
                    timeItems.clear();
                    timeItems.addAll(todayList);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });
        tomorrowRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timeItems.clear();
                    timeItems.addAll(tomorrowList);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        contentView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day label is the today text when todayRadio is checked and the tomorrow text
                // otherwise, even if neither radio is checked.
                String timeDay=todayRadio.isChecked()?"今天":"明天";
                String time = null;
                // time is the first selected bean's time and stays null when the shown day has no
                // slots, so the listener must handle a null time.
                for (DeliveryTimeBean bean: timeItems) {
                    if(bean.isSelected()){
                        time = bean.getTime();
                        break;
                    }
                }
                listener.onTimeConfirmed(timeDay,time);
                dismiss();
            }
        });
    }

    public interface OnTimeConfirmListener {
        void onTimeConfirmed(String day, String time);
    }
}
