/*
 * Tests how JsonUtils handles the success/error/result envelope. parseObject and parseList convert
 * result to a typed object or list, parseResult passes it through, and a false success sends error
 * to onError. Recorder keeps the last data and error; error starts as "none" so a test can tell
 * onError was never called.
 */
package com.selledex.shopc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selledex.shopc.application.my.my.pojo.PersonalInfoBean;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** JsonUtils: the {success, error, result} envelope goes to onSuccess (typed) or onError. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    private static class Recorder<T> implements DataListener<T> {
        T data;
        String error = "none";

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    @Test
    public void successResultIsParsedToTheClass() {
        Recorder<PersonalInfoBean> r = new Recorder<>();
        JsonUtils.parseObject("{\"success\":true,\"result\":{\"id\":\"100001\",\"vipLevel\":2}}", PersonalInfoBean.class, r);
        assertEquals("100001", r.data.getId());
        assertEquals(2, r.data.getVipLevel());
        assertEquals("none", r.error);
    }

    @Test
    public void listResultIsParsedToAList() {
        Recorder<List<PersonalInfoBean>> r = new Recorder<>();
        JsonUtils.parseList("{\"success\":true,\"result\":[{\"id\":\"1\"},{\"id\":\"2\"}]}", PersonalInfoBean.class, r);
        assertEquals(2, r.data.size());
        // Order is kept: the second array element becomes index 1.
        assertEquals("2", r.data.get(1).getId());
    }

    @Test
    public void failureGivesTheServerError() {
        Recorder<PersonalInfoBean> r = new Recorder<>();
        JsonUtils.parseObject("{\"success\":false,\"error\":\"请先登录\"}", PersonalInfoBean.class, r);
        assertEquals("请先登录", r.error);
        assertNull(r.data);
    }

    @Test
    public void successWithoutResultGivesNullAndEmptyBodyGivesDoFail() {
        Recorder<Object> r = new Recorder<>();
        // Pre-filling data shows that a success with no result delivers null rather than skipping
        // the callback.
        r.data = "x";
        JsonUtils.parseResult("{\"success\":true}", r);
        assertNull(r.data);
        // An empty body yields the generic failure message instead of a server error.
        JsonUtils.parseResult("", r);
        assertEquals("操作失败，请稍后重试", r.error);
    }
}
