package app.work

import androidx.work.impl.model.WorkGenerationalId

/**
 * Keeps one [WorkSpecId] per generational id, in memory.
 */
internal class WorkManagerDaoImpl : WorkManagerDao {
    private val ids = mutableMapOf<WorkGenerationalId, WorkSpecId>()

    /** Returns the id already kept for [id], or keeps and returns a new one. */
    override fun insert(id: WorkGenerationalId): WorkSpecId = ids.getOrPut(id) { WorkSpecId(id) }

    /** Replaces the id kept for [id] with a new one. */
    override fun update(id: WorkGenerationalId): WorkSpecId = WorkSpecId(id).also { ids[id] = it }

    override fun delete(id: WorkGenerationalId): Boolean = ids.remove(id) != null

    /** Drops every generation of [workSpecId] and returns the ids that were kept for it. */
    override fun remove(workSpecId: String): List<WorkSpecId> {
        val keys = ids.keys.filter { it.workSpecId == workSpecId }
        return keys.mapNotNull { ids.remove(it) }
    }
}
