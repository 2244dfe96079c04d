/*
 * Declares an empty public class with no fields or methods.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

public class AsListStoreAdapter {
}
