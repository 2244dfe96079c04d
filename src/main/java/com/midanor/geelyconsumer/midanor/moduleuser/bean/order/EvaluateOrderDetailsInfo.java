/*
 * Models an order's evaluation data as a tree. orderAssess lists order-level entries holding named
 * scores, and itemAssesses pairs each OrderItems with its item-level assessments, which add text
 * content and image URLs. Every nested class is static and Serializable, so the whole tree
 * serializes in one pass. Lists are returned by reference and read as null when unset, so each
 * level needs a null check before iteration.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean.order;

import java.io.Serializable;
import java.util.List;

public class EvaluateOrderDetailsInfo implements Serializable {
    private List<OrderAssessBean> orderAssess;
    private List<ItemAssessesBean> itemAssesses;

    public List<OrderAssessBean> getOrderAssess() {
        return orderAssess;
    }

    public void setOrderAssess(List<OrderAssessBean> orderAssess) {
        this.orderAssess = orderAssess;
    }

    public List<ItemAssessesBean> getItemAssesses() {
        return itemAssesses;
    }

    public void setItemAssesses(List<ItemAssessesBean> itemAssesses) {
        this.itemAssesses = itemAssesses;
    }

    /**
     * Order-level entry. Unlike ItemAssessBean it carries only scores, with no content or images.
     */
    public static class OrderAssessBean implements Serializable {
        private List<AssessTargetScoreLstBean> assessTargetScoreLst;

        public List<AssessTargetScoreLstBean> getAssessTargetScoreLst() {
            return assessTargetScoreLst;
        }

        public void setAssessTargetScoreLst(List<AssessTargetScoreLstBean> assessTargetScoreLst) {
            this.assessTargetScoreLst = assessTargetScoreLst;
        }

        /**
         * Same shape as the item-level AssessTargetScoreLstBean but a distinct type. A score list
         * cannot be moved between the order and item levels without copying each entry.
         */
        public static class AssessTargetScoreLstBean implements Serializable {
            private String weightName;
            private int score;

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
     * Links one OrderItems from the order with that item's assessments. The item and its scores
     * can then be read together without matching ids.
     */
    public static class ItemAssessesBean implements Serializable {
        private OrderItems orderItem;
        private List<ItemAssessBean> itemAssess;

        public OrderItems getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(OrderItems orderItem) {
            this.orderItem = orderItem;
        }

        public List<ItemAssessBean> getItemAssess() {
            return itemAssess;
        }

        public void setItemAssess(List<ItemAssessBean> itemAssess) {
            this.itemAssess = itemAssess;
        }

        /**
         * One assessment of an item. The written part lives in assessData and the scores in a
         * separate list, so either may be null on its own.
         */
        public static class ItemAssessBean implements Serializable {
            private AssessDataBeanX assessData;
            private List<AssessTargetScoreLstBean> assessTargetScoreLst;

            public AssessDataBeanX getAssessData() {
                return assessData;
            }

            public void setAssessData(AssessDataBeanX assessData) {
                this.assessData = assessData;
            }

            public List<AssessTargetScoreLstBean> getAssessTargetScoreLst() {
                return assessTargetScoreLst;
            }

            public void setAssessTargetScoreLst(List<AssessTargetScoreLstBean> assessTargetScoreLst) {
                this.assessTargetScoreLst = assessTargetScoreLst;
            }

            /**
             * Text and images of one assessment. imgList reads as null when no list was set, not
             * as empty.
             */
            public static class AssessDataBeanX implements Serializable {
                private String content;
                private List<ImgListBean> imgList;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<ImgListBean> getImgList() {
                    return imgList;
                }

                public void setImgList(List<ImgListBean> imgList) {
                    this.imgList = imgList;
                }

                /**
                 * One image entry; the URL is kept as text and is not checked or parsed here.
                 */
                public static class ImgListBean implements Serializable {
                    private String imgUrl;

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                }
            }
            /**
             * score is a primitive int, so an unset score reads as 0 and cannot be told apart from
             * a real zero.
             */
            public static class AssessTargetScoreLstBean implements Serializable {
                private String weightName;
                private int score;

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
    }
}
