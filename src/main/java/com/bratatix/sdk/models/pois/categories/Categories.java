/*
 * Wrapper around the list of top-level categories. The annotation routes Jackson through
 * CategoriesDeserializer instead of field mapping, so the JSON shape is whatever that class reads.
 * The list is null until set.
 */
package com.bratatix.sdk.models.pois.categories;

import com.bratatix.sdk.utils.deserializers.CategoriesDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.List;

/**
 * The POI categories, built by CategoriesDeserializer from the backend's flat list of
 * sub-categories.
 */
@JsonDeserialize(using = CategoriesDeserializer.class)
public class Categories implements Serializable {
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
