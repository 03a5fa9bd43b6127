/*
 * Wraps the content_feed_back layout, whose root is a ConstraintLayout, and exposes only that
 * root. With no child lookups, bind cannot fail for a missing ID.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

import java.util.Objects;

public final class ContentFeedBackBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    private ContentFeedBackBinding(@NonNull ConstraintLayout rootView)
    {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ContentFeedBackBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.content_feed_back, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any ConstraintLayout regardless of its children.
     */
    @NonNull
    public static ContentFeedBackBinding bind(@NonNull View rootView)
    {
        // A null rootView throws NullPointerException here with the message rootView, before the
        // cast is tried. A non-null root of another class instead throws ClassCastException on the
        // next line.
        Objects.requireNonNull(rootView, "rootView");

        return new ContentFeedBackBinding((ConstraintLayout) rootView);
    }
}
