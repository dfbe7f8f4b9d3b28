package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.AppBarLayout$Behavior;
import android.support.design.widget.CoordinatorLayout;

/**
 * Holds a behavior, coordinator and app bar, and on each callback passes all three back to the
 * behavior.
 */
public final class AppBarOffsetListener implements dl {
      final AppBarLayout$Behavior behavior;
      final CoordinatorLayout coordinator;
      final AppBarLayout appBar;

      public AppBarOffsetListener(AppBarLayout$Behavior behavior, CoordinatorLayout coordinator, AppBarLayout appBar) {
         this.behavior = behavior;
         this.coordinator = coordinator;
         this.appBar = appBar;
      }

      @Override
      public final void a(dg animator) {
         this.behavior.a(this.coordinator, this.appBar, animator.a.c());
      }
   }
