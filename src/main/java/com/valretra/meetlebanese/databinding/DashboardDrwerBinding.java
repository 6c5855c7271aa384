/*
 * Binds the drawer layout, whose root is a DrawerLayout holding the dashboard content under
 * app_bar_drawer, a navigation view and a version label. bind passes the view found as
 * app_bar_drawer to DashboardBinding.bind, so every dashboard view is reachable through
 * appBarDrawer, then looks up the rest and throws, naming the first id it cannot find.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.valretra.meetlebanese.R;

public final class DashboardDrwerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding whose root is the view found as app_bar_drawer, not this object's root.
   */
  @NonNull
  public final DashboardBinding appBarDrawer;

  @NonNull
  public final TextView appversion;

  /**
   * The same object as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private DashboardDrwerBinding(@NonNull DrawerLayout rootView,
      @NonNull DashboardBinding appBarDrawer, @NonNull TextView appversion,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarDrawer = appBarDrawer;
    this.appversion = appversion;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDrwerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDrwerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached for the same reason as in DashboardBinding: attaching here would make
    // the inflater return parent instead of the new root.
    View root = inflater.inflate(R.layout.dashboard_drwer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDrwerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar_drawer;
      View appBarDrawer = rootView.findViewById(id);
      if (appBarDrawer == null) {
        break missingId;
      }
      // Binding the nested tree at this point means a view absent inside it throws from
      // DashboardBinding.bind, naming that inner id, before appversion or nav_view are checked.
      DashboardBinding binding_appBarDrawer = DashboardBinding.bind(appBarDrawer);

      id = R.id.appversion;
      TextView appversion = rootView.findViewById(id);
      if (appversion == null) {
        break missingId;
      }

      // No lookup is needed; a root that is not a DrawerLayout throws ClassCastException here,
      // before nav_view is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new DashboardDrwerBinding((DrawerLayout) rootView, binding_appBarDrawer, appversion,
          drawerLayout, navView);
    }
    // id holds the last id assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
