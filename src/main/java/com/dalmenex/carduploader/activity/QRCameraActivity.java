/*
 * Scans one QR code at a time with a DecoratedBarcodeView restricted to the QR format. Each
 * decoded text is classified: vCard text is sent through ConfigRepository.getPurchase and the
 * returned contact opens UploadQRContactActivity with request code 1, whose RESULT_OK finishes
 * this screen too; a valid URL gets a confirm dialog; anything else gets an invalid-code dialog.
 * Decoding is one-shot: onMAMResume arms it when no dialog is showing, and each dialog's dismiss
 * listener arms it again. Request subscriptions collect in a CompositeDisposable disposed on
 * destroy.
 */
package com.dalmenex.carduploader.activity;

import app.api.ApiException;
import app.util.DialogHelper;
import app.util.InputValidator;

import app.repository.ConfigRepository;

import base.BaseActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.remote.request.VcfRequest;
import com.dalmenex.v2.screen.upload_qr_contact.UploadQRContactActivity;

import app.rx.ApiObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.dalmenex.v2.R;

public class QRCameraActivity extends BaseActivity {

	/**
	 * URLs longer than this are cut to this many characters plus "..." in the dialog; e.g. 55
	 * characters show the first 40.
	 */
	private final int maxPreviewLength = 40;

	private ConfigRepository uploadApi;
	private DecoratedBarcodeView barcodeView;
	private CompositeDisposable disposables;
	/**
	 * Last built dialog, checked in onMAMResume so decoding is not restarted under an open dialog.
	 */
	private Dialog scanDialog;
	private ToggleButton flashToggle;

	private void onFlashToggled(CompoundButton view, boolean checked) {
		if (checked) {
			barcodeView.setTorchOn();
		} else {
			barcodeView.setTorchOff();
		}
	}

	private void onBackClicked(View view) {
		onBackPressed();
	}

	BarcodeCallback barcodeCallback = new BarcodeCallback() {
		@Override
		public void barcodeResult(BarcodeResult result) {
			// Trimming removes surrounding whitespace, such as a trailing newline, that would
			// break the END:VCARD suffix test.
			String content = result.getText().trim();
			if (isVCard(content)) {
				showLoading();
				VcfRequest request = new VcfRequest();
				request.setVcf(content);

				// The loading indicator shown before the request is hidden from onComplete.
				Disposable d = uploadApi.getPurchase(request)
						.subscribeWith(new ApiObserver<Contact2>() {
							@Override
							public void onComplete() {
								super.onComplete();
								hideLoading();
							}

							@Override
							public void onSuccess(Contact2 item) {
								// Request code 1 is matched in onMAMActivityResult.
								startActivityForResult(UploadQRContactActivity.Companion.createIntent(getApplicationContext(), item), 1);
							}

							@Override
							public void onError(ApiException error) {
								showUploadErrorDialog(error);
							}
						});
				// Kept so the pending request is disposed in onMAMDestroy.
				disposables.add(d);
			} else if (InputValidator.isValidUrl(content)) {
				showTextDialog(content);
			} else {
				showInvalidCodeDialog();
			}
		}

		@Override
		public void possibleResultPoints(List<ResultPoint> resultPoints) {
		}
	};

	private boolean isVCard(String content) {
		// Only the prefix and suffix are checked; the body between them is not validated here.
		return content.startsWith("BEGIN:VCARD") && content.endsWith("END:VCARD");
	}

	/**
	 * decodeSingle delivers one result and stops, so it must be re-armed after each dialog.
	 */
	private void resumeDecoding(DialogInterface dialog) {
		// restart decoding once the dialog is dismissed
		barcodeView.getBarcodeView().decodeSingle(barcodeCallback);
	}

