/*
 * Plain value object holding an int position that the constructor sets and nothing changes
 * afterwards.
 */
package com.midanor.geelyconsumer.geely.activity.main;

public class MainTabEvent {
    private int position = 0;

    public MainTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
