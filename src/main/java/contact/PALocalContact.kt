/*
 * Holds one contact whose phone, fax and mail fields are lists that grow in step, and turns it
 * into one tab-separated line. Callers grow the lists with withFieldAt and withExtraAt, which go
 * through appendValues, and set text fields with copyNonBlank. Every change returns a new copy.
 * The lazy lists are therefore computed once per instance, and toTsv reads them to fill a fixed
 * set of columns.
 */
package contact

data class PALocalContact(
    val id: String = "",
    private val firstName: String = "",
    private val lastName: String = "",
    private val firstNameKana: String = "",
    private val lastNameKana: String = "",
    private val position: String = "",
    private val division: String = "",
    private val company: String = "",
    private val memo: String = "",

    val companyNums: List<String> = listOf(),
    val phoneNums: List<String> = listOf(),
    val mobilePhoneNums: List<String> = listOf(),
    val customNums: List<String> = listOf(),
    val mainPhoneNums: List<String> = listOf(),
    val pokebellNums: List<String> = listOf(),
    val otherNums: List<String> = listOf(),
    val companyFaxNums: List<String> = listOf(),
    val faxNums: List<String> = listOf(),

    val companyMails: List<String> = listOf(),
    val emails: List<String> = listOf(),
    val mobileMails: List<String> = listOf(),
    val customMails: List<String> = listOf(),
    val otherMails: List<String> = listOf(),
) {

    companion object

    // TSV出力用の追加欄です。(常に空文字)
    private val extra = ""

    // 空白を除いた電話番号の配列 (最低4件になるよう空文字で埋めます)
    private val phoneList: List<String> by lazy {
        // Phones are gathered in this order, not constructor order, with customNums last. Example:
        // companyNums ["03", ""] and phoneNums [" "] give ["03", "", "", ""].
        listOf(
            companyNums,
            phoneNums,
            mobilePhoneNums,
            mainPhoneNums,
            pokebellNums,
            otherNums,
            customNums
        ).flatMap { nums -> nums.filter { !it.isBlank() } }.extendWith(4, "")
    }

    // 空白を除いたFAX番号の配列 (最低1件になるよう空文字で埋めます)
    private val faxList: List<String> by lazy {
        // Company faxes come before plain faxes, and toTsv keeps only the first entry.
        listOf(
            companyFaxNums,
            faxNums
        ).flatMap { nums -> nums.filter { !it.isBlank() } }.extendWith(1, "")
    }

    // 空白を除いたメールアドレスの配列 (最低2件になるよう空文字で埋めます)
    private val mailList: List<String> by lazy {
        // Mails are gathered in this order, and toTsv keeps the first two.
        listOf(
            companyMails,
            emails,
            mobileMails,
            customMails,
            otherMails
        ).flatMap { mails -> mails.filter { !it.isBlank() } }.extendWith(2, "")
    }

    // 不足分をcontentで埋めて、size件以上の配列にします。
    private fun <T> List<T>.extendWith(size: Int, content: T): List<T> {
        // Pads but never trims. With size 4, a 1-item list gains 3 blanks, and a 6-item list stays
        // as it is because maxOf clamps the count to 0.
        return this.plus(List(maxOf(size - this.size, 0)) { content })
    }

    /**
     * Each matched index appends the value to one number list and "" to every other list, so all
     * lists grow by one together. Any other index, including 6 and 8 to 11, returns this
     * unchanged.
     */
    fun withFieldAt(index: Int, value: String): PALocalContact {
        return when (index) {
            0 -> appendValues(customNum = value)
            1 -> appendValues(phoneNum = value)
            2 -> appendValues(mobilePhoneNum = value)
            3 -> appendValues(companyNum = value)
            4 -> appendValues(companyFaxNum = value)
            5 -> appendValues(faxNum = value)
            7 -> appendValues(otherNum = value)
            12 -> appendValues(mainPhoneNum = value)
            20 -> appendValues(pokebellNum = value)
            else -> this
        }
    }

    /**
     * Works like withFieldAt but targets the mail lists, and it still appends "" to every number
     * list.
     */
    fun withExtraAt(index: Int, value: String): PALocalContact {
        return when (index) {
            0 -> appendValues(customMail = value)
            1 -> appendValues(email = value)
            2 -> appendValues(companyMail = value)
            3 -> appendValues(otherMail = value)
            4 -> appendValues(mobileMail = value)
            else -> this
        }
    }

    // 各配列の末尾に値を1件ずつ追加します。(未指定の配列には空文字が追加されます)
    private fun appendValues(
        companyNum: String = "",
        phoneNum: String = "",
        mobilePhoneNum: String = "",
        customNum: String = "",
        mainPhoneNum: String = "",
        pokebellNum: String = "",
        otherNum: String = "",
        companyFaxNum: String = "",
        faxNum: String = "",
        companyMail: String = "",
        email: String = "",
        mobileMail: String = "",
        customMail: String = "",
        otherMail: String = "",
    ): PALocalContact {

        // The plus operator builds a new list, so the current instance's lists are never changed.
        fun concat(list: List<String>, value: String): List<String> {
            return list + value
        }

        // The id and text fields carry over unchanged. The new instance builds its own lazy lists
        // from the grown data.
        return copy(
            companyNums = concat(companyNums, companyNum),
            phoneNums = concat(phoneNums, phoneNum),
            mobilePhoneNums = concat(mobilePhoneNums, mobilePhoneNum),
            customNums = concat(customNums, customNum),
            mainPhoneNums = concat(mainPhoneNums, mainPhoneNum),
            pokebellNums = concat(pokebellNums, pokebellNum),
            otherNums = concat(otherNums, otherNum),
            companyFaxNums = concat(companyFaxNums, companyFaxNum),
            faxNums = concat(faxNums, faxNum),

            companyMails = concat(companyMails, companyMail),
            emails = concat(emails, email),
            mobileMails = concat(mobileMails, mobileMail),
            customMails = concat(customMails, customMail),
            otherMails = concat(otherMails, otherMail),
        )
    }

    /**
     * Defaults are "", so an argument that is omitted, null or blank keeps the current value.
     * Example: company = "  " keeps company, while lastName = "X" replaces it. The number and mail
     * lists are always kept.
     */
    fun copyNonBlank(
        id: String? = "",
        firstName: String? = "",
        lastName: String? = "",
        firstNameKana: String? = "",
        lastNameKana: String? = "",
        position: String? = "",
        division: String? = "",
        company: String? = "",
        memo: String? = ""
    ): PALocalContact {

        return copy(
            id = id?.ifBlank { this.id } ?: this.id,
            firstName = firstName?.ifBlank { this.firstName } ?: this.firstName,
            lastName = lastName?.ifBlank { this.lastName } ?: this.lastName,
            firstNameKana = firstNameKana?.ifBlank { this.firstNameKana } ?: this.firstNameKana,
            lastNameKana = lastNameKana?.ifBlank { this.lastNameKana } ?: this.lastNameKana,
            position = position?.ifBlank { this.position } ?: this.position,
            division = division?.ifBlank { this.division } ?: this.division,
            company = company?.ifBlank { this.company } ?: this.company,
            memo = memo?.ifBlank { this.memo } ?: this.memo
        )
    }


    // タブ区切りの1行に変換します。(メモは"で囲み、中の"は""にエスケープします)
    fun toTsv(): String {
        // The line always has 15 columns: 8 fixed columns, then 4 phones, 1 fax and 2 mails. The
        // name columns join the last and first parts with no separator. The memo is quoted with
        // doubled quotes, so He said "hi" becomes "He said ""hi""".
        return listOf(
            id,
            lastName + firstName,
            lastNameKana + firstNameKana,
            position,
            division,
            company,
            extra,
            "\"${memo.replace("\"", "\"\"")}\"",
            phoneList.take(4).joinToString("\t"),
            faxList.take(1).joinToString("\t"),
            mailList.take(2).joinToString("\t")
        ).joinToString("\t")
    }

}
