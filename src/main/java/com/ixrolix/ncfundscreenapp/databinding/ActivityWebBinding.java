/*
 * Binds the activity_web tree to four public final fields: a QMUIWebView, an ImageView, a
 * QMUIProgressBar and a TextView, all under a ConstraintLayout root. Both inflate overloads
 * inflate R.layout.activity_web and end in bind. bind finds the children in the order web,
 * webClose, webProgress, webTitle and throws NullPointerException with the resource name of the
 * first absent one.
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
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class ActivityWebBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIWebView web;

    @NonNull
    public final ImageView webClose;

    @NonNull
    public final QMUIProgressBar webProgress;

    @NonNull
    public final TextView webTitle;

    private ActivityWebBinding(@NonNull ConstraintLayout rootView,
                               @NonNull QMUIWebView web,
                               @NonNull ImageView webClose,
                               @NonNull QMUIProgressBar webProgress,
                               @NonNull TextView webTitle)
    {
        this.rootView = rootView;
        this.web = web;
        this.webClose = webClose;
        this.webProgress = webProgress;
        this.webTitle = webTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflated without attaching so that root stays the layout's own top view. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * web and webProgress are QMUI library types, so the layout must declare those classes or
     * subclasses at these IDs. Otherwise the implicit cast from findViewById throws
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.web;
            QMUIWebView web = rootView.findViewById(id);
            if (web == null)
            {
                break missingId;
            }

            id = R.id.webClose;
            ImageView webClose = rootView.findViewById(id);
            if (webClose == null)
            {
                break missingId;
            }

            id = R.id.webProgress;
            QMUIProgressBar webProgress = rootView.findViewById(id);
            if (webProgress == null)
            {
                break missingId;
            }

            id = R.id.webTitle;
            TextView webTitle = rootView.findViewById(id);
            if (webTitle == null)
            {
                break missingId;
            }

            // Reached only when all four lookups found a view, and the root must be a
            // ConstraintLayout for this cast to succeed.
            return new ActivityWebBinding((ConstraintLayout) rootView, web, webClose, webProgress, webTitle);
        }
        // Example: a layout lacking webProgress passes the web and webClose checks and breaks with
        // id still R.id.webProgress, so the message names that entry and webTitle is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
