/*
 * Each click flips the selected state of the unfinished-task dialog's recommend view;
 * SubmitClickListener later reads that state.
 */
package dialog;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {
    public final UnfinishedTaskDialog dialog;

    public CheckClickListener(UnfinishedTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.recommendView.setSelected(!dialog.recommendView.isSelected());
    }
}
