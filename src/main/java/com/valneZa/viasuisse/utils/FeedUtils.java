/*
 * Refreshes the dictionary of saved favorites from the current feed. Each favorite that has a
 * dictionary is matched against feed entries by name and by dictionary city, and then takes the
 * matched entry's dictionary object.
 */
package com.valneZa.viasuisse.utils;

import com.valneZa.fw.core.Listable;
import com.valneZa.viasuisse.vo.DictionaryParkingVo;
import com.valneZa.viasuisse.vo.FavoritenDataVo;
import com.valneZa.viasuisse.vo.ParkingDataVo;

import java.util.List;

public class FeedUtils {

    /**
     * Every feed entry is cast to ParkingDataVo, and any exception, including a failed cast, is
     * swallowed. Favorites handled before it keep their update and the rest stay unchanged.
     */
    public static void updateFavoritesCount(List<FavoritenDataVo> favoritenDataVos, List<Listable> feedData) {
        try {
            if (favoritenDataVos != null && !favoritenDataVos.isEmpty() && feedData != null) {
                int sizeFavorites = favoritenDataVos.size();
                int sizeFeed = feedData.size();
                for (int f = 0; f < sizeFavorites; f++) {
                    FavoritenDataVo favorites = favoritenDataVos.get(f);
                    if (favorites.getDictionary() != null) {

                        for (int q = 0; q < sizeFeed; q++) {
                            ParkingDataVo parkingDataVo = (ParkingDataVo) feedData.get(q);
                            DictionaryParkingVo dictionaryParkingVo = parkingDataVo.getDictionary();
                            if (parkingDataVo.getName() != null && parkingDataVo.getName().equals(favorites.getName()) && dictionaryParkingVo != null)
                                if (dictionaryParkingVo.getCity() != null && dictionaryParkingVo.getCity().equals(favorites.getDictionary().getCity())) {
                                    favorites.setDictionary(parkingDataVo.getDictionary());
                                    // Only the first entry matching both name and city is used;
                                    // the break stops the scan for this favorite.
                                    break;
                                }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
    }
}
