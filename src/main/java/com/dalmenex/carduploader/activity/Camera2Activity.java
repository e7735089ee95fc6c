/*
 * Runs a business-card capture screen: a CaptureBusinessCardManager drives the camera preview and
 * calls back into this activity, as its Listener, with progress, preview bitmaps and finished
 * image buffers, which CameraFileStore saves along with the current orientation and mode. The
 * shutter button and the manager's onCaptureDone callback both go through takePicture, which
 * checks capacity, storage and battery before starting image analysis. Accelerometer and
 * magnetometer readings, registered in onMAMResume and released in onMAMPause, are mapped to one
 * of four orientation codes that rotate the controls. The canCapture flag and the progress dialog
 * together gate new captures.
 */
package com.dalmenex.carduploader.activity;

import app.capture.CameraFileStore;
import app.capture.CaptureBusinessCardManager;
import app.capture.DeviceChecks;
import app.capture.ImageGeometry;
import app.passcode.callbacks.ClickListenerBase;
import app.repository.UserDataRepository;
import app.util.DialogHelper;

import org.opencv.core.Size;
import org.opencv.core.Point;

import base.BaseActivity;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.carduploader.Camera2.BusinessCardCaptureZoomSelectorView;
import com.dalmenex.carduploader.view.VerticalTextView;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.screen.upload_name_card.ListActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import com.dalmenex.v2.R;

@Instrumented
public class Camera2Activity extends BaseActivity implements CaptureBusinessCardManager.Listener, SensorEventListener {
	private static final String TAG = Camera2Activity.class.getName();

	/**
	 * Owns the captured image files: cleared on create, counted for the label, used for the
	 * thumbnail and the full check.
	 */
	private CameraFileStore cardCaptureHelper;
	/**
	 * Stays null when the battery check in onMAMCreate fails; callers guard it with a null check
	 * or, in takePicture, with a catch of Throwable.
	 */
	private CaptureBusinessCardManager cameraController;
	private ImageButton previewButton;
	private ImageView previewImage;
	private ProgressBar progressBar;
	private SwitchCompat modeSwitch;
	private TextView countLabel;
	private VerticalTextView verticalLabel;
	ToggleButton flashToggle;
	ImageButton backButton;
	private ImageButton captureButton;
	private boolean fromContactDetail;
	private boolean fromCameraTop;
	private TextView hintLabel;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;

	private ProgressDialog progressDialog;

	/**
	 * Unchecking the flash toggle on screen off turns the torch off through the toggle's listener;
	 * USER_PRESENT is also registered but matches no case, so it does nothing.
	 */
	BroadcastReceiver screenReceiver = new MAMBroadcastReceiver() {
		@Override
		public void onMAMReceive(Context context, Intent intent) {
			KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			String filter = intent.getAction();

			switch (filter) {
			case Intent.ACTION_SCREEN_OFF:
				flashToggle.setChecked(false);
				break;
			}
		}
	};

	// センサ関係
	private SensorManager sensorManager;
	/**
	 * Orientation code 0 to 3 from onSensorChanged; it starts at 1 and is both the rotation input
	 * for rotateViews and the value saved with each image.
	 */
	private int orientation = 1;
	/**
	 * Holds a 3x3 matrix as nine floats, the size getRotationMatrix fills.
	 */
	private float[] rotationMatrix = new float[9];
	private float[] accelerometerValues = new float[3];
	private float[] magnetometerValues = new float[3];
	/**
	 * Receives azimuth, pitch and roll in radians from getOrientation; only indexes 1 and 2 are
	 * read.
	 */
	private float[] orientationValues = new float[3];

	/**
	 * Cleared by showProgressDialog and set again by onBufferReady, resetCanCapture, onMAMResume
	 * and the back key; read by isReadyToCapture.
	 */
	private boolean canCapture = true;
	private Handler handler = new Handler();
	/**
	 * Milliseconds the shutter button stays disabled after each takePicture call, whatever the
	 * outcome.
	 */
	public static final long CAMERA_FREEZE_TIME = 3000;

	/**
	 * The three dismiss helpers are passed as button callbacks to DialogHelper and only close
	 * their dialog.
	 */
	private static void dismissLowStorageDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private static void dismissFullDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private static void dismissDialogOnPermission(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	/**
	 * 初期化処理
	 */
	@Override
	public void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);

