/*
 * Wraps a list of CityDealerBean in a Serializable holder; the setter stores and the getter
 * returns the same list reference, with no copy.
 */
package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

public class CityDealer implements Serializable {
    private List<CityDealerBean> cities;

    public List<CityDealerBean> getCities() {
        return cities;
    }

    public void setCities(List<CityDealerBean> cities) {
        this.cities = cities;
    }
}
