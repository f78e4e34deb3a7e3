/*
 * Runs one journey search at a time and reports its progress to Observable observers. createSearch
 * clears the old state, asks the API for a new search and starts a one-second poll. Each poll
 * pulls status, routes and journeys, merges journeys by id, tags the cheapest, fastest and
 * lowest-CO2 ones, sorts them by the ranking preference and notifies observers, stopping once
 * progress reaches 1. createCarSearch starts a similar poll for each car segment, which ends by
 * notifying with true and re-registering the journey. The api, favoriteManager and storage fields
 * must be assigned before any search starts.
 */
package com.bratatix.sdk.utils.services;

import android.util.Log;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.Search;
import com.bratatix.sdk.models.search.search_results.SearchStatus;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySet;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarInstruction;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearch;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearchStatus;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.Status;
import com.bratatix.sdk.models.search.search_results.route_set.Route;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.models.search.search_results.route_set.RouteSet;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:  SearchManager's main goal is to get the latest information of
 * a journey search and create a car search for journey.
 * <p>
 * Class's major functionalities are:
 * <li>Get journey and its route information from API periodically.</li>
 * <li>Tagging and ordering of journeys</li>
 * <li>Get selected journey</li>
 * <li>Get selected segment</li>
 * <p>
 */
public class SearchManager extends Observable {

    /**
     * Arguments passed to notifyObservers: NEW_SEARCH when reset clears state, SEARCH_PLACE_CHANGE
     * when a from, to or search place changes, and SEARCH_TIME_CHANGE on every date setter call.
     * Other notifications carry no argument, or true when a car search finishes.
     */
    public static final String NEW_SEARCH = "NEW_SEARCH";
    public static final String SEARCH_PLACE_CHANGE = "SEARCH_PLACE_CHANGE";
    public static final String SEARCH_TIME_CHANGE = "SEARCH_TIME_CHANGE";

    /**
     * Package-visible collaborators left unset here; SearchManager_.init_ fills them, and every
     * API call and registered-journey lookup goes through them.
     */
    APIManager api;
    FavoriteManager favoriteManager;
    DisplayNotifications displayNotifications;
    StorageManager storage;

    private Search currentSearch;
    private SearchStatus searchStatus;
    private List<Route> routes;
    /**
     * Starts empty and is never null; the poll adds to it and sorts it on the Timer thread, and
     * reset swaps in a new list only when the old one has entries.
     */
    private List<Journey> journeys = new ArrayList<Journey>();
    private JourneySegment selectedSegment;
    private Journey selectedJourney;
    private Place fromPlace;
    private Place toPlace;
    private Place journeyFromPlace;
    private Place journeyToPlace;
    private Place searchPlace;

    /**
     * Null after reset; getCurrentRankingPreference fills it lazily, either from storage or with
     * BEST_OPTION.
     */
    private BrataTixTags currentRankingPreference;

    /**
     * waitingTimer drives the main search poll and is the one cancelProcessingSearch stops;
     * carWaitingTimer only remembers the latest car poll, since each car task cancels its own
     * Timer.
     */
    private Timer waitingTimer;
    private Timer carWaitingTimer;
    /**
     * isReturnTrip is set by createSearch; isSearchByArrival is sent with createNewSearch and
     * flips the time tie-breaker in several comparators, so it must be set before createSearch.
     */
    private boolean isReturnTrip;
    private boolean isSearchByArrival;
    private Date searchDateOutbound;
    private Date searchDateInbound;

    /**
     * Ascending by arrival time: the earlier arrival returns -1 and sorts first.
     */
    private int compareJourneyByArrival(Journey journey1, Journey journey2) {
        if (journey1.getArrivalTime().after(journey2.getArrivalTime())) return 1;
        if (journey1.getArrivalTime().before(journey2.getArrivalTime()))
            return -1;
        return 0;
    }

