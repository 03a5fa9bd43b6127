/*
 * Binds the check_fund_item tree, a ConstraintLayout root with a plain View and a TextView, to two
 * public final fields. inflate feeds bind, and bind throws NullPointerException naming whichever
 * of the two IDs it first fails to find.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

public final class CheckFundItemBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View checkFundLine;

    @NonNull
    public final TextView checkFundText;

    private CheckFundItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull View checkFundLine,
                                 @NonNull TextView checkFundText)
    {
        this.rootView = rootView;
        this.checkFundLine = checkFundLine;
        this.checkFundText = checkFundText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static CheckFundItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckFundItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.check_fund_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView before
        // bind is reached.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * check_fund_line is looked up first, so when both IDs are absent the message names
     * check_fund_line. check_fund_text is searched only once the line view has been found.
     */
    @NonNull
    public static CheckFundItemBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.check_fund_line;
            View checkFundLine = rootView.findViewById(id);
            if (checkFundLine == null)
            {
                break missingId;
            }

            id = R.id.check_fund_text;
            TextView checkFundText = rootView.findViewById(id);
            if (checkFundText == null)
            {
                break missingId;
            }

            // Only a ConstraintLayout root gets past this cast; any other root type throws
            // ClassCastException even though both children were found.
            return new CheckFundItemBinding((ConstraintLayout) rootView, checkFundLine, checkFundText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
