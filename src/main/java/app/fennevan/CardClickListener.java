package app.fennevan;

import android.view.View;

import androidx.databinding.ObservableBoolean;

/**
 * Model of the talk room menu (dialog_talk_menu, NameCardItemBinding): whether the group-room
 * rows are shown, whether the room is a favourite (picks the favourite row's label), and the click
 * of any row.
 */
public interface CardClickListener {

    ObservableBoolean getOptionsVisible();

    ObservableBoolean getSubtitleEnabled();

    void onClick(View view);
}