	private void openLink(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	private void onOpenLinkConfirmed(String url, DialogInterface dialog, int which) {
		openLink(url);
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void showDialog(Dialog dialog) {
		// Every result dialog re-arms decoding when dismissed, so the next code can be scanned.
		dialog.setOnDismissListener(__ -> resumeDecoding(__));
		this.scanDialog = dialog;
	}


	private void showInvalidCodeDialog() {
		Dialog dialog = DialogHelper.createPositiveDialogCancelable(this,
				R.string.invalid_qrcode_title,
				R.string.invalid_qrcode_message,
				R.string.ok,
				null,
				false);
		showDialog(dialog);
	}

	private void showUploadErrorDialog(ApiException error) {
		Dialog dialog = DialogHelper.createApiErrorDialogWithButton(this,
				error,
				getString(R.string.ok));
		showDialog(dialog);
	}

	private void showTextDialog(String content) {
		// Only the dialog text is shortened; the confirm action opens the full content.
		String shortLink = content.length() > maxPreviewLength ?
				content.substring(0, maxPreviewLength) + "..." : content;
		Dialog dialog = DialogHelper.createTwoButtonDialog(this,
				getString(R.string.open_link_title),
				shortLink,
				getString(R.string.open),
				(__, which) -> onOpenLinkConfirmed(content, __, which),
				getString(R.string.cancel),
				QRCameraActivity::dismissDialog);
		showDialog(dialog);
	}


	@Override
	public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the contact upload screen also closes this scanner.
		super.onMAMActivityResult(requestCode, resultCode, data);
		//bubble up
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);

		setContentView(R.layout.activity_qrcamera);

		uploadApi = ConfigRepository.getInstance();
		disposables = new CompositeDisposable();

		AppCompatImageView cornerLT = findViewById(R.id.cornerLT);
		AppCompatImageView cornerRT = findViewById(R.id.cornerRT);
		AppCompatImageView cornerLB = findViewById(R.id.cornerLB);
		AppCompatImageView cornerRB = findViewById(R.id.cornerRB);

		barcodeView = findViewById(R.id.barcode_scanner);
		// Limiting decoding to QR_CODE keeps other barcode formats from producing results.
		DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(
				new ArrayList(Collections.singleton(BarcodeFormat.QR_CODE))
		);

		this.barcodeView.getBarcodeView().setDecoderFactory(decoderFactory);

		barcodeView.initializeFromIntent(getIntent());
		barcodeView.getBarcodeView().setCameraSettings(new CameraSettings());

		flashToggle = this.findViewById(R.id.flash_switch);
		// Without a flash the toggle is hidden, though its listener is still attached.
		if (!getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			flashToggle.setVisibility(View.GONE);
		}
		flashToggle.setOnCheckedChangeListener(this::onFlashToggled);

		barcodeView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
			@Override
			public void previewSized() {
				Rect rect = barcodeView.getBarcodeView().getFramingRect();
				// Corners sit half of one seventh of the corner width outside the framing rect;
				// with integer division a width of 60 gives 8, then 4 px.
				int diff = (cornerLT.getWidth() / 7) / 2;
				int top = rect.top - diff;
				int right = rect.right + diff;
				int bottom = rect.bottom + diff;
				int left = rect.left - diff;
				cornerLT.setX(left);
				cornerLT.setY(top);
				// Right and bottom corners subtract their own size so their outer edges land on
				// the expanded rect.
				cornerRT.setX(right - cornerRT.getWidth());
				cornerRT.setY(top);
				cornerLB.setX(left);
				cornerLB.setY(bottom - cornerLB.getHeight());
				cornerRB.setX(right - cornerRB.getWidth());
				cornerRB.setY(bottom - cornerRB.getHeight());
			}

			@Override
			public void previewStarted() {

			}

			@Override
			public void cameraError(Exception e) {

			}

			@Override
			public void previewStopped() {

			}

			@Override
			public void cameraClosed() {

			}
		});

		ImageView backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(this::onBackClicked);
	}

	@Override
	public void onMAMPause() {
		super.onMAMPause();
		// Unchecking the toggle turns the torch off through onFlashToggled.
		flashToggle.setChecked(false);
		barcodeView.pause();
	}

	@Override
	public void onMAMResume() {
		super.onMAMResume();

		// Decoding is armed only with no dialog showing; otherwise the dialog's dismiss listener
		// arms it.
		if (scanDialog == null || !scanDialog.isShowing()) {
			barcodeView.getBarcodeView().decodeSingle(barcodeCallback);
		}
		barcodeView.resume();

	}

	@Override
	public void onMAMDestroy() {
		// Disposing pending requests stops their callbacks from running after destroy.
		disposables.dispose();
		super.onMAMDestroy();
	}
}
