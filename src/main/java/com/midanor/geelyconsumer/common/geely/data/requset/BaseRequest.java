/*
 * Empty supertype shared by the request classes that extend it.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

public class BaseRequest {
}
