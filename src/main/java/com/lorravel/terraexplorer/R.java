package com.lorravel.terraexplorer;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static final int bottomBorderColor = 2130968672;
        public static final int bottomBorderWidth = 2130968673;
        public static final int leftBorderColor = 2130969109;
        public static final int leftBorderWidth = 2130969110;
        public static final int rightBorderColor = 2130969278;
        public static final int rightBorderWidth = 2130969279;
        public static final int supportsAlpha = 2130969419;
        public static final int topBorderColor = 2130969532;
        public static final int topBorderWidth = 2130969533;
    }

    public static final class color {
        private color() {}

        public static final int border_color = 2131099681;
        public static final int color_control_background = 2131099701;
        public static final int color_control_background_press = 2131099702;
        public static final int color_view_background = 2131099720;
        public static final int text_color = 2131099881;
    }

    public static final class dimen {
        private dimen() {}

        public static final int ambilwarna_hsvHeight = 2131165263;
        public static final int ambilwarna_hsvWidth = 2131165264;
        public static final int ambilwarna_hueWidth = 2131165265;
        public static final int ambilwarna_spacer = 2131165266;
        public static final int border_radius = 2131165269;
        public static final int border_width = 2131165270;
        public static final int button_padding = 2131165271;
        public static final int button_size = 2131165272;
        public static final int default_margin = 2131165289;
        public static final int font_size_huge = 2131165394;
        public static final int font_size_large = 2131165395;
        public static final int font_size_normal = 2131165396;
        public static final int font_size_small = 2131165397;
        public static final int header_back_separator_width = 2131165398;
        public static final int header_height = 2131165399;
        public static final int header_icon_size = 2131165400;
        public static final int main_button_margin = 2131165411;
        public static final int main_menu_bullet = 2131165412;
        public static final int main_menu_header_height = 2131165413;
        public static final int main_menu_padding_h = 2131165414;
        public static final int main_menu_padding_v = 2131165415;
        public static final int main_menu_row_height = 2131165416;
        public static final int main_menu_width = 2131165417;
        public static final int scale_factor = 2131165653;
        public static final int table_header_height = 2131165707;
        public static final int table_padding = 2131165708;
        public static final int table_row_height = 2131165709;
        public static final int tool_container_top_panel_height = 2131165714;
        public static final int tool_container_width = 2131165715;
    }

    public static final class drawable {
        private drawable() {}

        public static final int about = 2131230812;
        public static final int add_gps_point = 2131230814;
        public static final int add_point = 2131230815;
        public static final int add_polygon = 2131230816;
        public static final int add_polyline = 2131230817;
        public static final int ambilwarna_alphacheckered = 2131230818;
        public static final int ambilwarna_alphacheckered_tiled = 2131230819;
        public static final int ambilwarna_arrow_down = 2131230820;
        public static final int ambilwarna_arrow_right = 2131230821;
        public static final int ambilwarna_cursor = 2131230822;
        public static final int ambilwarna_hue = 2131230823;
        public static final int ambilwarna_target = 2131230824;
        public static final int analyze = 2131230825;
        public static final int area = 2131230826;
        public static final int attributes = 2131230828;
        public static final int back = 2131230831;
        public static final int bg2_landscape = 2131230832;
        public static final int bg2_portrait = 2131230833;
        public static final int bg_landscape = 2131230834;
        public static final int bg_portrait = 2131230835;
        public static final int blank = 2131230837;
        public static final int bullet = 2131230846;
        public static final int calc_area = 2131230847;
        public static final int calc_distance = 2131230848;
        public static final int calculating = 2131230849;
        public static final int checkbox_disabled = 2131230851;
        public static final int checkbox_off = 2131230852;
        public static final int checkbox_on = 2131230853;
        public static final int close = 2131230855;
        public static final int color = 2131230856;
        public static final int comment = 2131230857;
        public static final int control_with_border = 2131230858;
        public static final int date = 2131230859;
        public static final int delete = 2131230861;
        public static final int delete_all_points = 2131230862;
        public static final int delete_last_point = 2131230863;
        public static final int delete_point = 2131230864;
        public static final int distance = 2131230871;
        public static final int edit_layer = 2131230873;
        public static final int exit_fullscreen = 2131230874;
        public static final int favorit_places = 2131230875;
        public static final int favorit_places_yellow = 2131230876;
        public static final int favorits = 2131230877;
        public static final int favorits_checkbox = 2131230878;
        public static final int fly_around = 2131230880;
        public static final int fly_to = 2131230881;
        public static final int forward = 2131230882;
        public static final int fov_horizontal = 2131230883;
        public static final int fov_vertical = 2131230884;
        public static final int freehand = 2131230885;
        public static final int fullscreen = 2131230886;
        public static final int gps = 2131230887;
        public static final int header_background = 2131230889;
        public static final int ic_launcher = 2131230908;
        public static final int ic_revoke = 2131230945;
        public static final int jump_to = 2131230964;
        public static final int label = 2131230965;
        public static final int layers = 2131230966;
        public static final int layers_dark = 2131230967;
        public static final int list = 2131230970;
        public static final int location = 2131230971;
        public static final int los = 2131230973;
        public static final int los_delete_point = 2131230974;
        public static final int los_height = 2131230975;
        public static final int main = 2131230976;
        public static final int message = 2131230988;
        public static final int mm_bottom = 2131230989;
        public static final int mm_search_background = 2131230990;
        public static final int mm_top = 2131230991;
        public static final int more = 2131230992;
        public static final int navigate_direction = 2131231002;
        public static final int navigate_minus = 2131231003;
        public static final int navigate_plus = 2131231004;
        public static final int nevigation_north = 2131231006;
        public static final int next = 2131231007;
        public static final int one_level_up = 2131231021;
        public static final int open_group = 2131231022;
        public static final int pause = 2131231030;
        public static final int places = 2131231031;
        public static final int play = 2131231032;
        public static final int presentation = 2131231033;
        public static final int profile = 2131231034;
        public static final int projects = 2131231035;
        public static final int properties = 2131231036;
        public static final int query = 2131231037;
        public static final int query_favorit = 2131231038;
        public static final int refresh = 2131231039;
        public static final int rename = 2131231040;
        public static final int rewind = 2131231045;
        public static final int save = 2131231050;
        public static final int search = 2131231051;
        public static final int seek_bar = 2131231052;
        public static final int seek_bar_bg_fill = 2131231053;
        public static final int seek_bar_fill = 2131231054;
        public static final int seek_bar_thumb = 2131231055;
        public static final int settings = 2131231058;
        public static final int shadow = 2131231059;
        public static final int share = 2131231060;
        public static final int skyline_logo_alpha_60 = 2131231062;
        public static final int slider_background = 2131231063;
        public static final int star_blue = 2131231065;
        public static final int star_green = 2131231066;
        public static final int star_purple = 2131231067;
        public static final int star_red = 2131231068;
        public static final int star_yellow = 2131231069;
        public static final int stop_calc = 2131231071;
        public static final int sync = 2131231072;
        public static final int terraexplorer_logo = 2131231073;
        public static final int text = 2131231075;
        public static final int tutorial = 2131231080;
        public static final int underground = 2131231081;
        public static final int undo = 2131231082;
        public static final int viewshed = 2131231083;
        public static final int whiteboard = 2131231086;
    }

    public static final class id {
        private id() {}

        public static final int about_close = 2131296275;
        public static final int about_info_email = 2131296276;
        public static final int about_support_email = 2131296277;
        public static final int about_version = 2131296278;
        public static final int ambilwarna_alphaCheckered = 2131296347;
        public static final int ambilwarna_alphaCursor = 2131296348;
        public static final int ambilwarna_cursor = 2131296349;
        public static final int ambilwarna_dialogView = 2131296350;
        public static final int ambilwarna_newColor = 2131296351;
        public static final int ambilwarna_oldColor = 2131296352;
        public static final int ambilwarna_overlay = 2131296353;
        public static final int ambilwarna_state = 2131296354;
        public static final int ambilwarna_target = 2131296355;
        public static final int ambilwarna_viewContainer = 2131296356;
        public static final int ambilwarna_viewHue = 2131296357;
        public static final int ambilwarna_viewSatBri = 2131296358;
        public static final int favorite_description = 2131296545;
        public static final int favorite_icon_image = 2131296546;
        public static final int favorite_icon_name = 2131296547;
        public static final int favorite_name = 2131296548;
        public static final int favorite_show_on_3d = 2131296549;
        public static final int header_back = 2131296588;
        public static final int header_icon = 2131296589;
        public static final int header_search = 2131296590;
        public static final int header_title = 2131296591;
        public static final int loadingView = 2131296675;
        public static final int loadingView_loading = 2131296676;
        public static final int loadingView_projectName = 2131296677;
        public static final int mainButton = 2131296683;
        public static final int main_menu = 2131296684;
        public static final int main_menu_bullet = 2131296685;
        public static final int main_menu_header_back = 2131296686;
        public static final int main_menu_header_separator = 2131296687;
        public static final int main_menu_header_text = 2131296688;
        public static final int main_menu_icon = 2131296689;
        public static final int main_menu_text = 2131296690;
        public static final int main_message_view = 2131296691;
        public static final int main_teview = 2131296692;
        public static final int message_view_toggle_button = 2131296730;
        public static final int message_view_web_view = 2131296731;
        public static final int profile_chart = 2131296847;
        public static final int profile_details = 2131296848;
        public static final int profile_fullscreen = 2131296849;
        public static final int profile_show_max_altitude = 2131296850;
        public static final int profile_show_max_slopes = 2131296851;
        public static final int profile_show_scale_altitude = 2131296852;
        public static final int profile_show_waypoints = 2131296853;
        public static final int profile_total_aerial_distance = 2131296854;
        public static final int profile_total_ground_distance = 2131296855;
        public static final int profile_total_horizontal_distance = 2131296856;
        public static final int projects_path = 2131296863;
        public static final int search = 2131296918;
        public static final int segmentedControl = 2131296932;
        public static final int table_cell_accessoryIcon = 2131297001;
        public static final int table_cell_accessoryProgress = 2131297002;
        public static final int table_cell_accessoryText = 2131297003;
        public static final int table_cell_accessoryView = 2131297004;
        public static final int table_cell_contextMenu = 2131297005;
        public static final int table_cell_detail_text = 2131297006;
        public static final int table_cell_icon = 2131297007;
        public static final int table_cell_text = 2131297008;
        public static final int tool_container_lower_view = 2131297051;
        public static final int tool_container_text = 2131297052;
        public static final int tool_container_upper_view = 2131297053;
        public static final int tutorial_skip = 2131297077;
        public static final int tutorial_sub_title = 2131297078;
        public static final int tutorial_title = 2131297079;
        public static final int tutorial_watch = 2131297080;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_about = 2131492892;
        public static final int activity_edit_favorite = 2131492896;
        public static final int activity_edit_favorite_select_icon = 2131492897;
        public static final int activity_layers = 2131492899;
        public static final int activity_places = 2131492905;
        public static final int activity_projects = 2131492906;
        public static final int activity_search = 2131492912;
        public static final int activity_temain = 2131492915;
        public static final int activity_terrain_profile = 2131492916;
        public static final int activity_tutorial = 2131492917;
        public static final int ambilwarna_dialog = 2131492919;
        public static final int expandable_list_header = 2131492947;
        public static final int expandable_list_item = 2131492948;
        public static final int header = 2131492950;
        public static final int main_menu = 2131492975;
        public static final int main_menu_list_item = 2131492976;
        public static final int message_view = 2131492991;
        public static final int table = 2131493056;
        public static final int tool_container = 2131493073;
    }

    public static final class string {
        private string() {}

        public static final int Whiteboard_delete = 2131689472;
        public static final int about_close = 2131689500;
        public static final int about_info_email = 2131689501;
        public static final int about_patents = 2131689502;
        public static final int about_send_email = 2131689503;
        public static final int about_support_email = 2131689504;
        public static final int about_version = 2131689505;
        public static final int all = 2131689507;
        public static final int app_name = 2131689509;
        public static final int back = 2131689519;
        public static final int calculating = 2131689523;
        public static final int cancel = 2131689524;
        public static final int delete = 2131689610;
        public static final int edit = 2131689615;
        public static final int edit_feature_delete_changes = 2131689616;
        public static final int edit_feature_save_changes = 2131689617;
        public static final int edit_feature_saved_changes = 2131689618;
        public static final int favorite_description = 2131689640;
        public static final int favorite_icon_name = 2131689641;
        public static final int favorite_icon_none = 2131689642;
        public static final int favorite_icon_star_blue = 2131689643;
        public static final int favorite_icon_star_green = 2131689644;
        public static final int favorite_icon_star_purple = 2131689645;
        public static final int favorite_icon_star_red = 2131689646;
        public static final int favorite_icon_star_yellow = 2131689647;
        public static final int favorite_name = 2131689648;
        public static final int favorite_show_on_3d = 2131689649;
        public static final int favorites_default_name = 2131689650;
        public static final int favorites_item_not_found = 2131689651;
        public static final int featurelayer_saved_failed = 2131689652;
        public static final int featurelayer_tool_edit_layer = 2131689653;
        public static final int featurelayer_tool_no_gps = 2131689654;
        public static final int feet = 2131689655;
        public static final int feet_abbr = 2131689656;
        public static final int gpstool_nogps = 2131689697;
        public static final int initializing = 2131689753;
        public static final int key_about = 2131689771;
        public static final int key_gps_trail = 2131689772;
        public static final int key_gps_trail_save = 2131689773;
        public static final int key_language = 2131689774;
        public static final int key_lastOpenedProject = 2131689775;
        public static final int key_last_position = 2131689776;
        public static final int key_menubutton_slide_right = 2131689777;
        public static final int key_menubutton_slide_up = 2131689778;
        public static final int key_my_position = 2131689779;
        public static final int key_navigation_buttons = 2131689780;
        public static final int key_sunlight = 2131689781;
        public static final int key_underground_button = 2131689782;
        public static final int key_units = 2131689783;
        public static final int key_websearch = 2131689784;
        public static final int key_websearch_url = 2131689785;
        public static final int km = 2131689786;
        public static final int km_abbr = 2131689787;
        public static final int layers_contour_map = 2131689801;
        public static final int layers_feature_layers = 2131689802;
        public static final int layers_mesh_layers = 2131689803;
        public static final int layers_objects = 2131689804;
        public static final int layers_raster_layers = 2131689805;
        public static final int layers_show_by_group = 2131689806;
        public static final int layers_show_by_type = 2131689807;
        public static final int layers_slope_map = 2131689808;
        public static final int layers_up = 2131689809;
        public static final int loading = 2131689810;
        public static final int loading_error_title = 2131689811;
        public static final int loading_project_error = 2131689812;
        public static final int locationTracker_alert_message = 2131689813;
        public static final int locationTracker_alert_message_gps_only = 2131689814;
        public static final int locationTracker_alert_nogps_message = 2131689815;
        public static final int locationTracker_alert_nogps_title = 2131689816;
        public static final int locationTracker_alert_title = 2131689817;
        public static final int locationTracker_enable = 2131689818;
        public static final int los_tool_target_height = 2131689826;
        public static final int los_tool_text = 2131689827;
        public static final int main_button = 2131689828;
        public static final int measure_area_area = 2131689884;
        public static final int measure_area_ground = 2131689885;
        public static final int measure_area_perimeter = 2131689886;
        public static final int measure_distance_aerial = 2131689887;
        public static final int measure_distance_elevation = 2131689888;
        public static final int measure_distance_ground = 2131689889;
        public static final int measure_distance_horizontal = 2131689890;
        public static final int measure_distance_slope = 2131689891;
        public static final int menuButton_slideRight = 2131689892;
        public static final int menuButton_slideUp = 2131689893;
        public static final int meters = 2131689894;
        public static final int meters_abbr = 2131689895;
        public static final int mile = 2131689896;
        public static final int mile_abbr = 2131689897;
        public static final int mm_analyze = 2131689898;
        public static final int mm_analyze_area = 2131689899;
        public static final int mm_analyze_distance = 2131689900;
        public static final int mm_analyze_line_of_sight = 2131689901;
        public static final int mm_analyze_profile = 2131689902;
        public static final int mm_analyze_shadow = 2131689903;
        public static final int mm_analyze_viewshed = 2131689904;
        public static final int mm_gps = 2131689905;
        public static final int mm_gps_off = 2131689906;
        public static final int mm_gps_on = 2131689907;
        public static final int mm_menu = 2131689908;
        public static final int mm_more = 2131689909;
        public static final int mm_more_about = 2131689910;
        public static final int mm_more_share = 2131689911;
        public static final int mm_more_tutorial = 2131689912;
        public static final int mm_whiteboard = 2131689913;
        public static final int no = 2131689953;
        public static final int none = 2131689954;
        public static final int ok = 2131689958;
        public static final int places_delete_location = 2131690036;
        public static final int places_favorites = 2131690037;
        public static final int places_locations = 2131690038;
        public static final int places_presentations = 2131690039;
        public static final int profile_elevation = 2131690041;
        public static final int profile_maxSlope = 2131690042;
        public static final int profile_minSlope = 2131690043;
        public static final int profile_show = 2131690044;
        public static final int profile_show_max_altitude = 2131690045;
        public static final int profile_show_max_slopes = 2131690046;
        public static final int profile_show_scale_altitude = 2131690047;
        public static final int profile_show_waypoints = 2131690048;
        public static final int profile_total_aerial_distance = 2131690049;
        public static final int profile_total_ground_distance = 2131690050;
        public static final int profile_total_horizontal_distance = 2131690051;
        public static final int profile_x = 2131690052;
        public static final int profile_y = 2131690053;
        public static final int projects_current = 2131690054;
        public static final int projects_enter_url = 2131690055;
        public static final int projects_remove = 2131690056;
        public static final int projects_sg_usa = 2131690057;
        public static final int projects_sg_usa_path = 2131690058;
        public static final int rename = 2131690098;
        public static final int retry = 2131690126;
        public static final int save = 2131690144;
        public static final int search_error = 2131690145;
        public static final int search_hint = 2131690146;
        public static final int search_layers = 2131690147;
        public static final int search_nodata = 2131690149;
        public static final int search_places = 2131690150;
        public static final int search_recents = 2131690151;
        public static final int search_searching = 2131690152;
        public static final int search_webresults = 2131690153;
        public static final int settings_about = 2131690156;
        public static final int settings_gpstrail = 2131690157;
        public static final int settings_gpstrail_off = 2131690158;
        public static final int settings_gpstrail_on = 2131690159;
        public static final int settings_gpstrail_save = 2131690160;
        public static final int settings_gpstrail_save_off = 2131690161;
        public static final int settings_gpstrail_save_on = 2131690162;
        public static final int settings_myposition = 2131690163;
        public static final int settings_myposition_off = 2131690164;
        public static final int settings_myposition_on = 2131690165;
        public static final int settings_navigation_buttons = 2131690166;
        public static final int settings_navigation_buttons_click = 2131690167;
        public static final int settings_navigation_buttons_off = 2131690168;
        public static final int settings_navigation_buttons_on = 2131690169;
        public static final int settings_section_project = 2131690170;
        public static final int settings_section_view = 2131690171;
        public static final int settings_sunlight = 2131690172;
        public static final int settings_sunlight_off = 2131690173;
        public static final int settings_sunlight_on = 2131690174;
        public static final int settings_tutorial = 2131690175;
        public static final int settings_underground = 2131690176;
        public static final int settings_underground_button = 2131690177;
        public static final int settings_underground_button_click = 2131690178;
        public static final int settings_underground_button_off = 2131690179;
        public static final int settings_underground_button_on = 2131690180;
        public static final int settings_units = 2131690181;
        public static final int settings_units_feet = 2131690182;
        public static final int settings_units_meters = 2131690183;
        public static final int settings_websearch = 2131690184;
        public static final int settings_websearch_off = 2131690185;
        public static final int settings_websearch_on = 2131690186;
        public static final int settings_websearch_url = 2131690187;
        public static final int shadow_tool_choose_date = 2131690188;
        public static final int shadow_tool_shadow_not_supported = 2131690189;
        public static final int shadow_tool_shadow_not_supported_title = 2131690190;
        public static final int share_snapshot_failed = 2131690192;
        public static final int share_snapshot_share = 2131690193;
        public static final int share_snapshot_taken = 2131690194;
        public static final int square_feet = 2131690195;
        public static final int square_km = 2131690196;
        public static final int square_meter = 2131690197;
        public static final int square_mile = 2131690198;
        public static final int title_activity_attributes = 2131690260;
        public static final int title_activity_favorites = 2131690261;
        public static final int title_activity_favorites_icons = 2131690262;
        public static final int title_activity_layers = 2131690263;
        public static final int title_activity_message = 2131690264;
        public static final int title_activity_places = 2131690265;
        public static final int title_activity_presentation_steps = 2131690266;
        public static final int title_activity_projects = 2131690267;
        public static final int title_activity_search = 2131690268;
        public static final int title_activity_settings = 2131690269;
        public static final int title_activity_terrain_profile = 2131690270;
        public static final int title_activity_whiteboards = 2131690271;
        public static final int tutorial_skip = 2131690281;
        public static final int tutorial_sub_title = 2131690282;
        public static final int tutorial_sub_title2 = 2131690283;
        public static final int tutorial_title = 2131690284;
        public static final int tutorial_watch = 2131690285;
        public static final int version_string = 2131690300;
        public static final int viewshed_tool_fov = 2131690302;
        public static final int viewshed_tool_fov_horizontal = 2131690303;
        public static final int viewshed_tool_fov_vertical = 2131690304;
        public static final int viewshed_tool_shadow_not_supported = 2131690305;
        public static final int viewshed_tool_shadow_not_supported_title = 2131690306;
        public static final int viewshed_tool_viewer_altitude = 2131690307;
        public static final int websearch_disabled = 2131690308;
        public static final int whiteboard_create_new_board = 2131690309;
        public static final int whiteboard_current = 2131690310;
        public static final int whiteboard_default_name = 2131690311;
        public static final int whiteboard_delete_feature = 2131690312;
        public static final int whiteboard_new = 2131690313;
        public static final int whiteboard_new_row = 2131690314;
        public static final int whiteboard_set_altitude = 2131690315;
        public static final int whiteboard_set_color = 2131690316;
        public static final int whiteboard_set_comment = 2131690317;
        public static final int whiteboard_set_text = 2131690318;
        public static final int whiteboard_show_board = 2131690319;
        public static final int whiteboard_tooltext = 2131690320;
        public static final int whiteboardtool_select_board_text = 2131690321;
        public static final int whiteboardtool_select_board_title = 2131690322;
        public static final int yes = 2131690324;
    }

    public static final class style {
        private style() {}

        public static final int AlertDialogCustom = 2131755010;
        public static final int AppBaseTheme = 2131755017;
        public static final int AppTheme = 2131755018;
        public static final int FloatingActivity = 2131755244;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AmbilWarnaPreference = {2130969419};
        public static final int AmbilWarnaPreference_supportsAlpha = 0;
        public static final int[] BorderFrameLayout = {2130968672, 2130968673, 2130969109, 2130969110, 2130969278, 2130969279, 2130969532, 2130969533};
        public static final int BorderFrameLayout_bottomBorderColor = 0;
        public static final int BorderFrameLayout_bottomBorderWidth = 1;
        public static final int BorderFrameLayout_leftBorderColor = 2;
        public static final int BorderFrameLayout_leftBorderWidth = 3;
        public static final int BorderFrameLayout_rightBorderColor = 4;
        public static final int BorderFrameLayout_rightBorderWidth = 5;
        public static final int BorderFrameLayout_topBorderColor = 6;
        public static final int BorderFrameLayout_topBorderWidth = 7;
    }

    public static final class xml {
        private xml() {}

        public static final int searchable = 2131886082;
    }
}
