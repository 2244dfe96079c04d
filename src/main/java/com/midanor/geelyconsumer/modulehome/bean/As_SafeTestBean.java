/*
 * Groups one part name with a list of detail_bean check lines, each holding an int id and a
 * detailname string. detailBeanList is null until set, and getDetailBeanList returns that same
 * list, so edits through it change this bean. detail_bean is a static nested class, so lines can
 * be created without an outer instance, and an unset id reads 0.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** A safety-check part with its check lines (shown statically). */
public class As_SafeTestBean implements Serializable {
    private String partname;
    private List<detail_bean> detailBeanList;
    public static class detail_bean implements Serializable {
        private int id;
        private String detailname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDetailname() {
            return detailname;
        }

        public void setDetailname(String detailname) {
            this.detailname = detailname;
        }
    }


    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public List<detail_bean> getDetailBeanList() {
        return detailBeanList;
    }

    public void setDetailBeanList(List<detail_bean> detailBeanList) {
        this.detailBeanList = detailBeanList;
    }
}
