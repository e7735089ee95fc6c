package app.work

import androidx.work.impl.model.WorkGenerationalId

/**
 * Runs every call of [delegate] under one lock, so it can be shared between threads.
 */
internal class WorkManagerDaoWrapper(private val delegate: WorkManagerDao) : WorkManagerDao {
    private val lock = Any()

    override fun insert(id: WorkGenerationalId): WorkSpecId = synchronized(lock) { delegate.insert(id) }

    override fun update(id: WorkGenerationalId): WorkSpecId = synchronized(lock) { delegate.update(id) }

    override fun delete(id: WorkGenerationalId): Boolean = synchronized(lock) { delegate.delete(id) }

    override fun remove(workSpecId: String): List<WorkSpecId> = synchronized(lock) { delegate.remove(workSpecId) }
}
