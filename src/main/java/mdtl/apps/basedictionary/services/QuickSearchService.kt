/*
 * Runs a foreground service that floats a draggable search icon over other apps and, when a word
 * is found in the dictionary database, shows its meaning in a second overlay window. onCreate
 * posts the notification, builds both overlay views and their layout params, adds only the search
 * widget, and wires every button to a ClickActionListener action code or a FavoriteClickListener.
 * Those listeners and the search callback share the service's bindings, params, window manager and
 * currentWord, which the search sets and the share, copy, translate and favorite actions read. The
 * overlays exist only when the overlay permission was granted at creation, and onDestroy removes
 * whichever of them is attached.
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
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

import mdtl.apps.basedictionary.data.database.AppDatabase
import mdtl.apps.basedictionary.data.database.UserDatabase
import app.data.model.Favorite
import app.data.model.Word
import app.ui.binding.QuickMeaningBinding
import app.ui.binding.SearchWidgetBinding
import mdtl.apps.basedictionary.ui.activities.SplashScreenActivity
import app.ads.AppUtilsKt.toMeaningFormat
import app.ads.AppUtilsKt.toShareFormat
import mdtl.apps.eadictionary.R

class QuickSearchService : Service(), View.OnTouchListener {

    companion object {
        val DEFAULT_FLAGS: Int = 0

        // Shrinks the search widget back to its toggle icon and clears the query.
        fun collapseSearchWidget(service: QuickSearchService) {
            service.swBinding.suggestionsGroup.visibility = View.VISIBLE
            service.swBinding.cardView.visibility = View.GONE
            service.swBinding.queryField.text.clear()

            // Restores the collapsed state set in onCreate: width shrinks to the icon, and
            // assigning FLAG_NOT_FOCUSABLE as the whole flag set undoes the focus that
            // OPEN_LARGE_SEARCH_WIDGET enabled, so key input goes back to the app underneath.
            val layoutParams = service.swParams
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            service.windowManager.updateViewLayout(service.swBinding.rootView, layoutParams)
        }
    }

    /**
     * Stays uninitialized when the overlay permission is missing or the API level is below M,
     * which is why onDestroy checks it before touching any view.
     */
    private lateinit var windowManager: WindowManager

    private lateinit var swBinding: SearchWidgetBinding
    private lateinit var mwBinding: QuickMeaningBinding

    private lateinit var swParams: WindowManager.LayoutParams
    private lateinit var mwParams: WindowManager.LayoutParams

    /**
     * Window position and raw touch position saved on ACTION_DOWN; ACTION_MOVE offsets the window
     * by how far the finger has moved since then.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0

    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f

    /**
     * Placeholder until the first successful search; the meaning window's action listeners all
     * read this value, and it only becomes visible after a search has replaced it.
     */
    var currentWord: Word = Word(0, "Unknown", "Unknown", "Unknown")

    /**
     * Gives a view a listener that does nothing, which makes that view clickable so it consumes
     * taps itself.
     */
    internal class NoOpClickListener private constructor() : View.OnClickListener {
        override fun onClick(view: View) {
        }

        companion object {
            val NO_OP_CLICK_LISTENER = NoOpClickListener()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        // Tapping the notification opens the splash activity, reusing an existing instance at the
        // top instead of stacking a new one.
        val splashIntent = Intent(this, SplashScreenActivity::class.java)
        splashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val splashPendingIntent = PendingIntent.getActivity(this, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Notification channels exist only from API O on; older versions post the notification
        // without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("ead_notification_channel", "EAD Notifications", NotificationManager.IMPORTANCE_LOW)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, "ead_notification_channel")
            .setContentTitle("Copy/Quick Search Service")
            .setContentText("Running")
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setOngoing(false)
            .setContentIntent(splashPendingIntent)
            .build()

        // Promotes the service to the foreground with this notification so it can keep the
        // overlays alive while the app is in the background.
        startForeground(1, notification)

        // Without the overlay permission nothing is inflated or added, so the service runs with
        // its notification only.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

                // First View
                val searchWidgetLayout =
                    (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                        R.layout.widget_quick_search, null, false
                    )
                swBinding = SearchWidgetBinding.bind(searchWidgetLayout)

                mwBinding = QuickMeaningBinding.inflate(
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )

                // First View Settings
                val layoutFlag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    WindowManager.LayoutParams.TYPE_PHONE
                }

                // The search widget starts at icon size and not focusable, so it doesn't take key
                // input or the keyboard from the app beneath it.
                swParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )

                // The meaning window spans the screen width and is centered; it is created here
                // but added only after a successful search.
                mwParams = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    layoutFlag,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )

                swParams.gravity = Gravity.TOP or Gravity.END
                // Combined with TOP or END gravity, y is measured down from the top and x inward
                // from the right edge, so the icon starts 100 pixels below the top-right corner.
                swParams.y = 100

                mwParams.gravity = Gravity.CENTER

                windowManager.addView(swBinding.rootView, swParams)

                // Initialize Actions and Listeners (Layout One)
                swBinding.rootView.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.CLOSE_MICRO_SEARCH_WIDGET
                    )
                )

                // The icon both drags and opens the widget: onTouch returns false, so the click
                // still fires after the touch is handled.
                swBinding.logoImage.setOnTouchListener(this)
                swBinding.logoImage.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.OPEN_LARGE_SEARCH_WIDGET
                    )
                )

                swBinding.micButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.STOP_SEARCH_WIDGET_SERVICE
                    )
                )

                swBinding.cardView.setOnTouchListener(this)
                // The card is made clickable so that taps inside it are consumed there and don't
                // reach the root view's collapse listener.
                swBinding.cardView.setOnClickListener(NoOpClickListener.NO_OP_CLICK_LISTENER)
                swBinding.backButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.BACK_TO_MICRO_SEARCH_WIDGET
                    )
                )

                swBinding.clearButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.CLEAR_SEARCH_FIELD
                    )
                )

                // Search Field And Its Action
                swBinding.queryField.setOnKeyListener(object : View.OnKeyListener {
                    // Enter is consumed on both key down and key up, but the search runs only on
                    // key down, so one press triggers a single search.
                    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            if (event.action == KeyEvent.ACTION_DOWN) {
                                swBinding.searchButton.performClick()
                            }
                            return true
                        }
                        return false
                    }
                })

                swBinding.searchButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val text = swBinding.queryField

                        val textEditable = text.text

                        // The exact-match lookup runs on the IO dispatcher, and the views are
                        // updated back on Main because they may only be touched on the UI thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            val appDatabase = AppDatabase.getInstance(this@QuickSearchService)
                            val result = appDatabase.wordDao().searchWordExact(textEditable.toString())
                            withContext(Dispatchers.Main) {
                                if (result.isNotEmpty()) {
                                    // Only the first match is shown; for example, two rows for one
                                    // word leave the second unseen.
                                    collapseSearchWidget(this@QuickSearchService)
                                    currentWord = result[0]
                                    mwBinding.wordText.text = currentWord.word
                                    mwBinding.meaningText.text =
                                        toMeaningFormat(currentWord.meaning)
                                    // The meaning view may still be attached from an earlier
                                    // search, and adding an attached view again throws, so it is
                                    // removed first.
                                    removeMeaningWidget()
                                    windowManager.addView(mwBinding.rootView, mwParams)
                                } else {
                                    // The search widget stays expanded with its query when nothing
                                    // matches, so the text can be corrected.
                                    Toast.makeText(this@QuickSearchService, "Word not found!", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                })

                mwBinding.closeButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.CLOSE_FULL_MEANING
                    )
                )

                mwBinding.translateButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.TRANSLATE_WORD
                    )
                )

                mwBinding.ratingButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.RATE_APP
                    )
                )

                mwBinding.shareButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.SHARE_WORD
                    )
                )

                mwBinding.favoriteAddButton.setOnClickListener(
                    FavoriteClickListener(
                        this
                    )
                )

                mwBinding.copyButton.setOnClickListener(
                    ClickActionListener(
                        this,
                        ClickActionListener.COPY_WORD
                    )
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it kills it; onCreate then runs again and
        // rebuilds the overlays.
        return START_STICKY
    }

    override fun onDestroy() {
        if (::windowManager.isInitialized) {
            // A null window token means the view isn't attached to a window, and removing an
            // unattached view would throw.
            if (swBinding.rootView.windowToken != null) {
                windowManager.removeView(swBinding.rootView)
            }
            // mwBinding is assigned alongside windowManager in onCreate, so the isInitialized
            // check above also covers it.
            removeMeaningWidget()
        }
        super.onDestroy()
    }

    /**
     * Safe to call whether or not the meaning window is showing; it does nothing when the view is
     * detached.
     */
    private fun removeMeaningWidget() {
        if (mwBinding.rootView.windowToken != null) {
            windowManager.removeView(mwBinding.rootView)
        }
    }

    internal class FavoriteClickListener : View.OnClickListener {

        private val service: QuickSearchService

        constructor(service: QuickSearchService) {
            this.service = service
        }

        override fun onClick(v: View) {
            // currentWord is read when the coroutine runs, so it saves whatever word the last
            // successful search set; the insert runs off the main thread and only the toast
            // returns to Main.
            CoroutineScope(Dispatchers.IO).launch {
                val word = service.currentWord
                val favorite = Favorite(0, word.word, word.meaning, word.partOfSpeech, "en", 1)
                UserDatabase.getInstance(service).favoriteDao().insert(favorite)
                withContext(Dispatchers.Main) {
                    Toast.makeText(service, "Added to Favorites", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Used by both the icon and the expanded card, and it always moves the search widget's window
     * whichever view was touched; it returns false in every branch so click listeners still
     * receive the gesture.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //remember the initial position.
                initialX = swParams.x
                initialY = swParams.y

                //get the touch location
                initialTouchX = event!!.rawX
                initialTouchY = event.rawY

                return false
            }
            MotionEvent.ACTION_MOVE -> {
                //Calculate the X and Y coordinates of the view.
                // END gravity measures x from the right edge, so a move to the right lowers it.
                swParams.x = initialX - (event!!.rawX - initialTouchX).roundToInt()
                // Dragging down adds directly to y, e.g. a y of 100 with a finger moving from rawY
                // 300 to 350 gives y = 150.
                swParams.y = initialY + (event.rawY - initialTouchY).roundToInt()

                //Update the layout with new X & Y coordinates
                windowManager.updateViewLayout(swBinding.rootView, swParams)
                return false
            }
        }
        return false
    }

    internal class ClickActionListener : View.OnClickListener {

        /**
         * Distinct codes that select which branch onClick runs; one instance is built per button
         * with a fixed code.
         */
        companion object {
            val OPEN_LARGE_SEARCH_WIDGET: Int = 0x00
            val TRANSLATE_WORD: Int = 0x01
            val RATE_APP: Int = 0x02
            val SHARE_WORD: Int = 0x03
            val COPY_WORD: Int = 0x04
            val CLOSE_MICRO_SEARCH_WIDGET: Int = 0x05
            val STOP_SEARCH_WIDGET_SERVICE: Int = 0x06
            val BACK_TO_MICRO_SEARCH_WIDGET: Int = 0x07
            val CLEAR_SEARCH_FIELD: Int = 0x08
            val CLOSE_FULL_MEANING: Int = 0x09
        }

        private val service: QuickSearchService
        private val action: Int

        constructor(service: QuickSearchService, action: Int) {
            this.service = service
            this.action = action
        }

        override fun onClick(view: View) {
            // Codes with no matching branch do nothing.
            when (action) {
                OPEN_LARGE_SEARCH_WIDGET -> {
                    val concealedSearchLayout = service.swBinding.suggestionsGroup
                    concealedSearchLayout.visibility = View.GONE

                    val realSearchLayout = service.swBinding.cardView
                    realSearchLayout.visibility = View.VISIBLE

                    val layoutParams = service.swParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Clears only the not-focusable bit and keeps the other flags, so the expanded
                    // widget can take focus and the query field can receive typing.
                    layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()

                    service.windowManager.updateViewLayout(service.swBinding.rootView, layoutParams)
                }

                CLOSE_MICRO_SEARCH_WIDGET -> collapseSearchWidget(service)

                STOP_SEARCH_WIDGET_SERVICE -> {
                    // Records false under the quick_search preference before stopping, so the
                    // stored setting matches the stopped service.
                    PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("quick_search", false).apply()
                    service.stopSelf()
                }

                // Same handling as CLOSE_MICRO_SEARCH_WIDGET; both reset the query and shrink the
                // widget.
                BACK_TO_MICRO_SEARCH_WIDGET -> collapseSearchWidget(service)

                CLEAR_SEARCH_FIELD -> {
                    val searchField = service.swBinding.queryField
                    searchField.text.clear()
                }

                CLOSE_FULL_MEANING -> {
                    service.removeMeaningWidget()
                }

                TRANSLATE_WORD -> {
                    // The word is URL-encoded so spaces or symbols in it can't break the query
                    // string.
                    val url =
                        "https://translate.google.com/?ui=tob&sl=en&tl=ar&text=" + Uri.encode(service.currentWord.word) + "&op=translate"

                    val translateIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Starting an activity from a service context requires a new task.
                    translateIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    // The activity is started only if some installed app can handle the intent,
                    // which avoids a crash when none can; either way the meaning window is closed.
                    if (translateIntent.resolveActivity(service.packageManager) != null) {
                        service.startActivity(translateIntent)
                    }
                    service.removeMeaningWidget()
                }

                RATE_APP -> {
                    // The store page address comes from a string resource and is opened the same
                    // way as the translation page.
                    val marketUrl = service.resources.getString(R.string.app_url_google_play)

                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                    marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    if (marketIntent.resolveActivity(service.packageManager) != null) {
                        service.startActivity(marketIntent)
                    }
                    service.removeMeaningWidget()
                }

                SHARE_WORD -> {
                    // Builds the shared text from the full current word through toShareFormat, not
                    // just its spelling.
                    val meaningText = toShareFormat(service.currentWord)

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, meaningText)

                    // The chooser gets no title and is itself launched in a new task because the
                    // caller is a service.
                    val shareIntentChooser = Intent.createChooser(shareIntent, null)
                    shareIntentChooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    if (shareIntentChooser.resolveActivity(service.packageManager) != null) {
                        service.startActivity(shareIntentChooser)
                    }
                    service.removeMeaningWidget()
                }

                COPY_WORD -> {
                    // Uses the same formatted text as sharing, and unlike the other actions it
                    // leaves the meaning window open.
                    val meaningText = toShareFormat(service.currentWord)
                    val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("Meaning Text", meaningText))
                    Toast.makeText(service, "Meaning Copied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
