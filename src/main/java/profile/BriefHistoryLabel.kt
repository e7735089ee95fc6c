/*
 * Labels a brief history as its date, a space, then its text.
 */
package profile

import app.model.tenant.BriefHistory

object BriefHistoryLabel : (BriefHistory) -> CharSequence {
    override fun invoke(data: BriefHistory) = "${data.briefHistoryDate} ${data.briefHistoryText}"
}
