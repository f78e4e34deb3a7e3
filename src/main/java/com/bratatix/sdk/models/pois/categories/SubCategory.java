/*
 * Jackson holder for one sub-category, read field by field with unknown properties ignored. It
 * carries both a category string and a parentId string, and nothing here relates or checks the
 * two.
 */
package com.bratatix.sdk.models.pois.categories;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A POI sub-category; it names its parent category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategory implements Serializable {

    private String id;
    private int rank;
    private String name;
    private String category;
    private String icon;
    private String parentId;

    /**
     * The POI subtype that this sub-category stands for, as the POI query takes it: its id.
     */
    public String getSubtype() {
        // Because this returns the id, changing the id changes the subtype a POI query gets: after
        // setId, getId and getSubtype both return the new value.
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
