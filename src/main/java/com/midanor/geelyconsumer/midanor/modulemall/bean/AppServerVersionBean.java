/*
 * Data shape for a version-check response: a success flag plus a nested ResultBean describing one
 * release, with fields named to match the JSON keys listed in the doc comments. Apart from
 * forceUpdate, no field has a setter, so the values must be written directly into the fields by
 * something like a JSON mapper, and callers read them through getters.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

public class AppServerVersionBean {

    /**
     * result : {"forceUpdate":true,"id":0,"name":"string","version":"string","innerVersion":0,"url":"string","introduce":"string"}
     * success : true
     */

    private ResultBean result;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Static nested class, so it can be created without an outer AppServerVersionBean instance. id
     * is held as a long and innerVersion as an int, which bounds the numbers each can carry.
     */
    public static class ResultBean {
        /**
         * forceUpdate : true
         * id : 0
         * name : string
         * version : string
         * innerVersion : 0
         * url : string
         * introduce : string
         */

        private boolean forceUpdate;
        private long id;
        private String name;
        private String version;
        private int innerVersion;
        private String url;
        private String introduce;

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        /**
         * The only setter in the class; a caller can change the forced-update decision after the
         * object has been filled.
         */
        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public int getInnerVersion() {
            return innerVersion;
        }

        public String getUrl() {
            return url;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
