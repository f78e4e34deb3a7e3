/*
 * The two kinds of push category group: Autobahn and Kanton.
 */
package com.valneZa.viasuisse.vo;

public enum PushCategoryType {
    Autobahn, Kanton
}
