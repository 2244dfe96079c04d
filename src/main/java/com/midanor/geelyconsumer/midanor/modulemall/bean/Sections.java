package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of a carousel page.
 */
public class Sections implements Serializable {

    private List<Components> components;

    public List<Components> getComponents() {
        return components;
    }

    public void setComponents(List<Components> components) {
        this.components = components;
    }
}
