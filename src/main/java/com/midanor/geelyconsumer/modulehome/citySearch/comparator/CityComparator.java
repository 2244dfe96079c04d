/*
 * Orders CityItems by their sort letters so that "@" comes first, "#" comes last and everything
 * else follows String.compareTo.
 */
package com.midanor.geelyconsumer.modulehome.citySearch.comparator;

import com.midanor.geelyconsumer.modulehome.citySearch.model.CityItem;

import java.util.Comparator;

public class CityComparator implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        CityItem mCityItem1 = (CityItem) o1;
        CityItem mCityItem2 = (CityItem) o2;
        return compareItems(mCityItem1,mCityItem2);
    }

    public int compareItems(CityItem mCityItem1, CityItem mCityItem2){
        if(mCityItem1.getSortLetters().equals(mCityItem2.getSortLetters())){
            return 0;
        }
        // Example: "@" vs "A" gives -1, "#" vs "B" gives 1, "A" vs "#" gives -1; a null
        // sortLetters throws NullPointerException.
        if(!mCityItem1.getSortLetters().equals("@") && !mCityItem2.getSortLetters().equals("#")){
            if(mCityItem1.getSortLetters().equals("#") || mCityItem2.getSortLetters().equals("@")){
                return 1;
            }else{
                return mCityItem1.getSortLetters().compareTo(mCityItem2.getSortLetters());
            }
        }
        return -1;
    }

}
