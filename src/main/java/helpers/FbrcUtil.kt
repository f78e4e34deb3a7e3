package helpers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Traffic values of the remote config.
 */
class FbrcUtil(private val remoteConfig: FirebaseRemoteConfig) {
    /** The zoom from which the traffic map stops clustering its markers; 0 when not configured. */
    val clusterConfig: Float
        get() = remoteConfig.getDouble("trafficClusterZoom").toFloat()
}
