// Stand-in for the closed Qiyu customer-service SDK: the product a consultation is about.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
