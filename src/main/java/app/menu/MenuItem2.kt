/*
 * Describes one menu entry as a type key, a sort score and resource ids for its icons and title,
 * and carries it across Parcel boundaries. Items come from forType on the creator, which maps a
 * known type key to a fixed set of drawable and string resources, from other(), or from
 * createFromParcel when a Parcel is read back. The companion's ofType and CREATOR both go through
 * one shared MenuItemCreator instance. All setters are private, so fields are only assigned inside
 * the two secondary constructors.
 */
package app.menu

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.R

/**
 * 应用菜单标签的POJO 对象
 *
 */
class MenuItem2() : Parcelable {

    /**
     * Defaults to the empty string, and the parcel constructor also falls back to empty when
     * readString returns null, so type is never null.
     */
    var type: String = ""
        private set
    var icon: Int = 0
        private set
    /**
     * Zero for every item forType builds except GOTALK, the only one given a separate pressed
     * drawable; 0 is not a valid Android resource id.
     */
    var iconSelect: Int = 0
        private set
    var iconBig: Int = 0
        private set
    var title: Int = 0
        private set
    /**
     * Set by the caller through forType or ofType, except in other(), which fixes it at 9999999.
     */
    var sortScore: Int = 0
        private set

    /**
     * Reads in the same order writeToParcel writes, so a change to one must be mirrored in the
     * other.
     */
    constructor(parcel: Parcel) : this() {
        icon = parcel.readInt()
        iconBig = parcel.readInt()
        title = parcel.readInt()
        sortScore = parcel.readInt()
        type = parcel.readString() ?: ""
        iconSelect = parcel.readInt()
    }

    /**
     * The last four parameters are all Int, so swapping icon, iconSelect, iconBig or title still
     * compiles; every call in forType must keep this order.
     */
    constructor(type: String, sortScore: Int, icon: Int, iconSelect: Int, iconBig: Int, title: Int) : this() {
        this.type = type
        this.sortScore = sortScore
        this.icon = icon
        this.iconSelect = iconSelect
        this.iconBig = iconBig
        this.title = title
    }

    override fun toString(): String {
        return "PAMenuItem{" +
                "type=" + type +
                ", icon=" + icon +
                ", iconSelect=" + iconSelect +
                ", iconBig=" + iconBig +
                ", title='" + title + '\''.toString() +
                ", sortScore=" + sortScore +
                '}'.toString()
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // type and iconSelect are written after the other fields
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeInt(iconBig)
        parcel.writeInt(title)
        parcel.writeInt(sortScore)
        parcel.writeString(type)
        parcel.writeInt(iconSelect)
    }

    class MenuItemCreator : Parcelable.Creator<MenuItem2> {

        /**
         * Delegates to the parcel constructor, which reads fields in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): MenuItem2 {
            return MenuItem2(parcel)
        }

        /**
         * Each listed key yields a new item carrying that key and the given score; for example
         * forType("KEYPAD", 3) gives sortScore 3 plus the keypad drawables and string. A null
         * type, any unlisted key, TRANSFER and WTR all return null, so callers must handle null.
         */
        fun forType(type: String?, score: Int): MenuItem2? {
            // A when on a String? compares with equals, so keys are case-sensitive: "keypad" falls
            // through to else and returns null.
            when (type) {
                "GOTALK" -> return MenuItem2("GOTALK", score, R.drawable.bottom_navi_pa, R.drawable.bottom_navi_pa_press, R.drawable.bottom_navi_pa, R.string.gotalk)
                "BIZCARD" -> return MenuItem2("BIZCARD", score, R.drawable.bottom_navi_biz, 0, R.drawable.biz_big_rect, R.string.biz)
                "HISTORY" -> return MenuItem2("HISTORY", score, R.drawable.bottom_navi_history, 0, R.drawable.history_big_rect, R.string.call)
                "DIRECTORY" -> return MenuItem2("DIRECTORY", score, R.drawable.bottom_navi_directory, 0, R.drawable.bottom_navi_directory, R.string.directory)
                "TRANSFER" -> return null
                "DIVISION_TREE" -> return MenuItem2("DIVISION_TREE", score, R.drawable.bottom_navi_org, 0, R.drawable.bottom_navi_org_big, R.string.division_tree)
                "DALSATEC" -> return MenuItem2("DALSATEC", score, R.drawable.bottom_navi_dalsatec, 0, R.drawable.bottom_navi_dalsatec_big, R.string.dalsatec)
                "KEYPAD" -> return MenuItem2("KEYPAD", score, R.drawable.bottom_navi_keypad, 0, R.drawable.bottom_navi_keypad_big, R.string.keypad)
                "SANSAN" -> return MenuItem2("SANSAN", score, R.drawable.bottom_navi_sansan, 0, R.drawable.bottom_navi_sansan_big, R.string.sansan)
                "SETTINGS" -> return MenuItem2("SETTINGS", score, R.drawable.bottom_navi_mine, 0, R.drawable.bottom_navi_mine_big, R.string.settings)
                "THANKS" -> return MenuItem2("THANKS", score, R.drawable.bottom_navi_about, 0, R.drawable.bottom_navi_about_big, R.string.thanks)
                "INFORMATION" -> return MenuItem2("INFORMATION", score, R.drawable.bottom_navi_information, 0, R.drawable.bottom_navi_information_big, R.string.information)
                "LBC" -> return MenuItem2("LBC", score, R.drawable.bottom_navi_lbc, 0, R.drawable.bottom_navi_lbc_big, R.string.lbc)
                "WTR" -> return null
                "LOCAL_DOWNLOAD" -> return MenuItem2("LOCAL_DOWNLOAD", score, R.drawable.bottom_navi_download, 0, R.drawable.bottom_navi_download_big, R.string.bottom_menu_item_local_download_title)
                "LOCAL_UPLOAD" -> return MenuItem2("LOCAL_UPLOAD", score, R.drawable.bottom_navi_upload, 0, R.drawable.bottom_navi_upload_big, R.string.bottom_menu_item_local_upload_title)
                else -> return null
            }
        }

        /**
         * Builds a new OTHER item each call; since OTHER is not a key in forType, forType("OTHER",
         * n) returns null and this is the only way to get it here.
         */
        fun other(): MenuItem2 {
            return MenuItem2("OTHER", 9999999, R.drawable.bottom_navi_other, 0, R.drawable.bottom_navi_other, R.string.bottom_menu_item_other)
        }

        /**
         * Android uses this when unparceling arrays; slots start null.
         */
        override fun newArray(size: Int): Array<MenuItem2?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        /**
         * 控制主页最大的可显示 MenuItem 条目数量
         */
        @JvmField
        val MAX_ITEMS = 8

        @JvmStatic
        fun ofType(type: String?, score: Int): MenuItem2? {
            return CREATOR.forType(type, score)
        }

        @JvmField
        val CREATOR = MenuItemCreator()
    }


}
