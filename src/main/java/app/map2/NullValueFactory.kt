package app.map2

/**
 * Default value factory that always returns null
 */
object NullValueFactory : (Any) -> Nothing? {
    override fun invoke(key: Any) = null
}
