/*
 * Declares operations keyed by WorkGenerationalId that return WorkSpecId wrappers. getWorkSpecId
 * works by inserting the spec's generational id. The Factory builds a WorkManagerDaoImpl and wraps
 * it in WorkManagerDaoWrapper when debuggable is true, which is always the case through create().
 */
package app.work

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

internal interface WorkManagerDao {

    fun insert(id: WorkGenerationalId) : WorkSpecId

    fun update(id: WorkGenerationalId) : WorkSpecId

    fun delete(id: WorkGenerationalId) : Boolean

    fun remove(workSpecId: String) : List<WorkSpecId>

    fun getWorkSpecId(spec: WorkSpec) :  WorkSpecId = insert(spec.generationalId())

    companion object Factory {

        @JvmStatic
        fun create(): WorkManagerDao = createDefault()

        @JvmStatic
        fun createDefault(debuggable: Boolean = true): WorkManagerDao {
            val impl = WorkManagerDaoImpl()
            return if(debuggable) WorkManagerDaoWrapper(impl) else impl
        }
    }
}
