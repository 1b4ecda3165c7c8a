/*
 * Looks up a match group by name and throws UnsupportedOperationException when the collection has
 * no named-group support.
 */
package app.text

@SinceKotlin("1.2")
infix fun MatchGroupCollection.findNamedGroup(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups[name]
}
