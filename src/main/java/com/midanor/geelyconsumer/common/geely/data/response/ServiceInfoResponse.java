/*
 * Holds a reply that lists in-use services. It carries a ServiceResult, two row counters and a
 * list of InUseServicesBean entries. Whether the token is unusable is answered by the held
 * ServiceResult. Each entry orders itself by category, with empty categories first, so the list
 * can be sorted directly.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

public class ServiceInfoResponse extends BaseResponse {

    /**
     * Exposed through getOperationResult and setOperationResult, which take and return this whole
     * ServiceResult object rather than an int code.
     */
    private ServiceResult serviceResult;
    private int lastRow;
    private int totalRows;
    private List<InUseServicesBean> inUseServices;

    /**
     * False when serviceResult is null, so a reply without one never counts as having an unusable
     * token.
     */
    @Override
    public boolean isTokenUnavailable() {
        return serviceResult != null && serviceResult.isTokenUnavailable();
    }

    public ServiceResult getOperationResult() {
        return serviceResult;
    }

    public void setOperationResult(ServiceResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    public int getLastRow() {
        return lastRow;
    }

    public void setLastRow(int lastRow) {
        this.lastRow = lastRow;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<InUseServicesBean> getInUseServices() {
        return inUseServices;
    }

    public void setInUseServices(List<InUseServicesBean> inUseServices) {
        this.inUseServices = inUseServices;
    }



    /**
     * Ordering looks only at category, so two entries with the same category compare as 0 whatever
     * their other fields hold, and a sort puts entries with an empty or null category before the
     * rest.
     */
    public static class InUseServicesBean implements Comparable<InUseServicesBean> {

        private String id;
        private String type;
        private String name;
        private String icon;
        private String category;
        private String description;
        private String expirationTime;
        private String subscriptionTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Maps a null category to ""; compareTo reads the field itself but treats null and ""
         * alike through TextUtils.isEmpty.
         */
        public String getCategory() {
            return category==null ? "" : category ;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getSubscriptionTime() {
            return subscriptionTime;
        }

        public void setSubscriptionTime(String subscriptionTime) {
            this.subscriptionTime = subscriptionTime;
        }

        @Override
        public int compareTo(@NonNull InUseServicesBean inUseServicesBean) {
            // Argument null or with an empty category: this entry sorts after it (returns 1), unless
            // this category is empty too. Example: "b" vs "" gives 1, and "" vs "" gives
            // 0.
            if(inUseServicesBean != null && !TextUtils.isEmpty(inUseServicesBean.getCategory())) {
                // When the argument has a category, an empty own category returns -1 and anything
                // else uses case-sensitive String.compareTo: "a" vs "b" gives -1, "" vs "b" gives
                // -1, and "b" vs "B" gives 32.
                return TextUtils.isEmpty(category) ? -1 : category.compareTo(inUseServicesBean.getCategory());
            }else {
                // The null check comes first, so a null argument gives 1 even when this category
                // is empty.
                return inUseServicesBean != null && TextUtils.isEmpty(category) ? 0 : 1;
            }
        }
    }
}
