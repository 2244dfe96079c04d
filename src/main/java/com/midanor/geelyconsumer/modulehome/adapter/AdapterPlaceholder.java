/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

public class AdapterPlaceholder {


}
