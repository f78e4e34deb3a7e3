/*
 * Returns the city from a parking model's dictionary, or an empty string when the model, its
 * dictionary or the city is null.
 */
package com.valneZa.viasuisse.utils;

import com.valneZa.viasuisse.vo.ParkingDataVo;

public class ParkingUtils {

    public static String getCityNameByParkingModel(final ParkingDataVo model) {
        if (model != null && model.getDictionary() != null && model.getDictionary().getCity() != null)
            return model.getDictionary().getCity();
        else return "";
    }

}
