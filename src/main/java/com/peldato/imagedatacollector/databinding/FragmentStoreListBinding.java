// View binding for res/layout/fragment_store_list.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peldato.imagedatacollector.R;

/**
 * Ties the CoordinatorLayout root of fragment_store_list to typed references for its three
 * required children; the constructor is private, so instances come only from bind after every
 * child has been found.
 */
public final class FragmentStoreListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A nested binding for the included empty-state layout: bind wraps the child with ID emptyState
   * in LayoutEmptyStateBinding, so its image and message are reached through this field.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentStoreListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull LayoutEmptyStateBinding emptyState,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.emptyState = emptyState;
    this.fab = fab;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because LayoutInflater would
    // then return the parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent must be false whenever parent is null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it tried, so the
    // code after the block can name the missing view.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // Casts without checking, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentStoreListBinding((CoordinatorLayout) rootView,
          recycler,
          binding_emptyState,
          fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
