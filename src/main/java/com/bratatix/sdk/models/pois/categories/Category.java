/*
 * Category node whose sub-categories sit in a list that starts empty and grows only through
 * addSubCategory. Sorting a list of categories orders them by ascending rank.
 */
package com.bratatix.sdk.models.pois.categories;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A POI category with its sub-categories; categories sort by rank.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Serializable, Comparable<Category> {
    private String id;
    private int rank;
    private String name;
    private String icon;
    private List<SubCategory> subCategories = new ArrayList<>();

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<SubCategory> getSubCategories() {
        // The live list is returned, not a copy, so changes made through it change this category.
        return subCategories;
    }

    public void addSubCategory(SubCategory subCategory) {
        subCategories.add(subCategory);
    }

    @Override
    public int compareTo(Category other) {
        // Integer.compare avoids the overflow that subtracting ranks could cause. Equal ranks
        // compare as 0, so a stable sort keeps their input order; for example, ranks 3, 1 and 2
        // sort to 1, 2 and 3.
        return Integer.compare(rank, other.rank);
    }
}
