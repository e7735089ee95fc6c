/*
 * Holds a WorkGenerationalId as the result of WorkManagerDao operations.
 */
package app.work

import androidx.work.impl.model.WorkGenerationalId

internal class WorkSpecId(val id: WorkGenerationalId)
