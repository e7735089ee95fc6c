/*
 * Runs as a foreground service that offers quick-dial entries as notifications when the screen
 * turns on at a locked keyguard. Screen callbacks drive it. Screen-on posts an open notification
 * if CALL_PHONE is granted, the keyguard is locked and at least one entry has a number. Tapping
 * that notification's open view sends OPEN_QUICK_DIAL back to this service, which posts one
 * notification per numbered entry. Each entry notification sends CALL_QUICK_DIAL with its own
 * number. Posted IDs are kept in notificationIds, so screen-off, unlock, CLOSE_QUICK_DIAL and
 * onDestroy can cancel them together, and a local ping broadcast lets other code test whether the
 * service is running.
 */
package com.dalmenex.v2.service.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.rx.ApiObserver
import com.microsoft.intune.mam.client.app.MAMNotificationManagement
import com.microsoft.intune.mam.client.app.MAMPendingIntent
import com.microsoft.intune.mam.client.app.MAMService
import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.base.permission.PermissionHelper
import com.dalmenex.v2.data.model.VelroMex
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import app.compat.ContextColors
import config.AppConfig
import app.dialer.CallDialer
import app.passcode.callbacks.ScreenStateListener
import app.api.ApiException
import monitor.ScreenMonitor
import app.repository.AccountRepository2
import app.repository.CategoryRepository
import com.dalmenex.pacd.Manager.ApplicationManager
import app.repository.ReportRepository
import app.util.StringUtils
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalmenex.v2.R

@Instrumented
class NotificationVelroMexService : MAMService(), ScreenStateListener {

	private lateinit var notificationManager: NotificationManager
	/**
	 * Constructed with this service as its ScreenStateListener. It is registered in onCreate and
	 * unregistered in onDestroy, which bounds the time screen changes reach the service.
	 */
	private val screenListener = ScreenMonitor(this)
	/**
	 * IDs of posted quick-dial notifications that are not yet cleared. The open notification's ID
	 * can appear more than once if screen-on repeats before a clear, and cancelling an ID twice
	 * has no further effect.
	 */
	private val notificationIds = ArrayList<Int>()
	/**
	 * Fixed for the service's lifetime, so each screen-on replaces the open notification instead
	 * of adding another, and screen-off and showVelroMexNotifications can cancel it directly.
	 */
	private val velroMexNotificationId = AppConfig.nextId()
	// the application context: a service has no base context yet while it is constructed (boot, watchdog restart)
	private val velroMexRepository = CategoryRepository.getInstance(ApplicationManager.getAppContext())
	private val settings = AccountRepository2.getInstance()

	private val pingReceiver: BroadcastReceiver = VelroMexReceiver()

	/**
	 * Only logs the outcome of the call-history request made in call(). Neither result triggers a
	 * retry or any UI.
	 */
	@Instrumented
	class CallHistoryCallback: ApiObserver<BaseErrorResponse>() {
		override fun onError(error: ApiException) {
			LogInstrumentation.w(TAG, "sendCallHistory Failed", error)
		}

		override fun onSuccess(response: BaseErrorResponse) {
			LogInstrumentation.d(TAG, "sendCallHistory Success:$response")
		}
	}

	private fun call(number: String?) {
		LogInstrumentation.d(TAG, "call(<number=$number>)")
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context.
		// Without CALL_PHONE, nothing is started or reported.
		val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
		callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
		val permission = ContextColors.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
		if (permission != PackageManager.PERMISSION_GRANTED) {
			LogInstrumentation.e(TAG, "No CALL_PHONE permission.")
			return
		}
		startActivity(callIntent)
		// The call-history request is sent only after the call activity has been started, and only
		// when settings.isMu() is true. It carries the dialled number and the device's line
		// number.
		if (!settings.isMu()) {
			return
		}
		val body = ReportRepository.getInstance().refreshToken(number, CallDialer.getInstance().line1Number)
		body.subscribe(CallHistoryCallback())
	}

	/**
	 * True while the keyguard restricts input. onScreenOn2 uses it to skip notifications when no
	 * lock screen is showing.
	 */
	private val isKeyguardLocked: Boolean
		get()  {
			val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
			return km.inKeyguardRestrictedInputMode()
		}

	/**
	 * Cancels every recorded ID, including the open notification's ID once it has been posted. It
	 * then empties the list so the next clear starts fresh.
	 */
	private fun clearVelroMexNotifications() {
		for (id in notificationIds) {
			notificationManager.cancel(id)
		}
		notificationIds.clear()
	}

	private fun createChannel(): NotificationChannel {
		val name: CharSequence = getString(2131821485)
		val importance = NotificationManager.IMPORTANCE_DEFAULT
		val channel = NotificationChannel("VelroMexChannels", name, importance)
		channel.vibrationPattern = longArrayOf(0)
		channel.enableVibration(true)
		channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
		channel.setShowBadge(false)
		return channel
	}

