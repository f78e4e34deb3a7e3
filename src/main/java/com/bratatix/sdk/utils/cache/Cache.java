/*
 * Stores and reads categories, POI lists, place lists and currency rates in a local Paper book,
 * each wrapped in a CacheEntry stamped with its creation time and a validity end ten days later.
 * The public getters and store methods build a string key and call the synchronized generic get or
 * store; a read gives null when the entry is missing, unreadable or expired. Paper must be
 * initialised through afterInject, with context already set, before any read or write; Cache_ does
 * both when it creates its single instance.
 */
package com.bratatix.sdk.utils.cache;

import android.content.Context;
import android.util.Log;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.categories.Categories;
import com.bratatix.sdk.models.pois.categories.SubCategory;
import com.bratatix.sdk.utils.Constants;

import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * This class is handling the local retrieving and storing of data
 *
 */

public class Cache {

    String dbName="com.bratatix.sdk.cache";

    Context context;

    public Categories getCategories() {
        return (Categories)get(CategoryKey());
    }

    private String CategoryKey()
    {
        return "categories.all";
    }

    /**
     * Keys are grouped by prefix: with no subcategory the POI id goes under pois.all, otherwise
     * under the subcategory's subtype, e.g. subtype "museum" and id "12" give "pois.museum.12".
     */
    private String POIKey(SubCategory subCategory, String poiId) {
        if (subCategory == null) {
            return String.format("pois.all.%s", poiId);
        } else {
            return String.format("pois.%s.%s", subCategory.getSubtype(), poiId);
        }
    }

    public List<POI> getPOIs(SubCategory subCategory, String poiId) {
        return (List<POI>)get(POIKey(subCategory, poiId));
    }

    /**
     * Example: type "stop" and id "42" give "places.stop.42"; a null part is formatted as the text
     * null.
     */
    private String placeKey(String placeType, String placeId) {
        return String.format("places.%s.%s", placeType, placeId);
    }

    public List<Place> getPlaces(String placeType, String placeId) {
        return (List<Place>)get(placeKey(placeType, placeId));
    }

    public void storeCategories(Categories categories) {
        store(CategoryKey(), categories);
    }

    public void storePOIs(List<POI> pois, SubCategory subCategory, String poiId) {
        store(POIKey(subCategory, poiId), pois);
    }

    public void storePlaces(String placeType, String placeId, List<Place> places) {
        store(placeKey(placeType, placeId), places);
    }

    /**
     * An entry counts as fresh only when both its creation time plus CACHE_VALID_FOR_DAYS and its
     * stored validUntil lie in the future; since store sets validUntil to the same ten days ahead,
     * both tests normally agree. Any exception while reading is logged and treated as a miss, so
     * callers see either data or null.
     */
    private synchronized <T>T get(String key)
    {
        T resource=null;
        try {
            if(key!=null) {
               CacheEntry<T> entry =Paper.book(dbName).read(key);
               if( entry!=null && this.addDays(entry.getCreatedAt(),Constants.CACHE_VALID_FOR_DAYS).after(Calendar.getInstance().getTime())
                       && entry.getValidUntil().after(Calendar.getInstance().getTime())) {
                   resource=entry.getData();
               }

            }
        } catch (Exception e){
            Log.i("DB-Cache", "No data for key: " + key);
            e.printStackTrace();
        }
        return resource;
    }

    /**
     * Ignores validUntil and keeps an entry only while less than the given number of milliseconds
     * has passed since it was created, e.g. 60000 allows one minute.
     */
    private synchronized <T>T get(String key, long millisecondsExpiration)
    {
        T resource=null;
        try {
            if(key!=null) {
                CacheEntry<T> entry =Paper.book(dbName).read(key);
                if( entry!=null){
                    Date entryDate=entry.getCreatedAt();
                    Date today=new Date();
                    long cutoff=entryDate.getTime()+millisecondsExpiration;
                    if(today.getTime()<cutoff) {
                        resource=entry.getData();
                    }
                }

            }
        } catch (Exception e){
            Log.i("DB-Cache", "No data for key: " + key);
        }
        return resource;
    }

    /**
     * Dates are compared by calendar day only, so the entry is returned only when it was created
     * on the same day as the given date (or later).
     */
    private synchronized <T>T getWithExpiredDate(String key, Date date)
    {
        T resource=null;
        try {
            if(key!=null) {
                CacheEntry<T> entry =Paper.book(dbName).read(key);
                if( entry!=null){
                    Date entryDate=entry.getCreatedAt();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date entryDateWithoutTime = sdf.parse(sdf.format(entryDate));
                    Date todayWithoutTime = sdf.parse(sdf.format(date));
                    if(entryDateWithoutTime.getTime() >= todayWithoutTime.getTime()) {
                        resource=entry.getData();
                    }
                }

            }
        } catch (Exception e){
            Log.i("DB-Cache", "No data for key: " + key);
        }
        return resource;
    }

    /**
     * Adds whole calendar days, so the month rolls over: day 25 of a 30-day month plus 10 days
     * lands on day 5 of the next month.
     */
    private Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }


    private Date addDaysFromNow(int days)
    {
        Calendar c = new GregorianCalendar();
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /**
     * Each write replaces whatever was stored under the key and restarts its ten-day lifetime;
     * write errors are only printed, so a failed store shows up later as a cache miss.
     */
    private synchronized <T> void store(String key, T resource)
    {
      Date createdAt=Calendar.getInstance().getTime();
      Date validUntil= addDaysFromNow(Constants.CACHE_VALID_FOR_DAYS);
      CacheEntry<T> cacheEntry=new CacheEntry<>(createdAt,validUntil,resource);
      try {
          Paper.book(dbName).write(key, cacheEntry);
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * Must run once before the first get or store, because every Paper call depends on this
     * initialisation; context has to be assigned first.
     */
    public void afterInject() {
        Paper.init(context.getApplicationContext());
    }


    // helper for storing and retrieving hashmaps (usually more complex data).


    public HashMap<String,Double> getCurrencyRates() {
        // Currency rates are therefore handed out only when they were stored on the current
        // calendar day.
        return getWithExpiredDate("com.bratatix.sdk.app.CURRENCY_RATES",new Date());
    }
    /**
     * Writes under the same key that getCurrencyRates reads; the ten-day lifetime set by store
     * plays no part there, since that read checks only the creation day.
     */
    public void storeCurrencyRates(HashMap<String,Double> currenciesExchange) {
         store("com.bratatix.sdk.app.CURRENCY_RATES", currenciesExchange);
    }
}
