/*
 * Holds one goods review: the reviewer name, an integer goods score, the creation date as text,
 * the review content and a list of shop replies. EvaluatePojo's paging bean carries lists of
 * these. Unlike DetailBean, it does not implement Serializable.
 */
package com.selledex.shopc.application.detail.shop.pojo;

import java.util.List;

/**
 * 商品评价
 */
public class EvaluateBean {

    private String customerName;
    /**
     * goodsPoint here is an int, whereas DetailBean stores it as a double, so copying a value such
     * as 4.5 from there needs a conversion, and a cast truncates it to 4.
     */
    private int goodsPoint;
    /**
     * createDate keeps the raw string it was set with, and no date parsing happens in this class.
     */
    private String createDate;
    private String goodsEvaluateContent;
    /**
     * The reply list stays null until set, so readers should handle both null and empty.
     */
    private List<EvaluateReplyBean> shopGoodsEvaluateReplyList;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(int goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGoodsEvaluateContent() {
        return goodsEvaluateContent;
    }

    public void setGoodsEvaluateContent(String goodsEvaluateContent) {
        this.goodsEvaluateContent = goodsEvaluateContent;
    }

    public List<EvaluateReplyBean> getShopGoodsEvaluateReplyList() {
        return shopGoodsEvaluateReplyList;
    }

    public void setShopGoodsEvaluateReplyList(List<EvaluateReplyBean> shopGoodsEvaluateReplyList) {
        this.shopGoodsEvaluateReplyList = shopGoodsEvaluateReplyList;
    }
    /**
     * Static nested class for a single reply, holding the replier name and the reply text. Because
     * it is static, it can be created without an enclosing EvaluateBean.
     */
    public static class EvaluateReplyBean {

        private String replyerName;
        private String evaluateReply;

        public String getReplyerName() {
            return replyerName;
        }

        public void setReplyerName(String replyerName) {
            this.replyerName = replyerName;
        }

        public String getEvaluateReply() {
            return evaluateReply;
        }

        public void setEvaluateReply(String evaluateReply) {
            this.evaluateReply = evaluateReply;
        }
    }
}
