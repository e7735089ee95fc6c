/*
 * Checks DepartmentListAdapter's empty-list row, and its count once items arrive, against
 * RegisteredUserAdapter, which has no empty row. The row is created and bound by calling the
 * adapter directly, with no RecyclerView. Its data binding is then taken from the item view to
 * read the title.
 */
package app.division

import android.content.Context
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.adapter.RegisteredUserAdapter
import app.department.DepartmentListAdapter
import app.ui.binding.ItemHeaderBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Department
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DIVISION-LIST with no divisions shows one row saying so; lists without an empty row show nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptyDivisionRowTest {

    @Test
    fun anEmptyDivisionListShowsOnlyTheEmptyRow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val adapter = DepartmentListAdapter(true)
        // Before any items are set, the single item is the empty row.
        assertEquals(1, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val row = DataBindingUtil.getBinding<ItemHeaderBinding>(holder.itemView)!!
        assertEquals(context.getString(R.string.department_empty), row.title.text.toString())

        // One department also yields one item, but now of view type 0.
        adapter.setItems(listOf(Department(id = 1L)))
        assertEquals(1, adapter.itemCount)
        assertEquals(0, adapter.getItemViewType(0))
        assertEquals(0, RegisteredUserAdapter().itemCount)
    }
}