	private fun buildForegroundNotification(): Notification {
		val title = getString(R.string.quick_dial_title)
		val text = getString(R.string.quick_dial_message)
		val builder = NotificationCompat.Builder(this, "VelroMexChannels")
		builder.setSmallIcon(R.mipmap.icon)
		builder.setContentTitle(title)
		builder.setContentText(text)
		builder.setPriority(-2)
		builder.setAutoCancel(true)
		return builder.build()
	}

	/**
	 * Returns true when there are no entries or every entry's number is empty, and one numbered
	 * entry is enough to return false. It uses the same emptiness test that
	 * showVelroMexNotifications uses to skip entries.
	 */
	private fun hasNoVelroMex(): Boolean {
		val velroMexList =velroMexRepository.getEntries()
		LogInstrumentation.d(TAG, "velroMexList : $velroMexList")
		if (velroMexList.isEmpty()) {
			return true
		}
		for (q in velroMexList) {
			if (!StringUtils.isEmpty2(q.number)) {
				return false
			}
		}
		return true
	}

	@SuppressLint("ResourceType")
	private  fun showVelroMexNotifications() {
		notificationManager.cancel(velroMexNotificationId)
		val originalList = velroMexRepository.getEntries()
		val iterator   = originalList.listIterator(originalList.size)
		var index = 1
		while (iterator.hasPrevious()) {
			val velroMex = iterator.previous()
			if (StringUtils.isEmpty2(velroMex.number)) {
				index++
				continue
			}
			val callIntent = Intent(this, NotificationVelroMexService::class.java)
			callIntent.action = "com.dalmenex.action.CALL_QUICK_DIAL"
			callIntent.putExtra("telnumber", velroMex.number)
			// ①表示アイテム
			val velroMexRemoteViews = RemoteViews(packageName, R.layout.item_notification_quick_dialer)
			// On API 30 and below, the root view gets equal padding on all four sides. From API
			// 31, applyStyle sets the decorated custom-view style instead.
			if (Build.VERSION.SDK_INT <= 30) {
				val padding = resources.getDimension(2131165376).toInt()
				velroMexRemoteViews.setViewPadding(R.id.root, padding, padding, padding, padding)
			}
			velroMexRemoteViews.setTextViewText(R.id.velroMexNameTextView, velroMex.name)
			velroMexRemoteViews.setTextViewText(R.id.velroMexNumberTextView, velroMex.number)
			// The same PendingIntent is attached to three click targets, so tapping any of them
			// dials this entry's number.
			val oneNotificationPendingIntent = MAMPendingIntent.getService(this, index, callIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
			velroMexRemoteViews.setOnClickPendingIntent(R.id.velroMexCallImageView, oneNotificationPendingIntent) // 電話ボタン
			velroMexRemoteViews.setOnClickPendingIntent(R.id.velroMexTextView, oneNotificationPendingIntent)      // 丸テキスト
			velroMexRemoteViews.setOnClickPendingIntent(2131296423, oneNotificationPendingIntent)

			val builder = NotificationCompat.Builder(this@NotificationVelroMexService, "VelroMexChannels")
			applyStyle(builder)
			builder.setSmallIcon(R.mipmap.icon)
			builder.setCustomContentView(velroMexRemoteViews)
			builder.setContentTitle(velroMex.name)
			builder.setAutoCancel(true)
			builder.setOngoing(true)
			builder.setGroup("VelroMexNotifications")
			builder.setPriority(NotificationCompat.PRIORITY_MAX)
			builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
			// Each entry gets a fresh ID, recorded so the next clear cancels it. All entries share
			// one group key.
			val oneNotificationId = AppConfig.nextId()
			MAMNotificationManagement.notify(this@NotificationVelroMexService.notificationManager, oneNotificationId, builder.build())
			notificationIds.add(oneNotificationId)
			index++
		}
	}

	/**
	 * DecoratedCustomViewStyle is applied only from API 31 (S), and earlier versions show the
	 * custom view without a style.
	 */
	private fun applyStyle(builder: NotificationCompat.Builder) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			return
		}
		val style = DecoratedCustomViewStyle()
		builder.setStyle(style)
	}

	private fun showOpenVelroMexNotification() {
		val openVelroMexRemoteViews = RemoteViews(packageName, R.layout.layout_notification_quick_dial)
		val openPendingIntent: PendingIntent
		val openIntent = Intent(this, NotificationVelroMexService::class.java)
		openIntent.action = "com.dalmenex.action.OPEN_QUICK_DIAL"
		// Request code 0 cannot collide with the entry notifications, whose codes start at 1.
		openPendingIntent = MAMPendingIntent.getService(this, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		openVelroMexRemoteViews.setOnClickPendingIntent(R.id.velroMexOpenImageView, openPendingIntent)
		val builder = NotificationCompat.Builder(this@NotificationVelroMexService, "VelroMexChannels")
		applyStyle(builder)
		builder.setSmallIcon(R.mipmap.icon)
		builder.setCustomContentView(openVelroMexRemoteViews)
		builder.setAutoCancel(true)
		builder.setOngoing(true)
		builder.setPriority(NotificationCompat.PRIORITY_MAX)
		MAMNotificationManagement.notify(this@NotificationVelroMexService.notificationManager, velroMexNotificationId, builder.build())
		// The ID is recorded so clearVelroMexNotifications also removes the open notification.
		notificationIds.add(velroMexNotificationId)
	}

	/**
	 * The open notification is posted only when all three checks pass, and each failed check just
	 * logs and returns.
	 */
	override fun onScreenOn2() {
		LogInstrumentation.d(TAG, "onScreenOn()")
		val hasPermission = PermissionHelper.isPermissionGranted(this, Manifest.permission.CALL_PHONE)
		if (!hasPermission) {
			LogInstrumentation.w(TAG, "No CALL_PHONE permission.")
			return
		}
		val lock = isKeyguardLocked
		if (!lock) {
			LogInstrumentation.d(TAG, "lock screen is not set.")
			return
		}
		val noVelroMex = hasNoVelroMex()
		if (noVelroMex) {
			LogInstrumentation.d(TAG, "no quick dial.")
			return
		}
		showOpenVelroMexNotification()
	}

	override fun onScreenOff2() {
		LogInstrumentation.d(TAG, "onScreenOff()")
		// The open notification is cancelled by ID directly as well as through the recorded list.
		notificationManager.cancel(velroMexNotificationId)
		clearVelroMexNotifications()
	}

	override fun onUnlockKeyguard2() {
		LogInstrumentation.d(TAG, "onUnlockKeyguard()")
		// Unlocking removes every recorded quick-dial notification, so none remain once the device
		// is unlocked.
		clearVelroMexNotifications()
	}

	override fun onCreate() {
		LogInstrumentation.d(TAG, "onCreate()")
		super.onCreate()
		notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		// The channel must exist before startForeground, because the foreground notification is
		// built on "VelroMexChannels".
		val channel = createChannel()
		notificationManager.createNotificationChannel(channel)
		val id = AppConfig.nextId()
		// From API 29, the foreground type is passed explicitly as phone call, and earlier
		// versions use the two-argument startForeground.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			val fgType = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL
			val notification = buildForegroundNotification()
			startForeground(id, notification, fgType)
		} else {
			startForeground(id, buildForegroundNotification())
		}
		// This ID comes from AppConfig.nextId() and is used only for the foreground notification,
		// so cancelling it does not touch any quick-dial notification.
		notificationManager.cancel(id)
		screenListener.register(this)
		// Registration uses the application context's LocalBroadcastManager, and the unregister in
		// onDestroy goes through that same instance.
		LocalBroadcastManager.getInstance(applicationContext).registerReceiver(pingReceiver, IntentFilter("ACTION_PING_QUICK_DIAL"))
	}

	override fun onDestroy() {
		LogInstrumentation.d(TAG, "onDestroy()")
		super.onDestroy()
		screenListener.unregister(this)
		clearVelroMexNotifications()
		LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(pingReceiver)
	}

	override fun onMAMBind(intent: Intent): IBinder? {
		return null
	}

	/**
	 * Actions come from the PendingIntents built in this class. A null intent, as on a sticky
	 * restart, and a null or unknown action are ignored. START_STICKY is returned on every path.
	 */
	override fun onMAMStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		super.onMAMStartCommand(intent, flags, startId)
		if (intent == null) return START_STICKY
		val action = intent.action
		LogInstrumentation.d(TAG, "action:$action")
		if (action==null) return START_STICKY
		when(action) {
			"com.dalmenex.action.OPEN_QUICK_DIAL" -> {
				showVelroMexNotifications()
				return START_STICKY
			}
			"com.dalmenex.action.CLOSE_QUICK_DIAL" -> {
				clearVelroMexNotifications()
				return START_STICKY
			}
			"com.dalmenex.action.CALL_QUICK_DIAL" -> {
				call(intent.getStringExtra("telnumber"))
				return START_STICKY
			}
		}
		LogInstrumentation.w(TAG, "Unknown action received. : $action")
		return START_STICKY
	}

	companion object {
		private val TAG = NotificationVelroMexService::class.java.name
		@JvmStatic
		fun isServiceAlive(context: Context): Boolean {
			// LocalBroadcastManager.sendBroadcast returns true when some receiver matched the
			// action, which here is pingReceiver while the service is registered.
			return LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_PING_QUICK_DIAL"))
		}
	}

	// Registered while the service runs, so a ping broadcast finds a receiver
	class
	VelroMexReceiver: MAMBroadcastReceiver() {
		// The body stays empty because being matched is all that isServiceAlive needs.
		override fun onMAMReceive(context: Context, intent: Intent) {
		}
	}
}
