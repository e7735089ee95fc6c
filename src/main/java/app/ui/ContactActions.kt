package app.ui

import com.dalmenex.v2.data.model.Contact2

/**
 * 連絡先に関する操作を受け取るリスナーインターフェース。
 */
interface ContactActions {
    /**クリックされたアドレス */
    fun onAddress(address: String) {
    }

    /**クリックされたURL */
    fun onUrl(url: String) {
    }

    /** コンタクトの詳細 */
    fun onContactDetails(contactDetails: Contact2) {
    }

    /** 連絡先が閉じられたときに呼び出されます。 */
    fun onContactClosed() {
    }
}
