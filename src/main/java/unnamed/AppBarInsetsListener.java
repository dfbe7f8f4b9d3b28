package unnamed;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public final class AppBarInsetsListener
  implements OnApplyWindowInsetsListener
{
  final AppBarLayout appBarLayout;

  public AppBarInsetsListener(AppBarLayout appBarLayout)
  {
    this.appBarLayout = appBarLayout;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets)
  {
    AppBarLayout layout = appBarLayout;
    // Insets are only kept when the layout fits system windows
    WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(layout) ? windowInsets : null;
    if (!ObjectUtils.equal(layout.c, newInsets))
    {
      layout.c = newInsets;
      layout.a();
    }
    return windowInsets;
  }
}
