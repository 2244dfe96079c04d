/*
 * Holds one raw JSON string in a public mutable field, unparsed here.
 */
package com.midanor.geelyconsumer.geely.event;

public class AchievementEvent {
    public String json;

    public AchievementEvent(String json) {
        this.json = json;
    }
}
