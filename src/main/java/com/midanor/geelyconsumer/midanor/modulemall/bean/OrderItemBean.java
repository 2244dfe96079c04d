package com.midanor.geelyconsumer.midanor.modulemall.bean;

/**
 * One row of an order in the order lists: item name, quantity, attribute text, price (the
 * deposit for a vehicle order), picture, order type and, for a vehicle, its full price.
 */
public class OrderItemBean {

    private String name;
    private String num;
    private String context;
    private String price;
    private String url;
    private int orderType;
    private String totalMoney;

    public OrderItemBean(String name, String num, String context, String price, String url, int orderType) {
        this.name = name;
        this.num = num;
        this.context = context;
        this.price = price;
        this.url = url;
        this.orderType = orderType;
    }

    public OrderItemBean(String name, String num, String context, String price, String url, int orderType, String totalMoney) {
        this(name, num, context, price, url, orderType);
        this.totalMoney = totalMoney;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getContext() {
        return context;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
