// Stand-in for the closed Qiyu customer-service SDK: the page a consultation starts from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
