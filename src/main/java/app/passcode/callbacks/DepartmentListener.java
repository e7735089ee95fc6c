package app.passcode.callbacks;

import com.dalmenex.v2.data.model.Department;

/** The edit and delete actions of a department row. */
public interface DepartmentListener {
    void onEdit(Department department);

    void onDelete(Department department);
}
