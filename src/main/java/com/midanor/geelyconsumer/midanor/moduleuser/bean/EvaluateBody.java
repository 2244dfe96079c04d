/*
 * Models a nested evaluation payload: one order-level assessment plus a list of per-item
 * assessments, all under one order id. Each assessment pairs a data bean with a list of weighted
 * scores. The item-level types mirror the order-level ones, with the data bean adding an attribute
 * id and attachments. Every nested class is static and Serializable, so the tree serializes when
 * its list implementations do too.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateBody implements Serializable {
    /**
     * Primitive long, so an unset order id reads as 0.
     */
    private long orderId;
    /**
     * A single order-level assessment, as opposed to itemsAssess, which holds one entry per item
     * in a list.
     */
    private OrderAssessBean orderAssess;
    private List<ItemsAssessBean> itemsAssess;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public OrderAssessBean getOrderAssess() {
        return orderAssess;
    }

    public void setOrderAssess(OrderAssessBean orderAssess) {
        this.orderAssess = orderAssess;
    }

    public List<ItemsAssessBean> getItemsAssess() {
        return itemsAssess;
    }

    public void setItemsAssess(List<ItemsAssessBean> itemsAssess) {
        this.itemsAssess = itemsAssess;
    }

    /**
     * Static nested class, so instances need no enclosing EvaluateBody and can be built and
     * serialized on their own.
     */
    public static class OrderAssessBean implements Serializable {
        private AssessDataBean assessData;
        /**
         * Scores for this assessment, one entry per weight; the list is stored by reference and is
         * null if never set.
         */
        private List<AssessTargetScoreLstBean> assessTargetScoreLst;

        public AssessDataBean getAssessData() {
            return assessData;
        }

        public void setAssessData(AssessDataBean assessData) {
            this.assessData = assessData;
        }

        public List<AssessTargetScoreLstBean> getAssessTargetScoreLst() {
            return assessTargetScoreLst;
        }

        public void setAssessTargetScoreLst(List<AssessTargetScoreLstBean> assessTargetScoreLst) {
            this.assessTargetScoreLst = assessTargetScoreLst;
        }

        /**
         * Order-level assessment data: object and business ids as primitive longs, which read 0
         * when unset, plus free text content.
         */
        public static class AssessDataBean implements Serializable {
            private long evaObjectId;
            private long businessId;
            private String content;

            public long getEvaObjectId() {
                return evaObjectId;
            }

            public void setEvaObjectId(long evaObjectId) {
                this.evaObjectId = evaObjectId;
            }

            public long getBusinessId() {
                return businessId;
            }

            public void setBusinessId(long businessId) {
                this.businessId = businessId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }
        /**
         * One weighted score: weightId and weightName identify the weight, and score is a plain
         * int with no range check here.
         */
        public static class AssessTargetScoreLstBean implements Serializable {
            private long weightId;
            private String weightName;
            private int score;

            public long getWeightId() {
                return weightId;
            }

            public void setWeightId(long weightId) {
                this.weightId = weightId;
            }

            public String getWeightName() {
                return weightName;
            }

            public void setWeightName(String weightName) {
                this.weightName = weightName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

        }
    }
    /**
     * Per-item counterpart of OrderAssessBean with the same two-part shape, but using the X types
     * so item data can carry extra fields.
     */
    public static class ItemsAssessBean implements Serializable {
        private AssessDataBeanX assessData;
        private List<AssessTargetScoreLstBeanX> assessTargetScoreLst;

        public AssessDataBeanX getAssessData() {
            return assessData;
        }

        public void setAssessData(AssessDataBeanX assessData) {
            this.assessData = assessData;
        }

        public List<AssessTargetScoreLstBeanX> getAssessTargetScoreLst() {
            return assessTargetScoreLst;
        }

        public void setAssessTargetScoreLst(List<AssessTargetScoreLstBeanX> assessTargetScoreLst) {
            this.assessTargetScoreLst = assessTargetScoreLst;
        }

        /**
         * Adds attributeId and a list of attachment strings to the order-level data shape; it is a
         * distinct type, not a subclass of AssessDataBean.
         */
        public static class AssessDataBeanX implements Serializable {
            private long evaObjectId;
            private long businessId;
            private long attributeId;
            private String content;
            /**
             * Stored as given; a null list and an empty list are both possible and are not told
             * apart here.
             */
            private List<String> attachments;

            public long getEvaObjectId() {
                return evaObjectId;
            }

            public void setEvaObjectId(long evaObjectId) {
                this.evaObjectId = evaObjectId;
            }

            public long getBusinessId() {
                return businessId;
            }

            public void setBusinessId(long businessId) {
                this.businessId = businessId;
            }

            public long getAttributeId() {
                return attributeId;
            }

            public void setAttributeId(long attributeId) {
                this.attributeId = attributeId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<String> attachments) {
                this.attachments = attachments;
            }

        }
        /**
         * Same fields as AssessTargetScoreLstBean but a separate type, so a score from one list
         * cannot be put in the other without copying fields across.
         */
        public static class AssessTargetScoreLstBeanX implements Serializable {
            private long weightId;
            private String weightName;
            private int score;

            public long getWeightId() {
                return weightId;
            }

            public void setWeightId(long weightId) {
                this.weightId = weightId;
            }

            public String getWeightName() {
                return weightName;
            }

            public void setWeightName(String weightName) {
                this.weightName = weightName;
            }

            public int getScore() {
                return score;
            }

            /**
             * Stores any int, including zero or negative values, without clamping.
             */
            public void setScore(int score) {
                this.score = score;
            }

        }
    }
}
