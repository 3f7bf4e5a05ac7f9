// Stand-in for the Baidu location SDK's Poi: a point of interest near a fix.
package com.baidu.location;

public class Poi {
    private String id;
    private String name;
    private double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    public String getName() {
        return name;
    }
}
