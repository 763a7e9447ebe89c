package alnera.ru.ctv.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Region spinner adapter. Row 0 is the "no region" entry: it shows in the closed spinner but is
 * greyed out in the open list.
 */
public class UserRegionAdapter extends ArrayAdapter<String> {

    public UserRegionAdapter(@NonNull Context context, int resource, @NonNull String[] objects) {
        super(context, resource, objects);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            view.setAlpha(position == 0 ? 0.5f : 1f);
        }
        return view;
    }
}
