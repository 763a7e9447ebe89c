/*
 * Shows a modal region picker and reports the chosen region code and name to a registered
 * DialogRegionInterface. showDialogRegion builds a spinner list. Slot 0 holds a label and slots
 * 1..n follow getRegionCodeList. It preselects the region whose code matches getAutoRegion, then
 * wires a selection listener and an OK button. A later spinner pick above 0 reports at once and
 * closes the dialog, while OK reports the current selection and closes. setDialogRegionInterface
 * must be called before the user picks; without it, reports are dropped but the dialog still
 * closes.
 */
package alnera.ru.ctv.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import alnera.ru.ctv.Adapters.UserRegionAdapter;
import alnera.ru.ctv.R;
import alnera.ru.domain.models.UserRegionData;

/**
 * Selection state lives in static fields, so region name and selection carry over between
 * instances and between dialogs; the first-selection flag starts again with each dialog.
 */
public class DialogRegion {
    /**
     * Becomes the reported region code. It is set by the preselection step and by each spinner
     * pick above 0.
     */
    private static int new_user_region;
    private static String region_name = "не установлен";
    /**
     * Only ever set to true here, on any dismissal. After the first dialog closes,
     * isDialogRegionDismissed keeps returning true.
     */
    private static boolean is_dialog_region_dismissed = false;
    /**
     * Spinner position of the current selection. Position 0 is the label slot, which
     * onAcceptClicked reports as region 0.
     */
    private static int position_selected;
    private static boolean is_first_region_selected = true;
    /**
     * May be null. In that case picks and OK still close the dialog but report nothing.
     */
    private DialogRegionInterface dialogRegionInterface;

    public interface DialogRegionInterface {
        void userAcceptRegion(int new_user_region, @Nullable String region_name);}

    public boolean isDialogRegionDismissed() {return is_dialog_region_dismissed;}

    public void setDialogRegionInterface(DialogRegionInterface dialogRegionInterface) {
        this.dialogRegionInterface = dialogRegionInterface;
    }