    /**
     * Ascending by total CO2; equal totals return 0 so the caller falls through to its next key.
     */
    private int compareJourneyByCo2(Journey journey1, Journey journey2) {
        if (journey1.getTotals().getCo2().getTotal() > journey2.getTotals().getCo2().getTotal())
            return 1;
        if (journey1.getTotals().getCo2().getTotal() < journey2.getTotals().getCo2().getTotal())
            return -1;
        return 0;
    }

    /**
     * Inverted relative to the other comparators: it returns 1 when journey1 departs earlier, so
     * used as-is it puts later departures first, e.g. a 10:00 journey before a 09:00 one. The
     * DEPARTURE ranking negates it to get earliest-first.
     */
    private int compareJourneyByDeparture(Journey journey1, Journey journey2) {
        if (journey1.getDepartureTime().before(journey2.getDepartureTime())) return 1;
        if (journey1.getDepartureTime().after(journey2.getDepartureTime())) return -1;
        return 0;
    }

    private int compareJourneyByDuration(Journey journey1, Journey journey2) {
        if (journey1.getDuration() > journey2.getDuration()) return 1;
        if (journey1.getDuration() < journey2.getDuration()) return -1;
        return 0;
    }

    /**
     * Ascending by price total. If reading either price throws, the catch logs it and the pair
     * counts as equal, so sorting moves on to the next key instead of failing.
     */
    private int compareJourneyByPrice(Journey journey1, Journey journey2) {
        try {
            if (journey1.getPrice().getTotal() > journey2.getPrice().getTotal()) return 1;
            if (journey1.getPrice().getTotal() < journey2.getPrice().getTotal()) return -1;
        } catch (Exception e) {
            Log.i("SORTING", "No price");
        }
        return 0;
    }

    /**
     * Linear search by id equality. It returns the stored instance rather than the argument, so
     * the caller can remove exactly that object. Held journeys need non-null ids because equals is
     * called on them.
     */
    private Journey journeyIncluded(Journey newJourney) {
        for (Journey journey : journeys) {
            if (journey.getId().equals(newJourney.getId())) {
                return journey;
            }
        }
        return null;
    }

