/*
 * Groups a shop's review statistics with one page of reviews. The statistics are total, positive,
 * moderate and negative counts, and the page is the nested GoodsEvaluateBean, which holds a page
 * number and a list of EvaluateBean. The class has only getters and setters, and no count is
 * computed from the review list.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.util.List;

/**
 * 店铺评价
 */
public class EvaluatePojo {

    /**
     * The four counts are independent ints set from outside and read 0 until set. Nothing here
     * checks that positive, moderate and negative add up to the total.
     */
    private int totalEvaluateCount;
    private int positiveEvaluateCount;
    private int moderateEvaluateCount;
    private int negativeEvaluateCount;
    private GoodsEvaluateBean goodsEvaluatePaging;

    public int getTotalEvaluateCount() {
        return totalEvaluateCount;
    }

    public void setTotalEvaluateCount(int totalEvaluateCount) {
        this.totalEvaluateCount = totalEvaluateCount;
    }

    public int getPositiveEvaluateCount() {
        return positiveEvaluateCount;
    }

    public void setPositiveEvaluateCount(int positiveEvaluateCount) {
        this.positiveEvaluateCount = positiveEvaluateCount;
    }

    public int getModerateEvaluateCount() {
        return moderateEvaluateCount;
    }

    public void setModerateEvaluateCount(int moderateEvaluateCount) {
        this.moderateEvaluateCount = moderateEvaluateCount;
    }

    public int getNegativeEvaluateCount() {
        return negativeEvaluateCount;
    }

    public void setNegativeEvaluateCount(int negativeEvaluateCount) {
        this.negativeEvaluateCount = negativeEvaluateCount;
    }

    public GoodsEvaluateBean getGoodsEvaluatePaging() {
        return goodsEvaluatePaging;
    }

    public void setGoodsEvaluatePaging(GoodsEvaluateBean goodsEvaluatePaging) {
        this.goodsEvaluatePaging = goodsEvaluatePaging;
    }
    /**
     * One page of reviews, where pageNo tells which page the data list belongs to. It is static so
     * it can be built on its own, and its fields start as 0 and null.
     */
    public static class GoodsEvaluateBean {

        private int pageNo;
        private List<EvaluateBean> data;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public List<EvaluateBean> getData() {
            return data;
        }

        public void setData(List<EvaluateBean> data) {
            this.data = data;
        }
    }
}
