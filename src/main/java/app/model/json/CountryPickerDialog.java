/*
 * Bottom sheet that shows the country picker layout, styled by a "theme" argument and driven by a
 * presenter that must be set before the view is created. The fragment itself only inflates the
 * layout. The presenter then sets up, binds, loads and fills the list in a fixed order.
 */
package app.model.json;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import picker.CountryPickerPresenter;

import app.resources7.CheckInLayoutIds;
import app.resources7.Styles;

public class CountryPickerDialog extends BottomSheetDialogFragment {
    private CountryPickerPresenter presenter;

    public void setPresenter(CountryPickerPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 2 picks MaterialDialogStyle; any other value, a missing key (read as 0) or no
        // arguments at all picks DialogStyle.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int dialogTheme = bundle.getInt("theme", 0);
            if (dialogTheme == 2) {
                this.setStyle(0, Styles.MaterialDialogStyle);
            } else {
                this.setStyle(0, Styles.DialogStyle);
            }
        } else {
            this.setStyle(0, Styles.DialogStyle);
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, the dialog has no presenter to show the list with, so it closes.
        if (presenter == null) {
            dismiss();
            return;
        }
        // The presenter gets its calls in this order, and every call except loadData receives the
        // created view.
        presenter.initViews(view);
        presenter.bindViews(view);
        presenter.loadData();
        presenter.setupList(view);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(CheckInLayoutIds.country_picker, container, false);
    }
}