		cardCaptureHelper = new CameraFileStore(this);
		// Clears files at start so the count and thumbnail begin empty for this session.
		cardCaptureHelper.clearFiles();

		// 連絡先詳細から来たか判断する
		Intent intent = getIntent();
		this.fromContactDetail = intent.getBooleanExtra("from_contact_detail", false);
		this.fromCameraTop = intent.getBooleanExtra("from_camera_top", false);

		// レイアウトの設定.
		setContentView(R.layout.activity_camera2);

		// 縦書きの名刺用テキストビューの初期化
		verticalLabel = findViewById(R.id.vertical_label);

		// With low battery, no controller is created and only a notice dialog is built, so the
		// preview stays without a camera.
		if (DeviceChecks.isBatterySufficient(getApplicationContext())) {
			cameraController = new CaptureBusinessCardManager((PreviewView) findViewById(R.id.surface), (BusinessCardCaptureZoomSelectorView) findViewById(R.id.selectorView), this, this, this
			);
		} else {
			DialogHelper.createPositiveDialogNoTitle(this,
					R.string.title_battery_low,
					R.string.ok,
					Camera2Activity::dismissDialogOnPermission);
		}

		previewButton = findViewById(R.id.previewButton);

		previewImage = findViewById(R.id.previewImage);

		progressBar = findViewById(R.id.camera_capture_progress_bar);
		// Values from onProgress are set directly and measured against this maximum.
		progressBar.setMax(2000);

		leftLayout = findViewById(R.id.left);
		rightLayout = findViewById(R.id.right);

