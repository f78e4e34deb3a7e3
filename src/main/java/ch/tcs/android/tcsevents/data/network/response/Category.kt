/*
 * Models the nested category tree from the categories endpoint. Its helpers split the
 * "event-types" node from the other groups and flatten ids, joined by semicolons for queries.
 */
@file:JvmName("CategoriesResponseKt")

package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("children")
    val children: List<Category>? = null,

    var parentId: String? = null,
)

/**
 * Checks each receiver category and then its direct children against list by id, and returns the
 * element from list. Deeper descendants are not searched.
 */
fun List<Category>.findFirstFrom(list: List<Category>): Category? {
    this.forEach { category ->
        list.find { it.id == category.id }?.let { return it }
        category.children.orEmpty().forEach { children ->
            list.find { it.id == children.id }?.let { return it }
        }
    }
    return null
}

fun List<Category>.getEventTypes(): List<Category>? =
    this.find { it.name == "event-types" }?.children

fun List<Category>.getGroups(): List<Category> =
    this.filter { it.name != "event-types" }

/**
 * Depth-first: a parent's id comes before its children's, and a node with a null or empty id is
 * dropped together with its whole subtree.
 */
fun List<Category>.getIds(): List<String> =
    this
        .filter { !it.id.isNullOrEmpty() }
        .map {
            listOf(it.id).plus(
                it.children?.getIds().orEmpty()
            ).filterNotNull()
        }
        .flatten()

fun List<Category>.getIdsAsString(): String = this.getIds().joinToString(IDS_SEPARATOR)

private const val IDS_SEPARATOR = ";"
