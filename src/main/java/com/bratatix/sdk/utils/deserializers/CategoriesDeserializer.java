/*
 * Turns a flat JSON array of subcategories, each naming its parent category, into a Categories
 * object holding the parent categories sorted by their natural order. Parents are collected in a
 * map keyed by id, so each is built once and every subcategory is attached to it as it is read.
 */
package com.bratatix.sdk.utils.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.pois.categories.Categories;
import com.bratatix.sdk.models.pois.categories.Category;
import com.bratatix.sdk.models.pois.categories.SubCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class CategoriesDeserializer extends JsonDeserializer<Categories> {


    @Override
    public Categories deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();
        JsonNode root = (JsonNode) p.readValueAsTree();
        HashMap<String, Category> categoryMap = new HashMap<>();
        // Every element must carry parent (with id, rank and name), id, rank, name and icon; a
        // missing one makes get return null and the following call throw. Only category is
        // optional.
        for (JsonNode subCategoryNode : root) {
            JsonNode parentCategoryNode = subCategoryNode.get("parent");
            String categoryID = parentCategoryNode.get("id").asText();
            Category category = categoryMap.get(categoryID);
            // A parent's rank and name come from its first subcategory; later elements with the
            // same parent id reuse that object even if their copy differs. Example: three elements
            // with parents p1, p2, p1 yield two categories, p1 holding two subcategories.
            if (category == null) {
                category = new Category();
                category.setId(categoryID);
                category.setRank(parentCategoryNode.get("rank").asInt());
                category.setName(parentCategoryNode.get("name").asText());
                categoryMap.put(categoryID, category);
            }
            SubCategory subCategory = new SubCategory();
            subCategory.setId(subCategoryNode.get("id").asText());
            subCategory.setRank(subCategoryNode.get("rank").asInt());
            subCategory.setName(subCategoryNode.get("name").asText());
            if (subCategoryNode.get("category") != null) {
                subCategory.setCategory(subCategoryNode.get("category").asText());
            }
            subCategory.setIcon(subCategoryNode.get("icon").asText());
            subCategory.setParentId(categoryID);

            category.addSubCategory(subCategory);
        }
        List<Category> categories = new ArrayList<>(categoryMap.values());
        Collections.sort(categories);
        Categories result = new Categories();
        result.setCategories(categories);
        return result;
    }
}
