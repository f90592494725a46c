/*
 * Listens for primary-clipboard changes, looks the copied text up as an exact word in the app
 * database, and shows the first match in an overlay window. It reads and writes shared state on
 * the service reached through the binder, from lastCopyTime to the overlay binding and window
 * manager. The query runs on an IO coroutine, and a Main-dispatcher block then fills the views and
 * adds the overlay.
 */
package app.clipboard

import android.content.ClipboardManager
import app.ads.AppUtilsKt.toMeaningFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.services.CopyService

class ClipboardChangeListener(private val serviceBinder: CopyService.ClipListenerFactory) :
    ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        // Example: a change at 5000 ms after one recorded at 4500 ms gives 500, which is not over
        // 1000, so it is skipped.
        val lastCopy: Long = System.currentTimeMillis()
        // Ignore clipboard changes fired within one second of the previous one
        if (lastCopy - serviceBinder.copyService.lastCopyTime > 1000) {

            val serviceRef = serviceBinder.copyService
            val manager = serviceRef.clipboardManager!!

            if (manager.hasPrimaryClip()) {
                val primaryClip = manager.primaryClip!!
                if (primaryClip.itemCount > 0) {
                    // The old overlay is removed before the lookup, so a copy with no match leaves
                    // nothing shown.
                    serviceRef.removeOverlay()
                    val copiedText: String = primaryClip.getItemAt(0).coerceToText(serviceRef).toString()
                    CoroutineScope(Dispatchers.IO).launch {
                        val response =
                            AppDatabase.getInstance(serviceRef).wordDao().searchWordExact(copiedText)
                        withContext(Dispatchers.Main) {
                            if (response.isEmpty()) return@withContext
                            serviceRef.currentWord = response.first()
                            serviceRef.binding.wordText.text = serviceRef.currentWord.word
                            serviceRef.binding.meaningText.text =
                                toMeaningFormat(serviceRef.currentWord.meaning)

                            serviceRef.windowManager.addView(
                                serviceRef.binding.rootView,
                                serviceRef.layoutParams
                            )
                        }
                    }
                }
            }
            // This runs before the coroutine finishes and even when there is no clip, so any
            // handled change restarts the one-second window.
            serviceRef.lastCopyTime = System.currentTimeMillis()
        }
    }


}
