package notification

import app.api.ApiException

/**
 * ロード状態
 */
sealed interface NotificationState {
    /**
     * エラー
     */
    data class Error(val title: Int?, val message: Int) : NotificationState

    /**
     * 読み込み
     */
    data object Loading : NotificationState

    /**
     * 正常
     */
    data class Success(val isAllRead: Boolean) : NotificationState

    /**
     * 未準備
     */
    data object NotReady : NotificationState

    /**
     * 予期せぬエラー
     */
    data class UnExpectedError(val error: ApiException) : NotificationState
}
