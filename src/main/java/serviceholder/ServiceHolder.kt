package serviceholder

/**
 * The module the parking component builds the tracking service's listener from
 * (app.di8.ParkingComponent.trackingListener); it holds no state of its own.
 */
class ServiceHolder
