/*
 * Empty public class with no fields, methods or behavior.
 */
package com.midanor.geelyconsumer.geely.activity.account;

public class AccountPlaceholder {
}
