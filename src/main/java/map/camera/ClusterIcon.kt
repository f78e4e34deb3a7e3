package map.camera

/** An icon for a marker or a cluster; the map's provider gives the concrete kind (mapimpl.BitmapClusterIcon). */
abstract class ClusterIcon
