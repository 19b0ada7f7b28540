/*
 * Checks writing and then editing an order's evaluation through the two evaluation screens.
 * received builds an order the user has received: it places the order with OrderTest.place, marks
 * it paid and posts the check-in route, which makes it ready to evaluate. Stars are set by a
 * single touch near the left edge of a rating bar, which gives the lowest score. After submitting,
 * the test reads the evaluation the server stored on the order and compares each score and text.
 */
package com.selledex.shopc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selledex.shopc.R;
import com.selledex.shopc.application.my.allorder.pojo.OrderItemBean;
import com.selledex.shopc.application.my.allorder.view.OrderEvaluateActivity;
import com.selledex.shopc.application.my.allorder.view.OrderModifyEvaluateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EvaluateTest extends OrderTest {

    /** A received order of two apples (and any more goods given as JSON). */
    String received(String... moreGoods) {
        // Each extra goods string starts with a comma, because place appends it after the first
        // goods inside the goodsList array.
        String id = place("10", moreGoods);
        paid(id);
        // Check-in with deliveryPayType "1" marks the paid order as received.
        post("/shopc/order/manager/checkIn.json", "orderId", id, "deliveryPayType", "1");
        return id;
    }

    /** A tap on the first star. */
    static void oneStar(View bar) {
        // A down event at (1, 1) lands on the first star, so the bar's score becomes 1.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void evaluateOrder() {
        String id = received();
        // The order is read back from the server and parsed into the bean that the evaluate page
        // takes under "Serializable".
        OrderItemBean item = JSON.parseObject(post("/shopc/order/select/getInfo.json", "orderId", id)
                .getString("result"), OrderItemBean.class);
        OrderEvaluateActivity a = start(OrderEvaluateActivity.class, new Intent().putExtra("Serializable", item));
        ListView list = a.findViewById(R.id.listview);
        View row = list.getChildAt(0);
        oneStar(row.findViewById(R.id.sr_goods_evaluate_star));
        ((EditText) row.findViewById(R.id.et_order_evaluate_content)).setText("很甜");
        // the list redraws (as when the keyboard opens): the goods score must stay
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        idle();
        a.findViewById(R.id.submit_btn).performClick();
        idle();

        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Submitting moves the order code to 91.
        assertEquals(91, order(id).getIntValue("orderCode"));
        JSONObject e = order(id).getJSONObject("evaluation");
        // The service bar was never touched and is stored as 5.
        assertEquals(5f, e.getFloatValue("servicePoint"), 0);
        JSONObject goods = e.getJSONArray("shopGoodsEvaluateList").getJSONObject(0);
        // The single star survives the redraw and is stored as the goods score of 1.
        assertEquals(1f, goods.getFloatValue("goodsPoint"), 0);
        assertEquals("很甜", goods.getString("goodsEvaluateContent"));
    }

    @Test
    public void modifyEvaluation() {
        // A second goods is added so the list has two rows to score separately.
        String id = received(",{'goodsId':'3002','counts':1}");
        // Seeds an existing evaluation: service 5, logistics 4, goods 3001 scored 2 with a text,
        // and goods 3002 scored 4.
        post("/shopc/order/manager/evaluate.json", "orderId", id, "servicePointStr", "5", "logisticsPointStr", "4",
                "goodsEvaluateStr", "{\"shopGoodsEvaluateList\":[{\"goodsId\":\"3001\",\"goodsPointStr\":\"2\",\"goodsEvaluateContent\":\"很甜\"},"
                        + "{\"goodsId\":\"3002\",\"goodsPointStr\":\"4\"}]}");
        OrderModifyEvaluateActivity a = start(OrderModifyEvaluateActivity.class, new Intent().putExtra("data", id));
        // The first row is kept to check that touching the second row leaves it alone.
        View row = ((ListView) a.findViewById(R.id.listview)).getChildAt(0);
        // only the other goods' stars change: each goods keeps its own score
        oneStar(((ListView) a.findViewById(R.id.listview)).getChildAt(1).findViewById(R.id.sr_goods_evaluate_star));
        assertEquals("很甜", ((EditText) row.findViewById(R.id.et_order_evaluate_content)).getText().toString());
        // 29.90 is the unit price: 59.80 for two apples.
        assertEquals("￥29.90", ((TextView) row.findViewById(R.id.tv_order_evaluate_goods_money)).getText().toString());
        // The service score is lowered to 1, while logistics is left at 4.
        oneStar(a.findViewById(R.id.sr_service_evaluate_star));
        ((EditText) row.findViewById(R.id.et_order_evaluate_content)).setText("很甜，下次还买");
        a.findViewById(R.id.submit_btn).performClick();
        idle();

        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        JSONObject e = order(id).getJSONObject("evaluation");
        assertEquals(1f, e.getFloatValue("servicePoint"), 0);
        assertEquals(4f, e.getFloatValue("logisticsPoint"), 0);
        assertEquals("很甜，下次还买", e.getJSONArray("shopGoodsEvaluateList").getJSONObject(0).getString("goodsEvaluateContent"));
        assertEquals(2f, e.getJSONArray("shopGoodsEvaluateList").getJSONObject(0).getFloatValue("goodsPoint"), 0);
        // The first goods keeps its 2, while the second drops from 4 to 1.
        assertEquals(1f, e.getJSONArray("shopGoodsEvaluateList").getJSONObject(1).getFloatValue("goodsPoint"), 0);
    }
}
