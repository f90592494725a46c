/*
 * Shape of a translation response: a data object wrapping a list of translations.
 */
package mdtl.apps.basedictionary.data.network.model

data class ApiResp (
    val data: Data
)
