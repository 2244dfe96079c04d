package com.midanor.geelyconsumer.midanor.modulemall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The mall carousel page (consumer/carousel.json): sections of components.
 */
public class RspBanner implements Serializable {

    private List<Sections> sections;

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }
}
