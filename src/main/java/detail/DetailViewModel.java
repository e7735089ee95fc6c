package detail;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * What a detail screen's buttons bind to: whether they are enabled, and the taps on action, edit
 * and delete.
 */
public abstract class DetailViewModel {

    public final ObservableBoolean enabled = new ObservableBoolean();

    public abstract void onActionClick(View view);

    public abstract void onEditClick(View view);

    public abstract void onDeleteClick(View view);
}
