/*
 * A foreground service that, once overlay permission is granted, listens for clipboard changes and
 * prepares a full-width floating card whose buttons act on currentWord: translate it in a browser,
 * open the rating page, share it, copy it, or save it as a favorite. onCreate does all setup in a
 * fixed order: notification channel and startForeground, clipboard listener, window manager,
 * inflating the binding and building layoutParams, then wiring the buttons. Most buttons end by
 * calling removeOverlay, which detaches the card only while it is attached. onDestroy unregisters
 * the listener and removes the card, but only when onCreate's setup branch ran.
 */
package mdtl.apps.basedictionary.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import app.clipboard.ClipboardChangeListener
import app.data.model.Favorite
import app.data.model.Word
import app.ui.binding.QuickMeaningBinding
import app.ads.AppUtilsKt.toShareFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mdtl.apps.basedictionary.data.database.UserDatabase
import mdtl.apps.basedictionary.ui.activities.SplashScreenActivity
import mdtl.apps.eadictionary.R

class CopyService : Service() {

    var lastCopyTime: Long = 0L

    /**
     * Stays null unless onCreate's permission branch runs, and onDestroy relies on that null to
     * tell whether setup happened.
     */
    var clipboardManager: ClipboardManager? = null
    lateinit var windowManager: WindowManager
    var layoutParams: WindowManager.LayoutParams? = null

    lateinit var binding: QuickMeaningBinding

    /**
     * Word that every button reads at click time; it starts as a placeholder built from "Unknown"
     * strings.
     */
    var currentWord: Word = Word(0, "Unknown", "Unknown", "Unknown")

    /**
     * Lazy, so the same instance is passed to both the add and the remove call; the clipboard only
     * drops a listener that matches the one that was added.
     */
    val clipListener by lazy { ClipboardChangeListener(ClipListenerFactory(this)) }

    /**
     * Hands the service to its clipboard listener.
     */
    class ClipListenerFactory(val copyService: CopyService)


    /**
     * Setup runs only on API 23+ with overlay permission granted; otherwise the && short-circuits
     * and the service keeps running with no notification, listener or binding.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        // Creating the notification necessary to run the service in the foreground
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this))) {
            val pendingIntent: PendingIntent =
                Intent(this, SplashScreenActivity::class.java).let { notificationIntent ->
                    notificationIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Request code 0 makes every call map to the same PendingIntent, and
                    // FLAG_UPDATE_CURRENT refreshes its extras rather than creating a new one.
                    PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            // Since Oreo, we need to create a channel even when showing simple notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This id must equal the one given to the builder below, or on API 26+ the
                // notification has no channel to post to.
                val channelId = "ead_notification_channel"
                val channel = NotificationChannel(
                    channelId,
                    "EAD Notifications",
                    NotificationManager.IMPORTANCE_LOW
                )
                val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                service.createNotificationChannel(channel)
            }

            val notification = NotificationCompat.Builder(this, "ead_notification_channel").apply {
                setContentTitle("Copy/Quick Search Service")
                setContentText("Running")
                setSmallIcon(R.drawable.ic_notification_logo)
                setOngoing(false)
                setContentIntent(pendingIntent)
            }.build()

            // Uses NOTIFICATION_ID 1 from the companion object to promote the service to the
            // foreground.
            startForeground(NOTIFICATION_ID, notification)

            // Get clipboard manager
            clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager?.addPrimaryClipChangedListener(clipListener)

            // Set window manager
            windowManager = getSystemService(WINDOW_SERVICE) as WindowManager

            // Set layout
            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = QuickMeaningBinding.inflate(layoutInflater)

            // Because this branch runs only on API 23+, TYPE_PHONE is used only on API 23 to 25,
            // and API 26+ gets TYPE_APPLICATION_OVERLAY. The params built next make the card full
            // width, as tall as its content and translucent, and FLAG_NOT_FOCUSABLE leaves key
            // input with the app beneath.
            val layoutType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }

            // Set layout params
            layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )

            // Set listeners
            binding.let {
                it.closeButton.setOnClickListener {
                    removeOverlay()
                }

                it.translateButton.setOnClickListener {
                    // Source is fixed to en and target to ar; Uri.encode escapes the word, so "ice
                    // cream" becomes "ice%20cream".
                    val link =
                        "https://translate.google.com/?ui=tob&sl=en&tl=ar&text=${Uri.encode(currentWord.word)}&op=translate"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    // A Service has no activity task of its own, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    // resolveActivity returns null when no app can handle the intent; skipping
                    // startActivity then avoids ActivityNotFoundException, and the overlay still
                    // closes.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }

                    removeOverlay()
                }

                it.ratingButton.setOnClickListener {
                    val url = resources.getString(R.string.app_url_google_play)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }

                    removeOverlay()
                }

                it.shareButton.setOnClickListener {
                    // Builds the same text that the copy button puts on the clipboard.
                    val text = toShareFormat(currentWord)

                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    // Wraps the send intent in a chooser, so the user picks the target app each
                    // time.
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    if (shareIntent.resolveActivity(packageManager) != null) {
                        startActivity(shareIntent)
                    }

                    removeOverlay()
                }

                it.favoriteAddButton.setOnClickListener {
                    // The insert runs on the IO dispatcher and the toast is posted back to Main,
                    // where Toast must be shown. This scope is not tied to the service, so an
                    // insert already started is not cancelled when the service is destroyed.
                    CoroutineScope(Dispatchers.IO).launch {
                        val dbReference: UserDatabase = UserDatabase.getInstance(this@CopyService)
                        val model = Favorite(0, currentWord.word, currentWord.meaning, currentWord.partOfSpeech, "en", 1)
                        dbReference.favoriteDao().insert(model)

                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@CopyService, "Added to Favorites", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                it.copyButton.setOnClickListener {
                    val text = toShareFormat(currentWord)

                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Setting the primary clip also notifies clipListener, which onCreate
                    // registered on the clipboard. Unlike the other buttons, copy leaves the
                    // overlay open.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Meaning", text))

                    Toast.makeText(this@CopyService, "Meaning Copied", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Returns null, so clients cannot bind; the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        // clipboardManager is non-null and windowManager initialized only when onCreate's setup
        // branch ran, so a service started without permission never touches the uninitialized
        // binding here.
        clipboardManager?.let {
            if (::windowManager.isInitialized) {
                it.removePrimaryClipChangedListener(clipListener)
                removeOverlay()
            }
        }

        super.onDestroy()
    }

    fun removeOverlay() {
        binding.let {
            // windowToken is non-null only while the root view is attached to a window. A second
            // close tap, or a destroy after the card was already closed, therefore does nothing.
            if (it.rootView.windowToken != null)
                windowManager.removeView(it.rootView)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after killing it, and
        // onStartCommand is then called again with a null intent.
        return START_STICKY
    }

    companion object {
        private const val NOTIFICATION_ID: Int = 1
        private const val DEFAULT_ID  = 0
    }
}
