/*
 * Holds a flat table of named int constants, one per drawable name, so other code can pass these
 * names around instead of literals. Fields given a value in their declaration are compile-time
 * constants, which javac copies into every class that reads them. The rest are blank finals set in
 * the static block, so readers load them from this class at run time, and the first such read runs
 * that block. Every value in the file is distinct, and from 2131165194 to 2131165279 the two
 * groups together use each number once, ascending in declaration order.
 */
package app.resources;

/**
 * Being final only blocks subclassing; every field is static, so callers read them without
 * creating an instance.
 */
public final class DrawableRes {

    /**
     * As a blank final, this must be assigned exactly once by the static block, where it gets
     * 2131165194, one below the next field's 2131165195. Deleting that assignment is a compile
     * error. Moving the number into this declaration would make it an inlined constant instead.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * An inline value like 2131165195 is baked into callers when they are compiled. If it changes
     * here and those callers are not recompiled, they keep the old number. The blank-final fields
     * around it do not behave this way.
     */
    public static final int abc_action_bar_item_background_material = 2131165195;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 pair use the consecutive numbers 2131165199 and 2131165200. They sit
     * between abc_btn_check_material_anim's 2131165198, set in the static block, and
     * abc_btn_colored_material's 2131165201.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165205;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165206;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165207;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165208;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165212;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131165215;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165216;
    public static final int abc_ic_clear_material = 2131165217;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165219;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165222;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165226;
    public static final int abc_ic_star_black_16dp = 2131165227;
    public static final int abc_ic_star_black_36dp = 2131165228;
    public static final int abc_ic_star_black_48dp = 2131165229;
    public static final int abc_ic_star_half_black_16dp = 2131165230;
    public static final int abc_ic_star_half_black_36dp = 2131165231;
    public static final int abc_ic_star_half_black_48dp = 2131165232;
    public static final int abc_ic_voice_search_api_material = 2131165233;
    public static final int abc_item_background_holo_dark = 2131165234;
    public static final int abc_item_background_holo_light = 2131165235;
    public static final int abc_list_divider_material = 2131165236;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165238;
    public static final int abc_list_longpressed_holo = 2131165239;
    public static final int abc_list_pressed_holo_dark = 2131165240;
    public static final int abc_list_pressed_holo_light = 2131165241;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165242;
    public static final int abc_list_selector_background_transition_holo_light = 2131165243;
    public static final int abc_list_selector_disabled_holo_dark = 2131165244;
    public static final int abc_list_selector_disabled_holo_light = 2131165245;
    public static final int abc_list_selector_holo_dark = 2131165246;
    public static final int abc_list_selector_holo_light = 2131165247;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165253;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165254;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165255;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165256;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165257;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165266;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * abc_vector_test ends the contiguous run at 2131165279. The next field jumps to 2131165299,
     * so no field here uses the 19 numbers from 2131165280 to 2131165298.
     */
    public static final int abc_vector_test = 2131165279;
    public static final int btn_checkbox_checked_mtrl = 2131165299;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165300;
    public static final int btn_checkbox_unchecked_mtrl = 2131165301;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165302;
    public static final int btn_radio_off_mtrl = 2131165303;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165304;
    public static final int btn_radio_on_mtrl = 2131165305;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165306;
    /**
     * The notification group starts at 2131165504, skips 2131165505, then runs from 2131165506
     * through 2131165516 without gaps.
     */
    public static final int notification_action_background = 2131165504;
    public static final int notification_bg = 2131165506;
    public static final int notification_bg_low = 2131165507;
    public static final int notification_bg_low_normal = 2131165508;
    public static final int notification_bg_low_pressed = 2131165509;
    public static final int notification_bg_normal = 2131165510;
    public static final int notification_bg_normal_pressed = 2131165511;
    public static final int notification_icon_background = 2131165512;
    public static final int notification_template_icon_bg = 2131165513;
    public static final int notification_template_icon_low_bg = 2131165514;
    public static final int notification_tile_bg = 2131165515;
    public static final int notify_panel_notification_icon_bg = 2131165516;
    /**
     * The two tooltip frames hold the highest numbers in the file, 2131165553 and 2131165554. To
     * keep every value distinct, a new field needs a number not already used above or in the
     * static block.
     */
    public static final int tooltip_frame_dark = 2131165553;
    public static final int tooltip_frame_light = 2131165554;

    static {
        // No assignment in this block reads another field, so their order does not change any
        // result. The block runs once, on the first read of a non-inlined field, and when it
        // finishes each of these 45 names holds its number.
        abc_ab_share_pack_mtrl_alpha = 2131165194;
        abc_btn_borderless_material = 2131165196;
        abc_btn_check_material = 2131165197;
        abc_btn_check_material_anim = 2131165198;
        abc_btn_colored_material = 2131165201;
        abc_btn_default_mtrl_shape = 2131165202;
        abc_btn_radio_material = 2131165203;
        abc_btn_radio_material_anim = 2131165204;
        abc_cab_background_internal_bg = 2131165209;
        abc_cab_background_top_material = 2131165210;
        abc_cab_background_top_mtrl_alpha = 2131165211;
        abc_dialog_material_background = 2131165213;
        abc_edit_text_material = 2131165214;
        abc_ic_commit_search_api_mtrl_alpha = 2131165218;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165220;
        abc_ic_menu_cut_mtrl_alpha = 2131165221;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165223;
        abc_ic_menu_selectall_mtrl_alpha = 2131165224;
        abc_ic_menu_share_mtrl_alpha = 2131165225;
        abc_list_divider_mtrl_alpha = 2131165237;
        abc_menu_hardkey_panel_mtrl_mult = 2131165248;
        abc_popup_background_mtrl_mult = 2131165249;
        abc_ratingbar_indicator_material = 2131165250;
        abc_ratingbar_material = 2131165251;
        abc_ratingbar_small_material = 2131165252;
        abc_seekbar_thumb_material = 2131165258;
        abc_seekbar_tick_mark_material = 2131165259;
        abc_seekbar_track_material = 2131165260;
        abc_spinner_mtrl_am_alpha = 2131165261;
        abc_spinner_textfield_background_material = 2131165262;
        abc_switch_thumb_material = 2131165263;
        abc_switch_track_mtrl_alpha = 2131165264;
        abc_tab_indicator_material = 2131165265;
        abc_text_cursor_material = 2131165267;
        abc_text_select_handle_left_mtrl_dark = 2131165268;
        abc_text_select_handle_left_mtrl_light = 2131165269;
        abc_text_select_handle_middle_mtrl_dark = 2131165270;
        abc_text_select_handle_middle_mtrl_light = 2131165271;
        abc_text_select_handle_right_mtrl_dark = 2131165272;
        abc_text_select_handle_right_mtrl_light = 2131165273;
        abc_textfield_activated_mtrl_alpha = 2131165274;
        abc_textfield_default_mtrl_alpha = 2131165275;
        abc_textfield_search_activated_mtrl_alpha = 2131165276;
        abc_textfield_search_default_mtrl_alpha = 2131165277;
        // This last assignment, 2131165278, sits directly below abc_vector_test's inline
        // 2131165279. Removing it would leave the only hole in the run that starts at 2131165194.
        abc_textfield_search_material = 2131165278;
    }
}
