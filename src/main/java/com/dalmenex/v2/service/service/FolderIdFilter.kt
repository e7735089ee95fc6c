/*
 * Matches a DownloadFolder whose id equals the folder id passed to the constructor.
 */
package com.dalmenex.v2.service.service

import com.dalmenex.v2.data.model.DownloadFolder

class FolderIdFilter(private val folderId: Long) : java.util.function.Predicate<DownloadFolder> {
    override fun test(folderDownload: DownloadFolder): Boolean = folderDownload.id == folderId
}
