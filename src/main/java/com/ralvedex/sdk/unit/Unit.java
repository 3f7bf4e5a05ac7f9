/*
 * Lists the units Dot, MM and Inch, with integer codes 0, 1 and 2.
 */
package com.ralvedex.sdk.unit;

public enum Unit {
    Dot(0),
    MM(1),
    Inch(2);

    private final int unit;
    public int getUnit(){
        return unit;
    }

    Unit(int unit){
        this.unit = unit;
    }
}
