/*
 * Builds an AlertDialog with the load_error message and a close button. The null listener leaves
 * only AlertDialog's default behaviour, which dismisses the dialog on tap.
 */
package guide.tips.hotstar;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells that the guide could not be loaded; its button only closes it.
 */
public class LoadErrorDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.load_error)
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
