package app.telnozo

/**
 * Presenter type of ClearFolderSelectFragment; the screen calls none of its members.
 */
interface ClearFolderPresenter
