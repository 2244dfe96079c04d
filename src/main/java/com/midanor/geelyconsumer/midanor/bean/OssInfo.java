package com.midanor.geelyconsumer.midanor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Upload permission from the attachment server: temporary OSS credentials, the end point and
 * bucket, and one object key per file to upload.
 */
public class OssInfo implements Serializable {

    private Credential credential;
    private String endPoint;
    private String bucket;
    private List<String> data;

    public Credential getCredential() {
        return credential;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public List<String> getData() {
        return data;
    }

    public static class Credential implements Serializable {
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
