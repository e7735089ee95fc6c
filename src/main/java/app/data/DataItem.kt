package app.data

/**
 * A data row the list screen can show (PlaylistView.showDataItem/updateDataItem). Nothing reads
 * a member of it.
 */
class DataItem
