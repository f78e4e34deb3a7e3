/*
 * Serializable group of base push categories under one name and type, with an int subscribed count
 * that is stored, not computed here.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;
import java.util.List;

public class PushCategory implements Serializable {

    public PushCategoryType type;

    public String categoryName;

    public List<BasePushCategory> pushCategories;

    public int subscribedCount;
}
