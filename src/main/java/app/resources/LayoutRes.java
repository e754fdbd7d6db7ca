/*
 * Maps layout names to int constants in the same way, mixing inline compile-time constants with
 * blank finals that the static block fills when the class initializes. Values run from 2131492864
 * to 2131493018. They are all distinct, and none falls inside the drawable table's range.
 */
package app.resources;

public final class LayoutRes {

    /**
     * A blank final given 2131492864 in the static block, the lowest number in this class; the
     * inline neighbour follows directly at 2131492865.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip;
    /**
     * custom_dialog breaks from the abc_ block, which ends at 2131492891 with abc_tooltip. The
     * numbers after it are sparse: 2131493000, 2131493001, 2131493008, 2131493009, then 2131493013
     * onward.
     */
    public static final int custom_dialog = 2131492938;
    public static final int notification_action = 2131493000;
    public static final int notification_action_tombstone = 2131493001;
    public static final int notification_template_custom_big = 2131493008;
    public static final int notification_template_icon_group = 2131493009;
    public static final int notification_template_part_chronometer = 2131493013;
    public static final int notification_template_part_time = 2131493014;
    public static final int select_dialog_item_material = 2131493015;
    public static final int select_dialog_multichoice_material = 2131493016;
    public static final int select_dialog_singlechoice_material = 2131493017;
    public static final int support_simple_spinner_dropdown_item;

    static {
        // The 20 assignments here fill the gaps between inline values in ascending order. For
        // example, 2131492866 and 2131492867 sit between abc_action_bar_up_container's 2131492865
        // and abc_action_mode_bar's 2131492868.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        // support_simple_spinner_dropdown_item gets 2131493018, one past
        // select_dialog_singlechoice_material's inline 2131493017. That makes it the highest
        // number in this class, even though it is assigned last.
        support_simple_spinner_dropdown_item = 2131493018;
    }
}
