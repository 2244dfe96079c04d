/*
 * Stores a pair of primitive doubles, X and Y, with plain accessors; an unset coordinate reads as
 * 0.0 rather than null.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** The car's position (redis/getMap). */
public class AsGetMapBean implements Serializable {
    private double X;
    private double Y;

    public double getX() {
        return X;
    }

    public void setX(double X) {
        this.X = X;
    }

    public double getY() {
        return Y;
    }

    public void setY(double Y) {
        this.Y = Y;
    }
}
