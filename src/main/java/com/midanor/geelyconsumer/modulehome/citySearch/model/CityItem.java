/*
 * Pairs a city name with the sort letters used to group and order it; both stay null until set.
 */
package com.midanor.geelyconsumer.modulehome.citySearch.model;

public class CityItem {
    private String name;

    private String sortLetters;

    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name=name;
    }
    public void setSortLetters(String sort){
        this.sortLetters=sort;
    }
    public String getSortLetters(){
        return sortLetters;
    }
}
