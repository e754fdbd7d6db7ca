package app.main.support;

/**
 * Gives the side menu that a dialog action works on.
 */
public interface MenuHost {
    SideMenuFragment getFragment();
}
