/*
 * Shows a contact picker for a contact handed in by intent extra. createIntent stores the contact
 * under a fixed key. onMAMCreate reads it back, sets its contact type from the user's
 * certification and hosts ContactPickerFragment in the main container. The fragment's finish
 * callback closes the activity. Its result callback sets RESULT_OK without returning the contact.
 */
package com.dalmenex.v2.screen.upload_qr_contact

import base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.dalmenex.v2.data.model.Contact2
import app.contact.addedit.ContactPickerFragment
import app.repository.UserDataRepository
import app.util.AppHelper
import com.dalmenex.v2.R

class UploadQRContactActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, contactDetails: Contact2): Intent {
            val intent = Intent(context, UploadQRContactActivity::class.java)
            // The key must match the one read in onMAMCreate, and the cast selects the Parcelable
            // overload of putExtra.
            intent.putExtra("EXTRA_KEY_CONTACT_DETAILS", contactDetails as Parcelable)
            return intent
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_qrcontact)

        val accountSettings = UserDataRepository.getInstance()
        val userId = accountSettings.userId
        val bundle = intent

        // 画面受取用オブジェクト
        val contact2: Contact2
        // Both branches force a non-null value, so starting this activity without the extra, or
        // with an extra of another type, throws during creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 (Tiramisu) 以上の場合、新しい API (例: getParcelableExtra(String name, Class<T> clazz)) を使用
            contact2 = bundle.getParcelableExtra("EXTRA_KEY_CONTACT_DETAILS", Contact2::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            contact2 = (bundle.getParcelableExtra<Parcelable>("EXTRA_KEY_CONTACT_DETAILS") as? Contact2)!!
        }

        // Certified accounts get type 2 and all others get 0, before the contact reaches the
        // fragment.
        contact2.setContactType(if (accountSettings.isCertified) 2 else 0)

        val fragment = ContactPickerFragment.newInstance(contact2, userId, false)
        fragment.setOnFinishListener { onFinishRequested(it) }
        fragment.setOnResultListener { onResultConfirmed2(it) }
        val fragmentManager = supportFragmentManager
        AppHelper.addFragmentToBackStack(fragmentManager, fragment, R.id.container_main, null)
    }

    private fun onFinishRequested(finished: Boolean) {
        finish()
    }

    private fun onResultConfirmed2(contact: Contact2?) {
        // Only the result code is set, and the activity stays open until the finish callback calls
        // finish().
        setResult(RESULT_OK)
    }
}
