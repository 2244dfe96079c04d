/*
 * Immutable holder for one boolean flag, set in the constructor and read through getIsIntercept.
 */
package com.midanor.geelyconsumer.midanor.message;

public class InterceptMessage {
  private boolean mIsIntercept ;
  public InterceptMessage(boolean isIntercept){
    mIsIntercept = isIntercept ;
  }
  
  public boolean getIsIntercept(){
    return mIsIntercept ;
  }
}
