package com.syrerex.anjounail.Api.AResponse.model;

/**
 * One entry of the region or industry lists: its id and shown name.
 */
public class DataBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
