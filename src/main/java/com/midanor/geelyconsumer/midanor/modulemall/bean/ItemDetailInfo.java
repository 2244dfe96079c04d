package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An accessory's description (api/items/detail): its picture detail and its grouped attributes.
 */
public class ItemDetailInfo implements Serializable {

    private ItemDetail itemDetail;
    private List<AttributeGroup> groupedOtherAttributes;

    public ItemDetail getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(ItemDetail itemDetail) {
        this.itemDetail = itemDetail;
    }

    public List<AttributeGroup> getGroupedOtherAttributes() {
        return groupedOtherAttributes;
    }

    public void setGroupedOtherAttributes(List<AttributeGroup> groupedOtherAttributes) {
        this.groupedOtherAttributes = groupedOtherAttributes;
    }

    public static class ItemDetail implements Serializable {

        private String imageDetail;
        private String detail;

        public String getImageDetail() {
            return imageDetail;
        }

        public void setImageDetail(String imageDetail) {
            this.imageDetail = imageDetail;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class AttributeGroup implements Serializable {

        private String group;
        private List<AttributeItem> attributes;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<AttributeItem> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributeItem> attributes) {
            this.attributes = attributes;
        }

        public static class AttributeItem implements Serializable {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