    /**
     * Sorts journeys in place with a chain of comparators chosen by the ranking preference: the
     * named key first, then time, duration, price and CO2 as tie-breakers. For the time key,
     * arrival searches use compareJourneyByDeparture, which ranks later departures first, and
     * departure searches use the earliest arrival.
     */
    private void orderJourneysByRankingPref() {
        // Refreshes currentRankingPreference before the switch reads the field, because it may be
        // null after reset or out of date against storage.
        getCurrentRankingPreference();
        switch (currentRankingPreference) {
            case CHEAPEST:
                Collections.sort(journeys, new Comparator<Journey>() {
                    @Override
                    public int compare(Journey j1, Journey j2) {
                        int order = compareJourneyByPrice(j1, j2);
                        if (order == 0) {
                            // Example: two journeys both priced 20. In an arrival search the one
                            // departing at 09:30 comes before the one departing at 09:00;
                            // otherwise the earlier arrival wins.
                            if (isSearchByArrival())
                                order = compareJourneyByDeparture(j1, j2);
                            else
                                order = compareJourneyByArrival(j1, j2);
                        }
                        if (order == 0) order = compareJourneyByDuration(j1, j2);
                        if (order == 0) order = compareJourneyByPrice(j1, j2);
                        if (order == 0) order = compareJourneyByCo2(j1, j2);
                        return order;
                    }
                });
                break;
            case FASTEST:
                Collections.sort(journeys, new Comparator<Journey>() {
                    @Override
                    public int compare(Journey j1, Journey j2) {
                        int order = compareJourneyByDuration(j1, j2);
                        if (order == 0) {
                            if (isSearchByArrival())
                                order = compareJourneyByDeparture(j1, j2);
                            else
                                order = compareJourneyByArrival(j1, j2);
                        }

                        if (order == 0) order = compareJourneyByPrice(j1, j2);
                        if (order == 0) order = compareJourneyByCo2(j1, j2);
                        return order;
                    }
                });
                break;
            case MOST_ECOLOGICAL:
                Collections.sort(journeys, new Comparator<Journey>() {
                    @Override
                    public int compare(Journey j1, Journey j2) {
                        int order = compareJourneyByCo2(j1, j2);
                        if (order == 0) {
                            if (isSearchByArrival())
                                order = compareJourneyByDeparture(j1, j2);
                            else
                                order = compareJourneyByArrival(j1, j2);
                        }

                        if (order == 0) order = compareJourneyByDuration(j1, j2);
                        if (order == 0) order = compareJourneyByPrice(j1, j2);
                        return order;
                    }
                });
                break;
            case ARRIVAL:
                Collections.sort(journeys, new Comparator<Journey>() {
                    @Override
                    public int compare(Journey j1, Journey j2) {
                        int order = compareJourneyByArrival(j1, j2);
                        if (order == 0) order = compareJourneyByDeparture(j1, j2);
                        if (order == 0) order = compareJourneyByDuration(j1, j2);
                        if (order == 0) order = compareJourneyByPrice(j1, j2);
                        if (order == 0) order = compareJourneyByCo2(j1, j2);
                        return order;
                    }
                });
                break;
            case DEPARTURE:
                Collections.sort(journeys, new Comparator<Journey>() {
                    @Override
                    public int compare(Journey j1, Journey j2) {
                        int order;
                        // Negated so earlier departures sort first: for 08:00 versus 09:00,
                        // compareJourneyByDeparture returns 1 and the negation gives -1.
                        order = -compareJourneyByDeparture(j1, j2);
                        if (order == 0) order = compareJourneyByArrival(j1, j2);
                        if (order == 0) order = compareJourneyByDuration(j1, j2);
                        if (order == 0) order = compareJourneyByPrice(j1, j2);
                        if (order == 0) order = compareJourneyByCo2(j1, j2);
                        return order;
                    }
                });
                break;
            case BEST_OPTION:
                // A comparator supplied through Configuration takes precedence over the built-in
                // BEST_OPTION order.
                if (Configuration.getJourneyComparator() != null) {
                    Collections.sort(journeys, Configuration.getJourneyComparator());
                } else {
                    Collections.sort(journeys, new Comparator<Journey>() {
                        @Override
                        public int compare(Journey j1, Journey j2) {
                            int order;
                            if (isSearchByArrival()) {
                                order = compareJourneyByDeparture(j1, j2);
                            } else {
                                order = compareJourneyByArrival(j1, j2);
                            }
                            if (order == 0) order = compareJourneyByDuration(j1, j2);
                            if (order == 0) order = compareJourneyByPrice(j1, j2);
                            if (order == 0) order = compareJourneyByCo2(j1, j2);
                            return order;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Cancels the main poll, then clears the search, routes, status and ranking preference and
     * notifies NEW_SEARCH. The selected journey, selected segment, places and dates are kept.
     */
    private void reset() {
        cancelProcessingSearch();
        currentSearch = null;
        // An empty list is reused; a non-empty one is replaced instead of cleared, so a list
        // previously returned by getJourneys keeps its old contents.
        if (!journeys.isEmpty())
            journeys = new ArrayList<Journey>();
        routes = null;
        searchStatus = null;
        currentRankingPreference = null;
        setChanged();
        notifyObservers(NEW_SEARCH);
    }

    /**
     * One pass finds the minimum price, duration and CO2 total, collects every journey tied at
     * each minimum and clears each journey's old tags; the new tags are added only after the pass.
     * Example: prices 12, 8, 8 give a cheapest of 8 and tag both journeys at 8. A journey whose
     * price cannot be read is left out of the cheapest set, but an exception from the CO2 lookup
     * is not caught here.
     */
    private void tagJourneys() {
        List<Journey> cheapests = new ArrayList<Journey>();
        List<Journey> fastests = new ArrayList<Journey>();
        List<Journey> greenest = new ArrayList<Journey>();
        Journey[] journeysArray = new Journey[journeys.size()];
        journeysArray = journeys.toArray(journeysArray);

        double cheapest = Double.MAX_VALUE;
        long fastest = Long.MAX_VALUE;
        double greenest_distance = Double.MAX_VALUE;

        for (Journey journey : journeysArray) {
            try {
                // Strict less-than restarts the set and equality extends it; duration and CO2
                // below follow the same pattern.
                if (journey.getPrice().getTotal() < cheapest) {
                    cheapest = journey.getPrice().getTotal();
                    cheapests.clear();
                    cheapests.add(journey);
                } else if (journey.getPrice().getTotal() == cheapest) {
                    cheapests.add(journey);
                }
            } catch (Exception e) {
                Log.i("TAGGING", "No price");
            }

            if (journey.getDuration() < fastest) {
                fastest = journey.getDuration();
                fastests.clear();
                fastests.add(journey);
            } else if (journey.getDuration() == fastest) {
                fastests.add(journey);
            }

            if (journey.getTotals().getCo2().getTotal() < greenest_distance) {
                greenest_distance = journey.getTotals().getCo2().getTotal();
                greenest.clear();
                greenest.add(journey);
            } else if (journey.getTotals().getCo2().getTotal() == greenest_distance) {
                greenest.add(journey);
            }

            // clear all old tags
            journey.getJourneyTags().clear();
        }

        // Tags are added after the loop, so a journey that was briefly the cheapest and later
        // beaten never gets the tag; one journey can receive several tags.
        for (Journey journey : cheapests) {
            journey.addRankTag(BrataTixTags.CHEAPEST);
        }

        for (Journey journey : fastests) {
            journey.addRankTag(BrataTixTags.FASTEST);
        }

        for (Journey journey : greenest) {
            journey.addRankTag(BrataTixTags.MOST_ECOLOGICAL);
        }
    }

    /**
     * The registered journey is re-registered using the journey argument, with its simple
     * notification cleared.
     */
    private void updateRegisterJourney(Journey journey) {
        // Matches through Journey.equals against the currently registered journey; journey must
        // not be null because equals is called on it.
        if (journey.equals(favoriteManager.getRegisteredJourney())) {
            journey.setSimpleNotification(null);
            favoriteManager.registerJourney(journey);
        }
    }

    /**
     * Cancel waiting journey timer
     */
    public void cancelProcessingSearch() {
        // Only the main search poll is stopped; car polls keep running. Timer.cancel lets a task
        // already running finish, so one more notification may still arrive.
        if (waitingTimer != null) {
            waitingTimer.cancel();
            Log.i("SEARCH", "Cancel update timer");
        }
    }

    /**
     * Create car search for journey.
     *
     * @param journey
     */
    public void createCarSearch(Journey journey) {
        // The flag is set on the first car search created successfully, so later calls skip the
        // journey entirely, even if other car segments failed.
        if (journey.isCarSearchCreated()) {
            Log.i("CAR_SEARCH", "Car search already created for this journey");
            return;
        }

        // Only outbound segments are searched. Each car segment that succeeds gets its own car
        // search and its own one-second poll through updateCarSearchResults.
        for (JourneySegment segment : journey.getSegments(Direction.outbound)) {
            // Create a car search for car moving segment.
            if (segment.isCarSegment()) {
                CarRouteSearch carSearch = api.createNewCarSearch(segment.getFrom(), segment.getTo(),
                        segment.getDepartureTime());
                if (carSearch != null) {
                    journey.setCarSearchCreated(true);
                    segment.setCarSearch(carSearch);
                    // The finished search re-registers segment.getJourney(), so it must be set here.
                    segment.setJourney(journey);

                    updateCarSearchResults(segment);
                } else {
                    Log.i("SEARCH", "The search could not be created");
                }
            }
        }
    }

    /**
     * Creates new search, updates route and journey information at an interval.
     *
     * @param fromPlace
     * @param toPlace
     * @param departureDate
     * @param returnDate
     * @param returnTrip
     */
    public void createSearch(Place fromPlace, Place toPlace, Date departureDate, Date returnDate,
                             boolean returnTrip, HashMap<String, Object> advancedSearch) {
        // reset must come first: it stops the previous poll and clears journeys, so results from
        // the old search cannot mix into the new one.
        reset();
        setReturnTrip(returnTrip);
        // The return date is passed only for a return trip; a one-way search sends null even when
        // returnDate is set.
        if (returnTrip) {
            currentSearch = api.createNewSearch(fromPlace, toPlace, departureDate, returnDate,
                    isSearchByArrival, advancedSearch);
        } else {
            currentSearch = api.createNewSearch(fromPlace, toPlace, departureDate, null,
                    isSearchByArrival, advancedSearch);
        }

        // When creation fails, no poll starts and currentSearch stays null, so getCurrentSearchId
        // falls back to its default.
        if (currentSearch != null) {
            updateSearchResults();
        } else {
            Log.i("SEARCH", "The search could not be created");
        }

        // These journey places are stamped onto each journey merged by later polls.
        setJourneyFromPlace(fromPlace);
        setJourneyToPlace(toPlace);
    }

    /**
     * When Configuration asks to save the user's choice, the stored preference is reloaded on
     * every call, overriding any value from setCurrentRankingPreference. Otherwise the in-memory
     * value is kept and defaults to BEST_OPTION once reset has cleared it.
     */
    public BrataTixTags getCurrentRankingPreference() {
        if (Configuration.isSaveUserRankingOption()) {
            currentRankingPreference = storage.getRankingPreference();
        } else {
            if (currentRankingPreference == null) {
                currentRankingPreference = BrataTixTags.BEST_OPTION;
            }
        }
        return currentRankingPreference;
    }

    /**
     * Return the current search_results_id or an empy string if no current
     * search exists.
     *
     * @return current search_results_id
     */
    public String getCurrentSearchId() {
        return (currentSearch != null) ? currentSearch.getId() : "";
    }

    public Place getFromPlace() {
        return fromPlace;
    }

    public Place getJourneyFromPlace() {
        return journeyFromPlace;
    }

    public Place getJourneyToPlace() {
        return journeyToPlace;
    }

    /**
     * Returns the internal list itself; the Timer thread adds to it and re-sorts it in place
     * between notifications.
     */
    public List<Journey> getJourneys() {
        return journeys;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public Date getSearchDateInbound() {
        return searchDateInbound;
    }

    public Date getSearchDateOutbound() {
        return searchDateOutbound;
    }

    public Place getSearchPlace() {
        return searchPlace;
    }

    /**
     * Gets status of the current search.
     *
     * @return current search's status
     */
    public SearchStatus getSearchStatus() {
        return searchStatus;
    }

    public Journey getSelectedJourney() {
        return selectedJourney;
    }

    public JourneySegment getSelectedSegment() {
        return selectedSegment;
    }

    public Place getToPlace() {
        return toPlace;
    }

    public boolean isReturnTrip() {
        return isReturnTrip;
    }

    public boolean isSearchByArrival() {
        return isSearchByArrival;
    }

    /**
     * Reorders journeys based on ranking preference and notifies observers.
     */
    public void rankingPrefChanged() {
        // Sorts without re-tagging and notifies with no argument, the same form a poll tick uses.
        orderJourneysByRankingPref();
        setChanged();
        notifyObservers();
    }

    /**
     * Affects the next sort only when Configuration does not save the ranking option; otherwise
     * getCurrentRankingPreference overwrites it from storage.
     */
    public void setCurrentRankingPreference(BrataTixTags currentRankingPreference) {
        this.currentRankingPreference = currentRankingPreference;
    }

    public void setFromPlace(Place fromPlace) {
        // fromPlace must not be null because equals is called on it; observers hear
        // SEARCH_PLACE_CHANGE only when the value actually differs.
        if (!fromPlace.equals(this.fromPlace)) {
            this.fromPlace = fromPlace;
            setChanged();
            notifyObservers(SEARCH_PLACE_CHANGE);
        }
    }

    public void setJourneyFromPlace(Place journeyFromPlace) {
        this.journeyFromPlace = journeyFromPlace;
    }

    public void setJourneyToPlace(Place journeyToPlace) {
        this.journeyToPlace = journeyToPlace;
    }

    public void setReturnTrip(boolean returnTrip) {
        isReturnTrip = returnTrip;
    }

    public void setSearchByArrival(boolean searchByArrival) {
        isSearchByArrival = searchByArrival;
    }

    /**
     * Notifies on every call, even when the date is unchanged.
     */
    public void setSearchDateInbound(Date searchDateInbound) {
        this.searchDateInbound = searchDateInbound;
        setChanged();
        notifyObservers(SEARCH_TIME_CHANGE);
    }

    public void setSearchDateOutbound(Date searchDateOutbound) {
        this.searchDateOutbound = searchDateOutbound;
        setChanged();
        notifyObservers(SEARCH_TIME_CHANGE);
    }

    public void setSearchPlace(Place searchPlace) {
        // Same non-null and change-only rule as setFromPlace.
        if (!searchPlace.equals(this.searchPlace)) {
            this.searchPlace = searchPlace;
            setChanged();
            notifyObservers(SEARCH_PLACE_CHANGE);
        }
    }

    public void setSelectedJourney(Journey journey) {
        this.selectedJourney = journey;
    }

    public void setSelectedSegment(JourneySegment selectedSegment) {
        this.selectedSegment = selectedSegment;
    }

    public void setToPlace(Place toPlace) {
        // Same non-null and change-only rule as setFromPlace.
        if (!toPlace.equals(this.toPlace)) {
            this.toPlace = toPlace;
            setChanged();
            notifyObservers(SEARCH_PLACE_CHANGE);
        }
    }

    /**
     * Gets updated car search information in an interval until it's done.
     *
     * @param segment
     */
    public void updateCarSearchResults(final JourneySegment segment) {
        // Every call replaces carWaitingTimer. Each task cancels its own timer when it finishes.
        final Timer timer = new Timer();
        carWaitingTimer = timer;
        // Runs at once and then every 1000 ms on this Timer's thread. The two flags live in the
        // task, so each segment's poll tracks its own progress.
        carWaitingTimer.schedule(new TimerTask() {
            boolean gotCarRoute = false;
            boolean gotCarInstructions = false;

            @Override
            public void run() {
                // This local status shadows the searchStatus field, so car polling never changes
                // the main search status. A null status skips the tick and the next tick retries.
                CarRouteSearchStatus searchStatus = api.getCarRouteSearchStatus(segment.getCarSearch());
                if (searchStatus == null) {
                    return;
                }

                // get car instructions
                if (searchStatus.getRoutesStatus() == Status.done
                        && gotCarInstructions == false) {
                    Log.i("SEARCH", "car search done");
                    // Instructions are fetched once the car search reports its routes done, and
                    // retried each tick while they come back null. setAccumulatedLength is run on
                    // them before they are stored on the segment.
                    CarInstruction carInstru = api.getCarInstruction(segment.getCarSearch());
                    if (carInstru != null) {
                        carInstru.setAccumulatedLength();
                        gotCarInstructions = true;
                        segment.setCarInstruction(carInstru);
                    }
                }
                // The car route is re-fetched every tick until a fetched route reports done; a
                // null route just leaves the flag false.
                if (gotCarRoute == false) {
                    segment.setCarRoute(api.getCarRoute(segment.getCarSearch().getId()));
                }

                if (segment.getCarRoute() != null
                        && segment.getCarRoute().getStatus() == Status.done) {
                    gotCarRoute = true;
                }

                // Finishes only when both parts are in: it notifies with true, cancels this task's
                // own Timer and re-registers the segment's journey, clearing its notification, if
                // it is the registered one.
                if (gotCarRoute && gotCarInstructions) {
                    setChanged();
                    notifyObservers(true);
                    timer.cancel();
                    updateRegisterJourney(segment.getJourney());
                }
            }

        }, 0L, 1000L);

    }

    /**
     * Gets updated search information in an interval until it's done.
     */
    public void updateSearchResults() {
        // Each call makes a new Timer; its task runs at once and then every 1000 ms until progress
        // reaches 1.
        waitingTimer = new Timer();
        waitingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Stored in the shared field that getSearchStatus reads; a null status ends the
                // tick early without notifying.
                searchStatus = api.getSearchStatus(currentSearch);
                if (searchStatus == null) {
                    return;
                }
                Log.i("SEARCH", "status: " + searchStatus.getStatus() + " progress: "
                        + searchStatus.getSearchProgress());
                // Then get updated information of routes and journeys.
                RouteSet newRouteSet = api.getRouteSet(currentSearch);
                if (newRouteSet != null) {
                    routes = newRouteSet.getRoutes();
                    // A place known only by id, with no name yet, is swapped for the full place
                    // that the route set's places map holds under that id, and observers hear
                    // SEARCH_PLACE_CHANGE. Once the place has a name it is no longer replaced.
                    if (fromPlace.getId() != null && fromPlace.getName() == null) {
                        if (newRouteSet.getPlaces().get(fromPlace.getId()) != null) {
                            fromPlace = newRouteSet.getPlaces().get(fromPlace.getId()); // update place;
                            setChanged();
                            notifyObservers(SEARCH_PLACE_CHANGE);
                        }
                    }
                    if (toPlace.getId() != null && toPlace.getName() == null) {
                        if (newRouteSet.getPlaces().get(toPlace.getId()) != null) {
                            toPlace = newRouteSet.getPlaces().get(toPlace.getId()); // update place;
                            setChanged();
                            notifyObservers(SEARCH_PLACE_CHANGE);
                        }
                    }
                }

                // The largest getUpdatedAt among held journeys, or 0 when there are none, is sent
                // with the journey-set request.
                long latestTime = 0;
                if (!journeys.isEmpty()) {
                    for (Journey journey : getJourneys()) {
                        if (latestTime < journey.getUpdatedAt()) {
                            latestTime = journey.getUpdatedAt();
                        }
                    }
                }

                // Then get updated information of a journey.
                JourneySet newJourneySet = api.getJourneySet(currentSearch, latestTime);
                if (newJourneySet != null) {
                    // Merges by id: a journey already held is removed and the new object appended,
                    // keeping at most one journey per id. The sort that follows restores the
                    // order.
                    for (Journey j : newJourneySet.getJourneys()) {
                        Journey existingJourney = journeyIncluded(j);
                        if (existingJourney != null) {
                            journeys.remove(existingJourney);
                        }
                        journeys.add(j);
                        j.setFromPlace(journeyFromPlace);
                        j.setToPlace(journeyToPlace);
                    }

                    // Tagging and sorting run after every merge; any exception from them is logged
                    // and swallowed, so the poll keeps running and observers are still notified.
                    try {
                        tagJourneys();
                        orderJourneysByRankingPref();
                    } catch (Exception e) {
                        Log.w("JOURNEYS SORT/TAG", "Sort/tag error");
                    }
                }

                // Progress equal to 1 marks completion; this tick still notifies observers below
                // after the Timer is cancelled.
                if (searchStatus != null && searchStatus.getSearchProgress() == 1) {
                    Log.i("SEARCH", "search done");
                    waitingTimer.cancel();
                }
                setChanged();
                notifyObservers();
            }
        }, 0L, 1000L);

    }

    /**
     * Copies the registered journey's places and departure time into the search fields; each
     * setter may notify observers, so up to three notifications follow. Nothing happens when no
     * journey is registered.
     */
    public void updateSearchWithRegisteredJourney() {
        Journey registeredJourney = favoriteManager.getRegisteredJourney();
        if (registeredJourney == null) {
            return;
        }

        setFromPlace(registeredJourney.getFromPlace());
        setToPlace(registeredJourney.getToPlace());
        setSearchDateOutbound(registeredJourney.getDepartureTime());
    }
}
