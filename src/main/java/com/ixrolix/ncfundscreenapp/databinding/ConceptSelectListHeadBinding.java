/*
 * Binds the concept_select_list_head tree, a ConstraintLayout root with one TextView, to a single
 * public field. Both inflate overloads end in bind, which throws NullPointerException naming
 * concept_item_head if that view is absent.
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

public final class ConceptSelectListHeadBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView conceptItemHead;

    private ConceptSelectListHeadBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView conceptItemHead)
    {
        this.rootView = rootView;
        this.conceptItemHead = conceptItemHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ConceptSelectListHeadBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConceptSelectListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The root is added to parent only after inflation, so the returned binding's root is
        // always the layout's own view and never parent.
        View root = inflater.inflate(R.layout.concept_select_list_head, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConceptSelectListHeadBinding bind(@NonNull View rootView)
    {
        // With a single lookup the labelled block still does its job: id is set before the search
        // so the throw below can name it, and a found view goes straight to the return.
        int id;
        missingId:
        {
            id = R.id.concept_item_head;
            TextView conceptItemHead = rootView.findViewById(id);
            if (conceptItemHead == null)
            {
                break missingId;
            }

            // A found TextView is not enough on its own, because the root must also be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new ConceptSelectListHeadBinding((ConstraintLayout) rootView, conceptItemHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
