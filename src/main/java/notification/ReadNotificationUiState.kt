package notification

import information.model.InformationModel

/**
 * 既読お知らせの状態を管理する
 * @param readNotificationIds 個別既読にしたID
 * @param isAllRead 一括既読
 */
data class ReadNotificationUiState(
    val readNotificationIds: List<Long> = listOf(),
    val isAllRead: Boolean = false,
) {
    /**
     * 既読状態を判定する
     * @param data 調べるお知らせデータ
     * @return 既読ならtrue
     */
    fun isRead(data: InformationModel): Boolean {
        // A notice counts as read if its own flag is set, all were marked read, or its ID was
        // marked individually.
        return data.read || isAllRead || readNotificationIds.contains(data.informationId)
    }
}
