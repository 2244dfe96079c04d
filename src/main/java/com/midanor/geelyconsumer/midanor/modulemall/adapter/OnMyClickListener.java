/*
 * Carries a grid option's new checked state, position and value.
 */
package com.midanor.geelyconsumer.midanor.modulemall.adapter;

interface OnMyClickListener {
    void onClick(boolean status,int position,String attributesValue);
}
