/*
 * An empty marker object with no fields; its type alone carries meaning.
 */
package com.midanor.geelyconsumer.geely.activity.account;

public class ForgotSuccessEvent {

    public ForgotSuccessEvent(){

    }
}
