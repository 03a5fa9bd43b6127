/*
 * Binds the business_select_list_item tree, a ConstraintLayout root holding an ImageView, a plain
 * View and a TextView, to three public final fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the three children by ID in a fixed order and either builds
 * the binding or throws NullPointerException naming the first missing ID.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class BusinessSelectListItemBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView businessSelectItemImg;

    @NonNull
    public final View businessSelectItemLine;

    @NonNull
    public final TextView businessSelectItemText;

    private BusinessSelectListItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView businessSelectItemImg,
                                          @NonNull View businessSelectItemLine,
                                          @NonNull TextView businessSelectItemText)
    {
        this.rootView = rootView;
        this.businessSelectItemImg = businessSelectItemImg;
        this.businessSelectItemLine = businessSelectItemLine;
        this.businessSelectItemText = businessSelectItemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static BusinessSelectListItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false gives the root LayoutParams generated by that
     * parent while leaving the view unattached for the caller to place. With attachToParent true,
     * parent must not be null.
     */
    @NonNull
    public static BusinessSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.business_select_list_item, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ImageView and TextView lookups cast to those classes, while business_select_item_line is
     * typed as plain View, so any widget there passes. All three lookups use the underscore
     * resource names, not the field names.
     */
    @NonNull
    public static BusinessSelectListItemBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.business_select_item_img;
            ImageView businessSelectItemImg = rootView.findViewById(id);
            if (businessSelectItemImg == null)
            {
                break missingId;
            }

            id = R.id.business_select_item_line;
            View businessSelectItemLine = rootView.findViewById(id);
            if (businessSelectItemLine == null)
            {
                break missingId;
            }

            id = R.id.business_select_item_text;
            TextView businessSelectItemText = rootView.findViewById(id);
            if (businessSelectItemText == null)
            {
                break missingId;
            }

            // Arguments follow the constructor's order of image, line, text. The cast demands a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new BusinessSelectListItemBinding((ConstraintLayout) rootView, businessSelectItemImg,
                    businessSelectItemLine, businessSelectItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
