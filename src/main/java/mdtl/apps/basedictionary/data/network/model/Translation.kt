/*
 * One translated result, holding only the translated text string.
 */
package mdtl.apps.basedictionary.data.network.model

data class Translation (
    val translatedText: String
)
