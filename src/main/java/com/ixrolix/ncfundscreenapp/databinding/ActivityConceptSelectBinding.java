/*
 * Binds the views of the concept-select layout to typed final fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required view by id in a fixed order and passes them all to the private constructor. The
 * first view that is not found stops the lookups and raises a NullPointerException naming its id,
 * so a binding is only built when every field is set.
 */
package com.ixrolix.ncfundscreenapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrolix.ncfundscreenapp.R;

/**
 * Fields, constructor parameters, lookups in bind and the constructor call all follow one
 * alphabetical order of id names; a new view must be added at the matching place in all four.
 */
public final class ActivityConceptSelectBinding implements ViewBinding {
  /**
   * The root view given to bind; bind casts it to ConstraintLayout, so a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Twenty-three letter buttons run from conceptSelectA to conceptSelectZ, with no I, U or V; each
   * one is looked up on its own by id.
   */
  @NonNull
  public final RadioButton conceptSelectA;

  @NonNull
  public final RadioButton conceptSelectB;

  @NonNull
  public final RadioButton conceptSelectC;

  @NonNull
  public final RadioButton conceptSelectD;

  @NonNull
  public final RadioButton conceptSelectE;

  @NonNull
  public final RadioButton conceptSelectF;

  @NonNull
  public final RadioButton conceptSelectG;

  @NonNull
  public final RadioButton conceptSelectH;

  @NonNull
  public final RadioButton conceptSelectJ;

  @NonNull
  public final RadioButton conceptSelectK;

  @NonNull
  public final RadioButton conceptSelectL;

  @NonNull
  public final ImageView conceptSelectLeft;

  @NonNull
  public final View conceptSelectLine;

  @NonNull
  public final RadioButton conceptSelectM;

  @NonNull
  public final RadioButton conceptSelectN;

  @NonNull
  public final RadioButton conceptSelectO;

  @NonNull
  public final RadioButton conceptSelectP;

  @NonNull
  public final RadioButton conceptSelectQ;

  @NonNull
  public final RadioButton conceptSelectR;

  @NonNull
  public final RadioGroup conceptSelectRadio;

  @NonNull
  public final RadioButton conceptSelectS;

  @NonNull
  public final TextView conceptSelectSure;

  @NonNull
  public final RadioButton conceptSelectT;

  @NonNull
  public final TextView conceptSelectTag;

  @NonNull
  public final TextView conceptSelectTitle;

  @NonNull
  public final RadioButton conceptSelectW;

  @NonNull
  public final RadioButton conceptSelectX;

  @NonNull
  public final RadioButton conceptSelectY;

  @NonNull
  public final RadioButton conceptSelectZ;