    /**
     * Any exception while building the dialog is caught and printed. One example is a region code
     * list shorter than getRegions. If the exception comes before show(), no dialog appears.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void showDialogRegion(Context context,
                                 boolean is_day_theme,
                                 UserRegionData userRegionData,
                                 boolean is_tv_ui) {

        try {
            // Each dialog's first selection (its preselected region) only records the region.
            is_first_region_selected = true;
            final Dialog dialog_region = new Dialog(context);
            dialog_region.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // getAutoRegion is narrowed to int. A value of 0 means no preselection, so the label
            // slot stays selected.
            int user_region = (int) userRegionData.getAutoRegion();
            // The array has one extra slot: index 0 is the label and index i holds code-list entry
            // i-1. Example: three regions give an array of four, with code-list entry 2 at index
            // 3.
            String[] user_region_array = new String[userRegionData.getRegions().size() + 1];
            boolean is_region_user_selected = (user_region != 0);
            int region_position = 0;
            for (int i = 1; i < userRegionData.getRegions().size() + 1; i++) {
                int reg_value = userRegionData.getRegionFromRegionCode(userRegionData.getRegionCodeList().get(i - 1)).getCode();
                user_region_array[i] = userRegionData.getRegionFromRegionCode(userRegionData.getRegionCodeList().get(i - 1)).getName();
                // Regions are matched by code. If two regions share a code, the later one sets the
                // name and position.
                if (is_region_user_selected && (reg_value == user_region)) {
                    region_name = user_region_array[i];
                    region_position = i;
                }
            }
            // The label is filled in after the loop, which starts at index 1 and leaves this slot
            // free.
            user_region_array[0] = context.getString(R.string.region_is_null);
            Spinner spinner_user_region;

            // The themes differ only in their layouts and the spinner arrow tint, which is black
            // by day and white by night.
            if (is_day_theme) {
                dialog_region.setContentView(R.layout.dialog_region);
                spinner_user_region = dialog_region.findViewById(R.id.spinner_user_region);
                ArrayAdapter<String> adapter_user_region = new UserRegionAdapter(context, R.layout.spinner_user_region_top, user_region_array);
                adapter_user_region.setDropDownViewResource(R.layout.spinner_user_region_expand);
                spinner_user_region.setAdapter(adapter_user_region);
                spinner_user_region.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            }
            else {
                dialog_region.setContentView(R.layout.dialog_region_night);
                spinner_user_region = dialog_region.findViewById(R.id.spinner_user_region);
                ArrayAdapter<String> adapter_user_region = new UserRegionAdapter(context, R.layout.spinner_user_region_top_night, user_region_array);
                adapter_user_region.setDropDownViewResource(R.layout.spinner_user_region_expand_night);
                spinner_user_region.setAdapter(adapter_user_region);
                spinner_user_region.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }


            LinearLayout linear_layout_region = dialog_region.findViewById(R.id.linear_layout_region);
            // Tapping anywhere in the row opens the spinner dropdown.
            linear_layout_region.setOnClickListener(view -> clickRegionSpinner(spinner_user_region, view));

            if (!is_region_user_selected) spinner_user_region.setSelection(0);
            else {
                // Example: an auto region that matches code-list entry 1 selects position 2 and
                // stores 2 in both position_selected and new_user_region.
                spinner_user_region.setSelection(region_position);
                position_selected = region_position;
                new_user_region = position_selected;
            }

            spinner_user_region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                    position_selected = position;
                    if (position > 0) {
                        // position - 1 undoes the label offset to index the code list.
                        int region_code = userRegionData.getRegionFromRegionCode(userRegionData.getRegionCodeList().get(position - 1)).getCode();
                        new_user_region = region_code;
                        region_name = userRegionData.getRegionFromRegionCode(userRegionData.getRegionCodeList().get(position - 1)).getName();
                        // The flag is set back to true for each new dialog, so only the user's
                        // own pick reports the region and closes it.
                        if (is_first_region_selected) is_first_region_selected = false;
                        else {
                            if (dialogRegionInterface != null) {
                                dialogRegionInterface.userAcceptRegion(new_user_region, region_name);
                                is_first_region_selected = false;
                            }
                            dialog_region.dismiss();
                        }

                    } else {
                        // Choosing the label slot never reports or closes the dialog. It only
                        // clears the first-selection flag, and only when a callback is registered.
                        if (dialogRegionInterface != null) {
                            is_first_region_selected = false;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // OK is made visible explicitly. On TV it also takes focus so a remote can confirm
            // straight away.
            Button button_ok = dialog_region.findViewById(R.id.button_ok);
            button_ok.setVisibility(View.VISIBLE);
            if (is_tv_ui) {
                button_ok.setFocusable(true);
                button_ok.setFocusableInTouchMode(true);
                button_ok.requestFocus();
            }
            button_ok.setOnClickListener(view -> onAcceptClicked(dialog_region, view));

            // Neither back nor an outside tap closes the dialog. Only OK or a spinner pick
            // dismisses it.
            dialog_region.setCancelable(false);
            dialog_region.setCanceledOnTouchOutside(false);
            dialog_region.show();
            // The listener is attached after show(). A dismissal from any path sets the shared
            // flag.
            dialog_region.setOnDismissListener(dialog -> is_dialog_region_dismissed = true);
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private void onAcceptClicked(Dialog dialog_region, View view) {
        // Position 0 reports region 0 with the fixed "not set" text. Otherwise it reports the
        // stored code with the stored name.
        if (dialogRegionInterface != null) dialogRegionInterface.userAcceptRegion(position_selected > 0 ? new_user_region : 0, position_selected > 0 ? region_name : "не установлен");
        dialog_region.dismiss();
    }

    /**
     * Opens the dropdown as if the spinner itself had been tapped. The clicked view is ignored.
     */
    private static void clickRegionSpinner(Spinner spinner_user_region, View view) {
        spinner_user_region.performClick();
    }
}
