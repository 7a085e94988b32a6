/*
 * Stores a mutable point plus one saved snapshot. Because the constructor saves immediately,
 * restore returns to the construction point until save is called again.
 */
package com.syrerex.anjounail.UI.Main.View.state;

public class PointState {
    public float posX,posY;
    private float savedX,savedY;
    public PointState(float x, float y) {
        posX=x;
        posY=y;
        // In a subclass that overrides save, that override runs here before the subclass's own
        // fields are assigned.
        save();
    }
    public PointState copy() {
        return new PointState(posX,posY);
    }

    public void save(){
        savedX=posX;
        savedY=posY;
    }
    public void restore(){
        posX=savedX;
        posY=savedY;
    }
}