  @NonNull
  public final RecyclerView conceptSelectedLeftRecycler;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * each argument.
   */
  private ActivityConceptSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton conceptSelectA, @NonNull RadioButton conceptSelectB,
      @NonNull RadioButton conceptSelectC, @NonNull RadioButton conceptSelectD,
      @NonNull RadioButton conceptSelectE, @NonNull RadioButton conceptSelectF,
      @NonNull RadioButton conceptSelectG, @NonNull RadioButton conceptSelectH,
      @NonNull RadioButton conceptSelectJ, @NonNull RadioButton conceptSelectK,
      @NonNull RadioButton conceptSelectL, @NonNull ImageView conceptSelectLeft,
      @NonNull View conceptSelectLine, @NonNull RadioButton conceptSelectM,
      @NonNull RadioButton conceptSelectN, @NonNull RadioButton conceptSelectO,
      @NonNull RadioButton conceptSelectP, @NonNull RadioButton conceptSelectQ,
      @NonNull RadioButton conceptSelectR, @NonNull RadioGroup conceptSelectRadio,
      @NonNull RadioButton conceptSelectS, @NonNull TextView conceptSelectSure,
      @NonNull RadioButton conceptSelectT, @NonNull TextView conceptSelectTag,
      @NonNull TextView conceptSelectTitle, @NonNull RadioButton conceptSelectW,
      @NonNull RadioButton conceptSelectX, @NonNull RadioButton conceptSelectY,
      @NonNull RadioButton conceptSelectZ, @NonNull RecyclerView conceptSelectedLeftRecycler) {
    this.rootView = rootView;
    this.conceptSelectA = conceptSelectA;
    this.conceptSelectB = conceptSelectB;
    this.conceptSelectC = conceptSelectC;
    this.conceptSelectD = conceptSelectD;
    this.conceptSelectE = conceptSelectE;
    this.conceptSelectF = conceptSelectF;
    this.conceptSelectG = conceptSelectG;
    this.conceptSelectH = conceptSelectH;
    this.conceptSelectJ = conceptSelectJ;
    this.conceptSelectK = conceptSelectK;
    this.conceptSelectL = conceptSelectL;
    this.conceptSelectLeft = conceptSelectLeft;
    this.conceptSelectLine = conceptSelectLine;
    this.conceptSelectM = conceptSelectM;
    this.conceptSelectN = conceptSelectN;
    this.conceptSelectO = conceptSelectO;
    this.conceptSelectP = conceptSelectP;
    this.conceptSelectQ = conceptSelectQ;
    this.conceptSelectR = conceptSelectR;
    this.conceptSelectRadio = conceptSelectRadio;
    this.conceptSelectS = conceptSelectS;
    this.conceptSelectSure = conceptSelectSure;
    this.conceptSelectT = conceptSelectT;
    this.conceptSelectTag = conceptSelectTag;
    this.conceptSelectTitle = conceptSelectTitle;
    this.conceptSelectW = conceptSelectW;
    this.conceptSelectX = conceptSelectX;
    this.conceptSelectY = conceptSelectY;
    this.conceptSelectZ = conceptSelectZ;
    this.conceptSelectedLeftRecycler = conceptSelectedLeftRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, already cast to ConstraintLayout, so it can go
    // straight to setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityConceptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the form an activity uses before calling
    // setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConceptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always passes false, so the parent can supply LayoutParams for
    // the root without adding it yet; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_concept_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, since a null one
      // throws NullPointerException here.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a bind that throws still leaves the root added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConceptSelectBinding bind(@NonNull View rootView) {
    // Set to each view's id just before its lookup, so after a break it still holds the id of the
    // view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the later lookups
    // and the return. Example: if conceptSelectA and conceptSelectB are found but conceptSelectC
    // is not, id is R.id.conceptSelectC at the break, and the exception names conceptSelectC.
    missingId: {
      id = R.id.conceptSelectA;
      // findViewById searches rootView and its descendants and returns null when nothing matches,
      // and null is the only thing checked; a view that has this id but another type fails with
      // ClassCastException at the assignment instead of giving the missing-id message.
      RadioButton conceptSelectA = rootView.findViewById(id);
      if (conceptSelectA == null) {
        break missingId;
      }

      id = R.id.conceptSelectB;
      RadioButton conceptSelectB = rootView.findViewById(id);
      if (conceptSelectB == null) {
        break missingId;
      }

      id = R.id.conceptSelectC;
      RadioButton conceptSelectC = rootView.findViewById(id);
      if (conceptSelectC == null) {
        break missingId;
      }

      id = R.id.conceptSelectD;
      RadioButton conceptSelectD = rootView.findViewById(id);
      if (conceptSelectD == null) {
        break missingId;
      }

      id = R.id.conceptSelectE;
      RadioButton conceptSelectE = rootView.findViewById(id);
      if (conceptSelectE == null) {
        break missingId;
      }

      id = R.id.conceptSelectF;
      RadioButton conceptSelectF = rootView.findViewById(id);
      if (conceptSelectF == null) {
        break missingId;
      }

      id = R.id.conceptSelectG;
      RadioButton conceptSelectG = rootView.findViewById(id);
      if (conceptSelectG == null) {
        break missingId;
      }

      id = R.id.conceptSelectH;
      RadioButton conceptSelectH = rootView.findViewById(id);
      if (conceptSelectH == null) {
        break missingId;
      }

      id = R.id.conceptSelectJ;
      RadioButton conceptSelectJ = rootView.findViewById(id);
      if (conceptSelectJ == null) {
        break missingId;
      }

      id = R.id.conceptSelectK;
      RadioButton conceptSelectK = rootView.findViewById(id);
      if (conceptSelectK == null) {
        break missingId;
      }

      id = R.id.conceptSelectL;
      RadioButton conceptSelectL = rootView.findViewById(id);
      if (conceptSelectL == null) {
        break missingId;
      }

      id = R.id.conceptSelectLeft;
      ImageView conceptSelectLeft = rootView.findViewById(id);
      if (conceptSelectLeft == null) {
        break missingId;
      }

      id = R.id.conceptSelectLine;
      View conceptSelectLine = rootView.findViewById(id);
      if (conceptSelectLine == null) {
        break missingId;
      }

      id = R.id.conceptSelectM;
      RadioButton conceptSelectM = rootView.findViewById(id);
      if (conceptSelectM == null) {
        break missingId;
      }

      id = R.id.conceptSelectN;
      RadioButton conceptSelectN = rootView.findViewById(id);
      if (conceptSelectN == null) {
        break missingId;
      }

      id = R.id.conceptSelectO;
      RadioButton conceptSelectO = rootView.findViewById(id);
      if (conceptSelectO == null) {
        break missingId;
      }

      id = R.id.conceptSelectP;
      RadioButton conceptSelectP = rootView.findViewById(id);
      if (conceptSelectP == null) {
        break missingId;
      }

      id = R.id.conceptSelectQ;
      RadioButton conceptSelectQ = rootView.findViewById(id);
      if (conceptSelectQ == null) {
        break missingId;
      }

      id = R.id.conceptSelectR;
      RadioButton conceptSelectR = rootView.findViewById(id);
      if (conceptSelectR == null) {
        break missingId;
      }

      // The RadioGroup is checked at its alphabetical place, between conceptSelectR and
      // conceptSelectS, not before the buttons.
      id = R.id.conceptSelectRadio;
      RadioGroup conceptSelectRadio = rootView.findViewById(id);
      if (conceptSelectRadio == null) {
        break missingId;
      }

      id = R.id.conceptSelectS;
      RadioButton conceptSelectS = rootView.findViewById(id);
      if (conceptSelectS == null) {
        break missingId;
      }

      id = R.id.conceptSelectSure;
      TextView conceptSelectSure = rootView.findViewById(id);
      if (conceptSelectSure == null) {
        break missingId;
      }

      id = R.id.conceptSelectT;
      RadioButton conceptSelectT = rootView.findViewById(id);
      if (conceptSelectT == null) {
        break missingId;
      }

      id = R.id.conceptSelectTag;
      TextView conceptSelectTag = rootView.findViewById(id);
      if (conceptSelectTag == null) {
        break missingId;
      }

      id = R.id.conceptSelectTitle;
      TextView conceptSelectTitle = rootView.findViewById(id);
      if (conceptSelectTitle == null) {
        break missingId;
      }

      id = R.id.conceptSelectW;
      RadioButton conceptSelectW = rootView.findViewById(id);
      if (conceptSelectW == null) {
        break missingId;
      }

      id = R.id.conceptSelectX;
      RadioButton conceptSelectX = rootView.findViewById(id);
      if (conceptSelectX == null) {
        break missingId;
      }

      id = R.id.conceptSelectY;
      RadioButton conceptSelectY = rootView.findViewById(id);
      if (conceptSelectY == null) {
        break missingId;
      }

      id = R.id.conceptSelectZ;
      RadioButton conceptSelectZ = rootView.findViewById(id);
      if (conceptSelectZ == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty views were found.
      id = R.id.conceptSelectedLeftRecycler;
      RecyclerView conceptSelectedLeftRecycler = rootView.findViewById(id);
      if (conceptSelectedLeftRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check made on rootView itself; every other
      // argument here is non-null by the checks above, which matches the @NonNull fields.
      return new ActivityConceptSelectBinding((ConstraintLayout) rootView, conceptSelectA,
          conceptSelectB, conceptSelectC, conceptSelectD, conceptSelectE, conceptSelectF,
          conceptSelectG, conceptSelectH, conceptSelectJ, conceptSelectK, conceptSelectL,
          conceptSelectLeft, conceptSelectLine, conceptSelectM, conceptSelectN, conceptSelectO,
          conceptSelectP, conceptSelectQ, conceptSelectR, conceptSelectRadio, conceptSelectS,
          conceptSelectSure, conceptSelectT, conceptSelectTag, conceptSelectTitle, conceptSelectW,
          conceptSelectX, conceptSelectY, conceptSelectZ, conceptSelectedLeftRecycler);
    }
    // Gives the full resource name, such as "com.ixrolix.ncfundscreenapp:id/conceptSelectA", so
    // the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so inflate and bind never hand back a partly filled
    // binding; the message is "Missing required view with ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
