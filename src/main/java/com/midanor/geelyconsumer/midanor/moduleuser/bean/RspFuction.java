/*
 * Wraps a single nested ResultBean holding a name and an introduce text. Both levels are
 * Serializable, so the whole object serializes together; result reads as null until set.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class RspFuction implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing RspFuction instance.
     */
    public static class ResultBean implements Serializable {
        private String name;
        private String introduce;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

    }
}
