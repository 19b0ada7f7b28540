/*
 * Immutable pair of a name and an int resource, set once in the constructor and exposed only
 * through getters.
 */
package com.selledex.shopc.application.home.homepage.pojo;

public class ClassifyPojo {
    private String name;
    private int resource;

    public ClassifyPojo(String name, int resource) {
        this.name = name;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public int getResource() {
        return resource;
    }
}
