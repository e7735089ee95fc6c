package app.telnozo

/**
 * What TelnoZoStub offers as ClearFolderSelectFragment's presenter.
 */
interface TelnoZoContract : ClearFolderPresenter
