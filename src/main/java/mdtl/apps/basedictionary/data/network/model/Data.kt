/*
 * Middle layer of the response, carrying the list of translated results.
 */
package mdtl.apps.basedictionary.data.network.model

data class Data (
    val translations: List<Translation>
)
