package com.midanor.geelyconsumer.modulehome.bean;

/** Member coupons (qExternal/queryUserCardCoupons): the same shape as the service packages. */
public class AsqueryCustomerCardCouponsBean extends AsqueryServiceActivitiesBean {
}
