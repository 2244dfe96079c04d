/*
 * Empty base type with no fields or methods, shared as the common supertype of the request
 * classes.
 */
package com.midanor.geelyconsumer.geely.data.request;

public class BaseRequest {
}