		flashToggle = findViewById(R.id.flash_switch);
		// The flash toggle is kept only when the device reports a flash and the model check fails;
		// otherwise it is removed from layout.
		if (this.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && !DeviceChecks.isModel404Sc()) {
			flashToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The torch is only switched when the battery is sufficient and a controller
					// exists, so the toggle can show checked without the torch changing.
					if (DeviceChecks.isBatterySufficient(getApplicationContext()) && cameraController != null) {
						cameraController.setTorch(isChecked);
					}
				}
			});
		} else {
			flashToggle.setVisibility(View.GONE);
		}

		backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(new ClickListenerBase() {
			@Override
			public void onViewClick(View view) {
				Camera2Activity.this.onBackPressed();
			}
		});

		captureButton = findViewById(R.id.capture_button);
		captureButton.setOnClickListener(new ClickListenerBase() {
			@Override
			public void onViewClick(View view) {
				takePicture();
			}
		});

		previewButton.setOnClickListener(new ClickListenerBase() {
			@Override
			public void onViewClick(View view) {
				LogInstrumentation.d("previewButton","onClick");
				// Does nothing until at least one image is saved; a caller from contact detail
				// gets RESULT_OK and this screen closes, otherwise the list screen opens on top.
				if (cardCaptureHelper.countFiles() > 0) {
					if (fromContactDetail) {
						Camera2Activity.this.setResult(RESULT_OK);
						Camera2Activity.this.finish();
					} else {
						Intent intent = new Intent(getApplicationContext(), ListActivity.class);
						startActivity(intent);
					}
				}
			}
		});

		modeSwitch = findViewById(R.id.mode_switch);
		modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			/**
			 * 複数モード/一枚モード切替
			 * @param isChecked true: 複数モード / false: 一枚モード
			 */
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// rotateViews also sets the shutter's visibility, hiding it in multi mode; capture
				// gating and the controller state are reset so the new mode starts fresh, and the
				// choice is stored through setAdmin.
				rotateViews();
				resetCanCapture();
				if (cameraController != null) {
					cameraController.clearState();
				}
				UserDataRepository.getInstance().setAdmin(isChecked);
			}
		});

		// 名刺の写真の読み取りを許可しているユーザか判断する
		UserInfo userInfo = UserDataRepository.getInstance().getProfile();
		// The mode switch is offered only when opened from camera top with the trim API available;
		// otherwise the switch and its progress views are hidden, leaving single mode.
		if (fromCameraTop && userInfo.getBizcardTrimAPIAvailable()) {
			modeSwitch.setChecked(UserDataRepository.getInstance().isEmailVerified());
		} else {
			previewImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			modeSwitch.setVisibility(View.GONE);
			findViewById(R.id.mode_label).setVisibility(View.GONE);
		}

		// 縦書きの名刺文言を出すか出さないか
		if (!fromCameraTop) {
			verticalLabel.setVisibility(View.GONE);
		}

		// アニメーション
		ConstraintLayout view = findViewById(R.id.instructionLayout);
		// Fades the instruction layout from opaque to clear over 3000 ms and leaves it invisible.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(3000);
		view.startAnimation(animation);
		view.setVisibility(View.INVISIBLE);

		this.hintLabel = findViewById(R.id.hintLabel);
		// The hint stays hidden until onBufferReady shows it after the first saved image.
		this.hintLabel.setText(fromContactDetail ? R.string.anchor_hint : R.string.take_picture_label);
		this.hintLabel.setTextColor(Color.WHITE);
		this.hintLabel.setVisibility(View.GONE);

		// Paired with unregisterReceiver in onMAMDestroy.
		registerScreenReceiver();
	}

	/**
	 * ファイルを全て削除
	 */
	@Override
	public void onMAMDestroy() {
		super.onMAMDestroy();
		// Dismissing the dialog before the window goes avoids leaving it attached to a destroyed
		// activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		unregisterReceiver(screenReceiver);

		if (cameraController != null) {
			cameraController.release();
		}

		// Files are kept when opened from contact detail, because that caller receives RESULT_OK
		// and works with the saved images afterwards.
		if (!fromContactDetail) {
			cardCaptureHelper.clearFiles();
		}
	}

	@Override
	public void onMAMPause() {
		// Unchecking the toggle turns the torch off through its listener before the camera is
		// paused.
		flashToggle.setChecked(false);
		progressBar.setProgress(0);

		// センサ登録解除
		sensorManager.unregisterListener(this);
		super.onMAMPause();

	}

	/**
	 * 画面表示時に行う処理
	 */
	@Override
	public void onMAMResume() {
		super.onMAMResume();

		// Capture is allowed again each time the screen returns, whatever state it was left in.
		canCapture = true;

		// センサを登録
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// Both sensors are needed because getRotationMatrix combines gravity and magnetic
		// readings; registration here is paired with unregisterListener in onMAMPause.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_NORMAL);

		progressBar.setProgress(0);
		dismissProgressDialog();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * 画面回転した場合の処理
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			// Values are cloned because the event's array may be reused for later events.
			accelerometerValues = event.values.clone();
			break;

		case Sensor.TYPE_MAGNETIC_FIELD:
			magnetometerValues = event.values.clone();
			break;
		}

		if (magnetometerValues != null && accelerometerValues != null) {
			// 回転行列の取得
			SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues,
					magnetometerValues);
			// 回転行列から Orientation を計算
			SensorManager.getOrientation(rotationMatrix, orientationValues);
			// 弧度法(rad)から度数法(°)に変換
			int pitch = (int) (orientationValues[1] * 180.0 / Math.PI);
			// Radians to whole degrees, truncated toward zero; for example a roll of 1.2 rad gives
			// 68.
			int roll = (int) (orientationValues[2] * 180.0 / Math.PI);

			int orientationNew;
			// Example: pitch 10 and roll 70 give code 2; pitch -60 and roll 0 give 1; pitch 0 and
			// roll -30 give 0; pitch 60 and roll 0 give 3. Pitch 0 with roll 20 matches no branch,
			// so the method returns and keeps the previous code.
			if (pitch >= -45 && pitch < 45 && roll >= 45) {
				orientationNew = 2;
			} else if (pitch < -45 && roll >= -45 && roll < 45) {
				orientationNew = 1;
			} else if (pitch >= -45 && pitch < 45 && roll < -15) {
				orientationNew = 0;
			} else if (pitch >= 45 && roll >= -45 && roll < 45) {
				orientationNew = 3;
			} else {
				return;
			}

			// Views are rotated only on an actual change, not on every sensor event.
			if (orientation != orientationNew) {
				orientation = orientationNew;
				onOrientationChanged(orientationNew);
			}
		}
	}

	/**
	 * 画面遷移から戻ってきた時に行う処理
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Runs again when returning from the list screen, so the count, shutter state and
		// thumbnail reflect files changed there.
		countLabel = findViewById(R.id.countLabel);

		// 縦書きの名刺文言初期化
		verticalLabel = findViewById(R.id.vertical_label);
		verticalLabel.setTopDown(Boolean.TRUE);

		setCountLabel(cardCaptureHelper.refreshAndCount());
		captureButton.setEnabled(true);

		updatePreviewBitmap();
	}

	/**
	 * プレビューボタンの画像を更新する
	 */
	private void updatePreviewBitmap() {

		// プレビュー画像の取得
		Bitmap previewBitmap = cardCaptureHelper.createThumbnail();

		// プレビュー画像の表示
		previewButton.setImageBitmap(previewBitmap);

		// プレビュー画像が無ければ説明文言を消す
		if (previewBitmap == null) {
			// Without a thumbnail the button image is cleared and the hint hidden, since there is
			// nothing to preview.
			this.hintLabel.setVisibility(View.GONE);
		}
	}

	/**
	 * 画面オフ時にフラッシュを消すためのレシーバー登録
	 */
	private void registerScreenReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, filter);
	}

	/**
	 * 画面を回転させる処理
	 */
	private void rotateViews() {
		// Returns early when called before onMAMCreate has assigned the button.
		if (captureButton == null) {
			return;
		}

		int rotate = ImageGeometry.toInverseRotationAngle(orientation);

		// Decoding the unrotated resource each time makes the rotation absolute rather than added
		// to a previous one.
		Bitmap buttonBitmap = BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.drawable.btn_shoot_cur,
				null);

		// The shutter is hidden in multi mode.
		captureButton.setVisibility(modeSwitch.isChecked() ? View.INVISIBLE : View.VISIBLE);

		Matrix matrix = new Matrix();
		matrix.setRotate(rotate);
		buttonBitmap = Bitmap.createBitmap(buttonBitmap, 0, 0, buttonBitmap.getWidth(), buttonBitmap.getHeight(),
				matrix, false);
		captureButton.setBackground(new BitmapDrawable(buttonBitmap));

		flashToggle.setRotation(rotate);

		leftLayout.setRotation(rotate);
		rightLayout.setRotation(rotate);

		BusinessCardCaptureZoomSelectorView selectorView = findViewById(R.id.selectorView);
		selectorView.setLabelRotation(rotate);

		// Only orientation code 2 flips the vertical label; every other code resets it upright.
		if(orientation == 2){
			verticalLabel.setRotation(180);
		}else{
			verticalLabel.setRotation(0);
		}

	}

	/**
	 * 名刺が何枚あるかの数字を追加
	 * @param count 現在何枚の写真が撮られているか
	 */
	private void setCountLabel(int count) {
		// The count label is never updated for contact-detail callers.
		if (fromContactDetail) {
			return;
		}
		countLabel.setTextColor(Color.WHITE);
		countLabel.setTextSize(12);
		// For a count of 3 the text is "3" followed by the sheets string, and a count of 0 hides
		// the label.
		countLabel.setText(count + getResources().getString(R.string.sheets));
		countLabel.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * 読取り進行中ダイアログ
	 */
	protected void showProgressDialog() {
		// Returns when a dialog already exists, so repeated triggers do not stack dialogs.
		if (progressDialog != null) {
			return;
		}

		// シャッターが効いているときは外部からのトリガを受け付けない
		canCapture = false;

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.app_scanning));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);

		// Showing can fail with BadTokenException when the window is gone; the field stays set, so
		// isReadyToCapture then relies on isShowing.
		try {
			progressDialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogInstrumentation.w(TAG, "", e);
		}
	}

	/**
	 * 写真撮影
	 */
	public void takePicture() {
		// ボタンを押下のパターンに変える
		captureButton.setEnabled(false);

		// From contact detail the shutter is hidden here; rotateViews later sets its visibility
		// again.
		if (fromContactDetail) {
			captureButton.setVisibility(View.INVISIBLE);
		}

		// The button is re-enabled after the freeze even when the checks below stop the capture.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				captureButton.setEnabled(true);
			}
		}, CAMERA_FREEZE_TIME);

		// A full store stops before the progress dialog, so canCapture is left unchanged.
		if (cardCaptureHelper.isFull()) {
			DialogHelper.createPositiveDialogNoTitle(this,
					R.string.notice_barcard_full,
					R.string.ok,
					Camera2Activity::dismissFullDialog);
			return;

		}

		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Block size and count are widened to long before multiplying; e.g. 4096 bytes times
		// 100000 blocks is 409600000, above the 268435456-byte (256 MiB) limit, so capture
		// continues.
		long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
		if (bytesAvailable < 256L * 1024L * 1024L) {
			DialogHelper.createPositiveDialogNoTitle(this,
					R.string.err_disk_full,
					R.string.ok,
					Camera2Activity::dismissLowStorageDialog);
			return;
		}

		// Clears canCapture before analysis starts, blocking further triggers until onBufferReady.
		showProgressDialog();
		if (DeviceChecks.isBatterySufficient(getApplicationContext())) {
			try {
				// Any failure starting analysis is logged and the dialog dismissed.
				cameraController.startImageAnalysis();
			} catch (Throwable t) {
				LogInstrumentation.w(TAG, "", t);
				dismissProgressDialog();
			}
		} else {
			// With low battery, capture is abandoned and the gate reopened at once.
			dismissProgressDialog();
			resetCanCapture();
		}
	}

	protected void dismissProgressDialog() {
		// Nulling the field lets showProgressDialog create a fresh dialog next time.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 撮影画像を保存し、プレビューを更新する
	 * @param image 読み取り用カメラ画像
	 * @param list テキスト読み取り時の座標情報
	 * @param imageFrameInfo 画像フレーム情報
	 */
	@Override
	public void onBufferReady(ByteBuffer image, List<? extends Point> list, Size imageFrameInfo) {
		// The incoming list is copied into a mutable ArrayList of Point, the type passed to
		// saveImage.
		ArrayList<Point> textBlocks = new ArrayList<>(list);
		// Saves with the orientation and mode at the moment the buffer arrives.
		boolean success = cardCaptureHelper.saveImage(image,
				orientation,
				modeSwitch.isChecked(),
				imageFrameInfo,
				textBlocks);
		if (success) {
			try {
				// UI changes go through handler, created with the activity and so bound to its
				// looper.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Camera2Activity.this.hintLabel.setVisibility(View.VISIBLE);
						updatePreviewBitmap();
						previewButton.setEnabled(true);
						previewButton.setVisibility(View.VISIBLE);

						// Refreshes the count and reapplies rotation and shutter visibility for
						// the new image.
						onOrientationChanged(orientation);
					}
				});
			} catch (Exception e) {

			} finally {
				dismissProgressDialog();
			}
		}
		// Runs whether or not saving succeeded, so the dialog closes and capture reopens in both
		// cases.
		dismissProgressDialog();
		canCapture = true;
	}

	@Override
	public void onCaptureStarted() {
		this.previewImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgress(int progress) {
		// Progress is relative to the maximum of 2000 set in onMAMCreate.
		this.progressBar.setProgress(progress);
	}

	@Override
	public void onCaptureDone() {
		// Completion of a capture by the manager goes through the same checks as the shutter
		// button.
		takePicture();
	}

	@Override
	public void onScanFinished() {
		this.previewImage.setVisibility(View.GONE);
	}

	@Override
	public boolean isEnabled() {
		// Uses the same 256 MiB storage check as takePicture, and additionally requires multi mode
		// and a store that is not full.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();

		return this.modeSwitch.isChecked() && this.cardCaptureHelper.isFull() == false
				&& bytesAvailable >= 256L * 1024L * 1024L;
	}

	@Override
	public void onBitmap(Bitmap bitmap) {
		this.previewImage.setImageBitmap(bitmap);
	}

	@Override
	public boolean isReady() {
		return isReadyToCapture();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key reopens the capture gate before normal handling.
			canCapture = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onOrientationChanged(int orientation) {
		LogInstrumentation.v("orientation", String.valueOf(this.orientation));

		// The count label update is posted to the handler rather than run inline.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setCountLabel(cardCaptureHelper.refreshAndCount());
			}
		});

		rotateViews();
	}

	/**
	 * 撮影可能状態に戻す
	 */
	public void resetCanCapture() {
		canCapture = true;
	}

	public boolean isReadyToCapture() {
		// Ready only when the flag is set and no progress dialog is on screen; a dialog that
		// exists but is not showing does not block.
		return canCapture && (progressDialog == null || !progressDialog.isShowing());
	}
}
