package com.belravik;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 0x7f02001c;
        public static int fade_out = 0x7f02001d;
        public static int pulse = 0x7f020030;
        public static int pulse_layout = 0x7f020031;

        private anim() {}
    }

    public static final class array {
        public static int endSeizureDelayEntries = 0x7f030000;
        public static int endSeizureDelayValues = 0x7f030001;
        public static int lightDurationEntries = 0x7f030002;
        public static int lightDurationValues = 0x7f030003;

        private array() {}
    }

    public static final class attr {
        public static int eeg_axisColor = 0x7f0101ac;
        public static int eeg_axisEnabled = 0x7f0101ad;
        public static int eeg_axisStrokeWidth = 0x7f0101ae;
        public static int eeg_chartDistance = 0x7f0101af;
        public static int eeg_chartEndColor = 0x7f0101b0;
        public static int eeg_chartStartColor = 0x7f0101b1;
        public static int eeg_chartStrokeWidth = 0x7f0101b2;
        public static int eeg_valueRange = 0x7f0101b3;
        public static int eeg_valuesPerSecond = 0x7f0101b4;
        public static int step_action = 0x7f01043f;
        public static int useDarkTheme = 0x7f01050f;

        private attr() {}
    }

    public static final class color {
        public static int awareness_test_blue = 0x7f06001d;
        public static int awareness_test_green = 0x7f06001e;
        public static int awareness_test_orange = 0x7f06001f;
        public static int awareness_test_purple = 0x7f060020;
        public static int awareness_test_red = 0x7f060021;
        public static int awareness_test_yellow = 0x7f060022;
        public static int background_gradient_end = 0x7f060025;
        public static int background_gradient_start = 0x7f060026;
        public static int bluetooth_quality_bad = 0x7f060029;
        public static int bluetooth_quality_good = 0x7f06002a;
        public static int colorAccent = 0x7f06003b;
        public static int colorGrey = 0x7f06003c;
        public static int epi_accent = 0x7f060067;
        public static int epi_button_primary = 0x7f060068;
        public static int epi_connected_button_border_color = 0x7f060069;
        public static int epi_primary = 0x7f06006a;
        public static int epi_primary_dark = 0x7f06006b;
        public static int epi_primary_faded = 0x7f06006c;
        public static int epi_recording_black = 0x7f06006d;
        public static int gray_divider = 0x7f060072;
        public static int seizure_stop = 0x7f0602f5;
        public static int snackbar_error = 0x7f0602f6;
        public static int snackbar_info = 0x7f0602f7;
        public static int snackbar_success = 0x7f0602f8;
        public static int transparent = 0x7f060301;
        public static int transparent_white = 0x7f060302;
        public static int white = 0x7f060303;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int button = 0x7f070056;
        public static int button_size = 0x7f070057;
        public static int font_body = 0x7f070099;
        public static int font_body2 = 0x7f07009a;
        public static int font_h1 = 0x7f07009b;
        public static int font_h2 = 0x7f07009c;
        public static int font_h3 = 0x7f07009d;
        public static int font_h4 = 0x7f07009e;
        public static int font_h5 = 0x7f07009f;
        public static int font_h6 = 0x7f0700a0;
        public static int font_small_cap = 0x7f0700a1;
        public static int font_subtitle = 0x7f0700a2;
        public static int grid = 0x7f0700a3;
        public static int grid_2x = 0x7f0700a4;
        public static int grid_3x = 0x7f0700a5;
        public static int grid_4x = 0x7f0700a6;
        public static int grid_5x = 0x7f0700a7;
        public static int grid_6x = 0x7f0700a8;
        public static int spacing_huge = 0x7f07031d;
        public static int spacing_large = 0x7f07031e;
        public static int spacing_normal = 0x7f07031f;
        public static int spacing_small = 0x7f070320;
        public static int spacing_tiny = 0x7f070321;
        public static int title = 0x7f070322;
        public static int video_recorder_dot_padding = 0x7f07032b;
        public static int video_recorder_dot_size = 0x7f07032c;
        public static int video_recorder_preview_height = 0x7f07032d;
        public static int video_recorder_preview_width = 0x7f07032e;

        private dimen() {}
    }

    public static final class drawable {
        public static int animal_bird = 0x7f080079;
        public static int animal_cat = 0x7f08007a;
        public static int animal_crab = 0x7f08007b;
        public static int animal_frog = 0x7f08007c;
        public static int animal_pig = 0x7f08007d;
        public static int animals = 0x7f08007e;
        public static int background_gradient_horizontal = 0x7f080081;
        public static int background_gradient_vertical = 0x7f080082;
        public static int button_round_border_3dp = 0x7f08008b;
        public static int button_round_border_8dp = 0x7f08008c;
        public static int button_round_filled = 0x7f08008d;
        public static int circle = 0x7f08008e;
        public static int belravik_logo = 0x7f080094;
        public static int belravik_logo_text = 0x7f080095;
        public static int ic_bluetooth = 0x7f080098;
        public static int ic_bluetooth_disabled = 0x7f080099;
        public static int ic_ce = 0x7f08009a;
        public static int ic_chevron_right = 0x7f08009b;
        public static int ic_circle_green_24dp = 0x7f08009c;
        public static int ic_connecting = 0x7f08009f;
        public static int ic_date = 0x7f0800a0;
        public static int ic_download = 0x7f0800a1;
        public static int ic_manufacturer = 0x7f0800a6;
        public static int ic_nav_back = 0x7f0800ab;
        public static int ic_settings = 0x7f0800ad;
        public static int ic_stat_icon = 0x7f0800af;
        public static int ic_torch_on = 0x7f0800b0;
        public static int ic_vibration_black_24dp = 0x7f0800b1;
        public static int ic_volume_up_black_24dp = 0x7f0800b2;
        public static int qr_scan_back = 0x7f0800fb;
        public static int rounded_background = 0x7f0800fc;

        private drawable() {}
    }

    public static final class font {
        public static int source_sans_pro = 0x7f090000;
        public static int source_sans_pro_bold = 0x7f090001;
        public static int source_sans_pro_semibold = 0x7f090002;

        private font() {}
    }

    public static final class id {
        public static int AdjustHeadset = 0x7f0a0001;
        public static int accountsWithAccess = 0x7f0a0031;
        public static int accountsWithAccessList = 0x7f0a0032;
        public static int accountsWithAccessListEmpty = 0x7f0a0033;
        public static int accountsWithAccessListRefresh = 0x7f0a0034;
        public static int action_detection_to_adjustHeadset = 0x7f0a0041;
        public static int action_detection_to_awareness_test = 0x7f0a0042;
        public static int action_detection_to_badQuality = 0x7f0a0043;
        public static int action_global_accounts_with_access = 0x7f0a0045;
        public static int action_global_confirmExit = 0x7f0a0046;
        public static int action_global_connectDevice = 0x7f0a0047;
        public static int action_global_detection = 0x7f0a0048;
        public static int action_global_login = 0x7f0a0049;
        public static int action_global_pairDevice = 0x7f0a004a;
        public static int action_global_settings = 0x7f0a004b;
        public static int action_pairDevice_to_connectDevice = 0x7f0a0052;
        public static int action_settings_to_accountsWithAccess = 0x7f0a0053;
        public static int action_settings_to_pairDevice = 0x7f0a0054;
        public static int action_settings_to_reports = 0x7f0a0055;
        public static int address = 0x7f0a005a;
        public static int animal_image = 0x7f0a0061;
        public static int appAddressLabel = 0x7f0a0066;
        public static int appBar = 0x7f0a0067;
        public static int appBarTitle = 0x7f0a0068;
        public static int appDateLabel = 0x7f0a0069;
        public static int appVersion = 0x7f0a006a;
        public static int appVersionLabel = 0x7f0a006b;
        public static int app_root_layout = 0x7f0a006c;
        public static int app_settings = 0x7f0a006d;
        public static int auto = 0x7f0a0071;
        public static int autoFitTextureView = 0x7f0a0075;
        public static int awareness = 0x7f0a0076;
        public static int awarenessTestViews = 0x7f0a0077;
        public static int awareness_test_fragment = 0x7f0a0078;
        public static int backButton = 0x7f0a0079;
        public static int badQuality = 0x7f0a007a;
        public static int bottomInsetsView = 0x7f0a0082;
        public static int bottomMarker = 0x7f0a0083;
        public static int button_device_connect = 0x7f0a008e;
        public static int button_device_connect_bluetooth = 0x7f0a008f;
        public static int button_device_connect_failed_attempt = 0x7f0a0090;
        public static int button_device_connection_established = 0x7f0a0091;
        public static int button_stop_auto_reconnect = 0x7f0a0092;
        public static int cancel = 0x7f0a0095;
        public static int ce = 0x7f0a0098;
        public static int center = 0x7f0a0099;
        public static int changeDeviceLink = 0x7f0a00a1;
        public static int checksumCount = 0x7f0a00a4;
        public static int clear_status = 0x7f0a00a7;
        public static int color_block = 0x7f0a00ae;
        public static int commentView = 0x7f0a00af;
        public static int comment_edit_text = 0x7f0a00b0;
        public static int confirmExitDialog = 0x7f0a00b2;
        public static int connectButton = 0x7f0a00b4;
        public static int connectDevice = 0x7f0a00b5;
        public static int connectDeviceFragment = 0x7f0a00b6;
        public static int connectionStatus = 0x7f0a00b7;
        public static int constraint = 0x7f0a00b8;
        public static int constraintLayout = 0x7f0a00b9;
        public static int constraint_layout = 0x7f0a00ba;
        public static int date = 0x7f0a00c8;
        public static int dateImage = 0x7f0a00c9;
        public static int detection = 0x7f0a00d6;
        public static int detectionCommentView = 0x7f0a00d7;
        public static int detectionViews = 0x7f0a00d8;
        public static int detection_fragment = 0x7f0a00d9;
        public static int deviceList = 0x7f0a00da;
        public static int deviceListEmpty = 0x7f0a00db;
        public static int deviceListRefresh = 0x7f0a00dc;
        public static int deviceStatusView = 0x7f0a00dd;
        public static int disconnectButton = 0x7f0a00e5;
        public static int downloadButton = 0x7f0a00e7;
        public static int eegGraphView = 0x7f0a00f7;
        public static int expectedPacketCount = 0x7f0a0101;
        public static int failed = 0x7f0a0103;
        public static int failedLabel = 0x7f0a0104;
        public static int flashLightIcon = 0x7f0a010f;
        public static int generatedOn = 0x7f0a0116;
        public static int giveAccessButton = 0x7f0a0119;
        public static int hasDeviceView = 0x7f0a0120;
        public static int headband_connected = 0x7f0a0121;
        public static int ic_bluetooth_disconnected = 0x7f0a0128;
        public static int ic_connecting = 0x7f0a0129;
        public static int ic_disconnected = 0x7f0a012a;
        public static int ic_headband = 0x7f0a012b;
        public static int infoText = 0x7f0a0137;
        public static int info_bluetooth_disconnected = 0x7f0a0138;
        public static int lastChecked = 0x7f0a0140;
        public static int linkPreference = 0x7f0a0148;
        public static int login = 0x7f0a014c;
        public static int loginButton = 0x7f0a014d;
        public static int loginError = 0x7f0a014e;
        public static int logo_belravik = 0x7f0a014f;
        public static int main_nav_host_fragment = 0x7f0a0152;
        public static int main_navigation = 0x7f0a0153;
        public static int manufacturer = 0x7f0a0154;
        public static int month = 0x7f0a0171;
        public static int newReport = 0x7f0a019d;
        public static int noDeviceView = 0x7f0a019e;
        public static int offlineIndicator = 0x7f0a01a8;
        public static int ok = 0x7f0a01a9;
        public static int packetCount = 0x7f0a01b0;
        public static int pairDevice = 0x7f0a01b1;
        public static int pairDeviceViews = 0x7f0a01b2;
        public static int pending = 0x7f0a01bc;
        public static int pendingLabel = 0x7f0a01bd;
        public static int permission_button = 0x7f0a01bf;
        public static int permission_text = 0x7f0a01c0;
        public static int picker_month = 0x7f0a01c1;
        public static int picker_year = 0x7f0a01c2;
        public static int profileEmail = 0x7f0a01ca;
        public static int profileLogoutButton = 0x7f0a01cb;
        public static int profileName = 0x7f0a01cc;
        public static int qualityText = 0x7f0a01cf;
        public static int refreshButton = 0x7f0a01d4;
        public static int refreshReport = 0x7f0a01d5;
        public static int refresh_status = 0x7f0a01d6;
        public static int reportList = 0x7f0a01d7;
        public static int reportListEmpty = 0x7f0a01d8;
        public static int reportListRefresh = 0x7f0a01d9;
        public static int retry_connection_info = 0x7f0a01da;
        public static int seizureDurationText = 0x7f0a0207;
        public static int seizureEndConfirmButton = 0x7f0a0208;
        public static int seizureOverviewLabel = 0x7f0a0209;
        public static int settings = 0x7f0a020d;
        public static int settingsButton = 0x7f0a020e;
        public static int soundIcon = 0x7f0a021f;
        public static int startSeizureButton = 0x7f0a0230;
        public static int stopSeizureButton = 0x7f0a0236;
        public static int subtitle = 0x7f0a023a;
        public static int success = 0x7f0a023b;
        public static int successLabel = 0x7f0a023c;
        public static int title = 0x7f0a025e;
        public static int title_connecting = 0x7f0a0260;
        public static int title_disconnected = 0x7f0a0261;
        public static int topMarker = 0x7f0a0265;
        public static int uploadLogsButton = 0x7f0a0274;
        public static int v2_fragment_adjust_headset = 0x7f0a0276;
        public static int v2_fragment_bad_quality = 0x7f0a0277;
        public static int v2_view_accounts_with_access_item = 0x7f0a0278;
        public static int v2_view_device_item = 0x7f0a0279;
        public static int v2_view_report_item = 0x7f0a027a;
        public static int version = 0x7f0a027b;
        public static int vibrationIcon = 0x7f0a027d;
        public static int videoFailed = 0x7f0a027e;
        public static int videoFailedLabel = 0x7f0a027f;
        public static int videoPending = 0x7f0a0280;
        public static int videoPendingLabel = 0x7f0a0281;
        public static int videoRecorderDot = 0x7f0a0282;
        public static int videoSuccess = 0x7f0a0283;
        public static int videoSuccessLabel = 0x7f0a0284;
        public static int videoUploadStatusPanel = 0x7f0a0285;
        public static int viewAccountsWithAccessLink = 0x7f0a0286;
        public static int viewReportsLink = 0x7f0a0287;

        private id() {}
    }

    public static final class integer {
        public static int avd_anim_time = 0x7f0b0003;

        private integer() {}
    }

    public static final class layout {
        public static int v2_actvity_app = 0x7f0d007d;
        public static int v2_fragment_accounts_with_access = 0x7f0d007e;
        public static int v2_fragment_adjust_headset = 0x7f0d007f;
        public static int v2_fragment_awareness_test = 0x7f0d0080;
        public static int v2_fragment_bad_quality = 0x7f0d0081;
        public static int v2_fragment_connect_device = 0x7f0d0082;
        public static int v2_fragment_detection = 0x7f0d0083;
        public static int v2_fragment_login = 0x7f0d0084;
        public static int v2_fragment_pair_device = 0x7f0d0085;
        public static int v2_fragment_report_list = 0x7f0d0086;
        public static int v2_lite_activity = 0x7f0d0087;
        public static int v2_settings_accounts_with_access = 0x7f0d0088;
        public static int v2_settings_app_info = 0x7f0d0089;
        public static int v2_settings_device = 0x7f0d008a;
        public static int v2_settings_diagnostics = 0x7f0d008b;
        public static int v2_settings_header = 0x7f0d008c;
        public static int v2_settings_info = 0x7f0d008d;
        public static int v2_settings_link = 0x7f0d008e;
        public static int v2_settings_logout = 0x7f0d008f;
        public static int v2_settings_report = 0x7f0d0090;
        public static int v2_settings_upload_status = 0x7f0d0091;
        public static int v2_video_recorder_dot = 0x7f0d0092;
        public static int v2_video_recorder_preview = 0x7f0d0093;
        public static int v2_view_accounts_with_access_item = 0x7f0d0094;
        public static int v2_view_accounts_with_access_list = 0x7f0d0095;
        public static int v2_view_app_bar = 0x7f0d0096;
        public static int v2_view_awareness_step_1 = 0x7f0d0097;
        public static int v2_view_awareness_step_2 = 0x7f0d0098;
        public static int v2_view_bluetooth_disabled = 0x7f0d0099;
        public static int v2_view_comment = 0x7f0d009a;
        public static int v2_view_connected = 0x7f0d009b;
        public static int v2_view_connecting = 0x7f0d009c;
        public static int v2_view_detecting = 0x7f0d009d;
        public static int v2_view_detection_end = 0x7f0d009e;
        public static int v2_view_device_item = 0x7f0d009f;
        public static int v2_view_device_list = 0x7f0d00a0;
        public static int v2_view_disconnected = 0x7f0d00a1;
        public static int v2_view_month_year_dialog = 0x7f0d00a2;
        public static int v2_view_permission = 0x7f0d00a3;
        public static int v2_view_report_item = 0x7f0d00a4;
        public static int v2_view_report_list = 0x7f0d00a5;
        public static int v2_view_turn_on_device = 0x7f0d00a6;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_disconnected = 0x7f0f0000;
        public static int ic_headband = 0x7f0f0001;
        public static int ic_headband_rounded = 0x7f0f0002;
        public static int ic_launcher = 0x7f0f0003;

        private mipmap() {}
    }

    public static final class navigation {
        public static int v2_main_navigation = 0x7f100000;

        private navigation() {}
    }

    public static final class string {
        public static int access_given_failed = 0x7f13001b;
        public static int access_given_success = 0x7f13001c;
        public static int access_given_success_title = 0x7f13001d;
        public static int access_grant_start_video_error = 0x7f13001e;
        public static int access_grant_stop_video_error = 0x7f13001f;
        public static int account_access_summary = 0x7f130020;
        public static int action_clear_history = 0x7f130021;
        public static int action_connect_device = 0x7f130022;
        public static int action_delete = 0x7f130023;
        public static int action_disconnect_device = 0x7f130024;
        public static int action_pair_device = 0x7f130025;
        public static int action_sandbox_end_seizure = 0x7f130026;
        public static int action_sandbox_start_seizure = 0x7f130027;
        public static int adjust_headset_title = 0x7f130028;
        public static int app_bar_title_accounts_with_access = 0x7f13002a;
        public static int app_bar_title_connect_device = 0x7f13002b;
        public static int app_bar_title_pair_device = 0x7f13002c;
        public static int app_bar_title_report_list = 0x7f13002d;
        public static int app_name = 0x7f13002e;
        public static int artifact_blink = 0x7f130031;
        public static int artifact_headset_on = 0x7f130032;
        public static int artifact_jaw = 0x7f130033;
        public static int auth_error = 0x7f130034;
        public static int auth_error_no_subscription = 0x7f130035;
        public static int auth_error_offline_mode_no_profile = 0x7f130036;
        public static int button_app_settings = 0x7f13003d;
        public static int button_cancel = 0x7f13003e;
        public static int button_cancel_seizure = 0x7f13003f;
        public static int button_clear = 0x7f130040;
        public static int button_device_connect = 0x7f130041;
        public static int button_device_none = 0x7f130042;
        public static int button_disable_sandbox = 0x7f130043;
        public static int button_exit = 0x7f130044;
        public static int button_login = 0x7f130045;
        public static int button_login_in_progress = 0x7f130046;
        public static int button_logout = 0x7f130047;
        public static int button_next = 0x7f130048;
        public static int button_ok = 0x7f130049;
        public static int button_ok_seizure = 0x7f13004a;
        public static int button_reconnect = 0x7f13004b;
        public static int button_request_permission = 0x7f13004c;
        public static int button_start_seizure = 0x7f13004d;
        public static int button_stop_auto_reconnect = 0x7f13004e;
        public static int button_stop_seizure = 0x7f13004f;
        public static int camera_status_ready = 0x7f130050;
        public static int camera_status_recording = 0x7f130051;
        public static int cancel = 0x7f130052;
        public static int com_auth0_audience = 0x7f130058;
        public static int com_auth0_client_id = 0x7f130059;
        public static int com_auth0_domain = 0x7f13005a;
        public static int com_auth0_scheme = 0x7f13005b;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130057;
        public static int confirm_exit_app = 0x7f13005f;
        public static int confirm_exit_app_title = 0x7f130060;
        public static int confirmation_clear_history = 0x7f130061;
        public static int confirmation_delete_local_captures = 0x7f130062;
        public static int default_web_client_id = 0x7f130065;
        public static int diagnostics_summary = 0x7f130068;
        public static int dialog_enable_location_services_message = 0x7f130069;
        public static int dialog_enable_location_services_title = 0x7f13006a;
        public static int empty_capture_overview = 0x7f13006b;
        public static int empty_history = 0x7f13006c;
        public static int belravik = 0x7f13006d;
        public static int error_annotation_not_send = 0x7f13006f;
        public static int error_empty_annotation = 0x7f130070;
        public static int error_general = 0x7f130071;
        public static int error_network = 0x7f130073;
        public static int error_uploading_data = 0x7f130074;
        public static int firebase_database_url = 0x7f13007c;
        public static int gcm_defaultSenderId = 0x7f13007d;
        public static int generate_report = 0x7f13007e;
        public static int give_access_text = 0x7f13007f;
        public static int google_api_key = 0x7f130080;
        public static int google_app_id = 0x7f130081;
        public static int google_crash_reporting_api_key = 0x7f130082;
        public static int google_storage_bucket = 0x7f130083;
        public static int headband_connected = 0x7f130084;
        public static int headset_not_connected_yet = 0x7f130085;
        public static int help_bad_connection = 0x7f130086;
        public static int help_connecting_difficulties = 0x7f130087;
        public static int help_connecting_difficulties_text = 0x7f130088;
        public static int help_further_questions = 0x7f130089;
        public static int help_text = 0x7f13008a;
        public static int help_text_brainlink = 0x7f13008b;
        public static int hint_annotation_send = 0x7f13008d;
        public static int hint_annotation_send_offline = 0x7f13008e;
        public static int hint_input_comment = 0x7f13008f;
        public static int hint_password = 0x7f130090;
        public static int hint_server = 0x7f130091;
        public static int hint_userid = 0x7f130092;
        public static int info_bluetooth_disconnected = 0x7f130094;
        public static int info_data_collection_status = 0x7f130095;
        public static int info_fetching_profile_information = 0x7f130096;
        public static int info_opening_default_browser = 0x7f130097;
        public static int last_checked = 0x7f130099;
        public static int low_bluetooth_quality = 0x7f1300a3;
        public static int low_signal_quality = 0x7f1300a4;
        public static int must_be_online = 0x7f13010a;
        public static int nav_captures = 0x7f13010d;
        public static int nav_graph = 0x7f13010e;
        public static int nav_help = 0x7f13010f;
        public static int nav_history = 0x7f130110;
        public static int nav_home = 0x7f130111;
        public static int nav_sandbox = 0x7f130112;
        public static int nav_settings = 0x7f130113;
        public static int no_data_available_text = 0x7f130114;
        public static int no_devices_found = 0x7f130115;
        public static int no_internet_connection = 0x7f130116;
        public static int no_reports_found = 0x7f130118;
        public static int notification_foreground_service_description = 0x7f13011a;
        public static int notification_seizure_detected_background = 0x7f13011b;
        public static int notification_seizure_title = 0x7f13011c;
        public static int offline_indicator = 0x7f13011d;
        public static int ok = 0x7f13011e;
        public static int permission_camera = 0x7f130124;
        public static int permission_camera_overlay = 0x7f130125;
        public static int permission_rationale_location = 0x7f130126;
        public static int project_id = 0x7f130128;
        public static int recording = 0x7f130129;
        public static int refresh_report = 0x7f13012a;
        public static int report_generation_failed = 0x7f13012b;
        public static int report_generation_started = 0x7f13012c;
        public static int report_offline = 0x7f13012d;
        public static int retry_connection_info = 0x7f13012e;
        public static int scanning_devices = 0x7f13012f;
        public static int scanning_devices_slow = 0x7f130130;
        public static int seizure_overview_seconds = 0x7f130135;
        public static int seizure_overview_text = 0x7f130136;
        public static int select_month = 0x7f130137;
        public static int setting_graph = 0x7f130138;
        public static int setting_reports_title = 0x7f130139;
        public static int settings = 0x7f13013a;
        public static int settings_access_empty = 0x7f13013b;
        public static int settings_accounts_view = 0x7f13013c;
        public static int settings_accounts_with_access = 0x7f13013d;
        public static int settings_address = 0x7f13013e;
        public static int settings_awareness_test = 0x7f13013f;
        public static int settings_awareness_test_sound_compat_note = 0x7f130140;
        public static int settings_awareness_test_summary = 0x7f130141;
        public static int settings_data = 0x7f130142;
        public static int settings_data_accelerometer = 0x7f130143;
        public static int settings_data_alpha_absolute = 0x7f130144;
        public static int settings_data_alpha_relative = 0x7f130145;
        public static int settings_data_alpha_score = 0x7f130146;
        public static int settings_data_artifacts = 0x7f130147;
        public static int settings_data_battery = 0x7f130148;
        public static int settings_data_beta_absolute = 0x7f130149;
        public static int settings_data_beta_relative = 0x7f13014a;
        public static int settings_data_beta_score = 0x7f13014b;
        public static int settings_data_delta_absolute = 0x7f13014c;
        public static int settings_data_delta_relative = 0x7f13014d;
        public static int settings_data_delta_score = 0x7f13014e;
        public static int settings_data_drl_ref = 0x7f13014f;
        public static int settings_data_eeg = 0x7f130150;
        public static int settings_data_gamma_absolute = 0x7f130151;
        public static int settings_data_gamma_relative = 0x7f130152;
        public static int settings_data_gamma_score = 0x7f130153;
        public static int settings_data_gyro = 0x7f130154;
        public static int settings_data_quality = 0x7f130155;
        public static int settings_data_quantization = 0x7f130156;
        public static int settings_data_theta_absolute = 0x7f130157;
        public static int settings_data_theta_relative = 0x7f130158;
        public static int settings_data_theta_score = 0x7f130159;
        public static int settings_data_title = 0x7f13015a;
        public static int settings_detect = 0x7f13015b;
        public static int settings_detect_summary = 0x7f13015c;
        public static int settings_device_change = 0x7f13015d;
        public static int settings_device_none_summary = 0x7f13015e;
        public static int settings_device_none_title = 0x7f13015f;
        public static int settings_device_select = 0x7f130160;
        public static int settings_email = 0x7f130161;
        public static int settings_end_seizure_delay = 0x7f130162;
        public static int settings_end_seizure_delay_summary = 0x7f130163;
        public static int settings_features_title = 0x7f130164;
        public static int settings_first_name = 0x7f130165;
        public static int settings_flashlight = 0x7f130166;
        public static int settings_flashlight_summary = 0x7f130167;
        public static int settings_give_access_to_data = 0x7f130168;
        public static int settings_graph_summary = 0x7f130169;
        public static int settings_headset = 0x7f13016a;
        public static int settings_headset_category = 0x7f13016b;
        public static int settings_info = 0x7f13016c;
        public static int settings_last_name = 0x7f13016d;
        public static int settings_light_duration = 0x7f13016e;
        public static int settings_no_headset = 0x7f13016f;
        public static int settings_options_title = 0x7f130170;
        public static int settings_privacy = 0x7f130171;
        public static int settings_reports = 0x7f130172;
        public static int settings_reports_category = 0x7f130173;
        public static int settings_revoke_access_dialog_button_negative_text = 0x7f130174;
        public static int settings_revoke_access_dialog_button_positive_text = 0x7f130175;
        public static int settings_revoke_access_dialog_text = 0x7f130176;
        public static int settings_revoke_access_failed = 0x7f130177;
        public static int settings_revoke_access_success = 0x7f130178;
        public static int settings_screen = 0x7f130179;
        public static int settings_screen_summary = 0x7f13017a;
        public static int settings_section_account = 0x7f13017b;
        public static int settings_section_account_access = 0x7f13017c;
        public static int settings_section_app = 0x7f13017d;
        public static int settings_section_data_eeg = 0x7f13017e;
        public static int settings_section_data_other = 0x7f13017f;
        public static int settings_section_detect = 0x7f130180;
        public static int settings_section_device = 0x7f130181;
        public static int settings_seizure_notifications_category = 0x7f130182;
        public static int settings_seizure_notifications_title = 0x7f130183;
        public static int settings_select_headset = 0x7f130184;
        public static int settings_server = 0x7f130185;
        public static int settings_sound = 0x7f130186;
        public static int settings_sound_summary = 0x7f130187;
        public static int settings_tensorflow = 0x7f130188;
        public static int settings_upload = 0x7f130189;
        public static int settings_upload_status = 0x7f13018a;
        public static int settings_upload_wifi_only = 0x7f13018b;
        public static int settings_upload_wifi_only_summary = 0x7f13018c;
        public static int settings_user = 0x7f13018d;
        public static int settings_version = 0x7f13018e;
        public static int settings_vibrate = 0x7f13018f;
        public static int settings_vibrate_summary = 0x7f130190;
        public static int settings_video = 0x7f130191;
        public static int settings_video_duration = 0x7f130192;
        public static int settings_video_duration_summary = 0x7f130193;
        public static int settings_video_summary = 0x7f130194;
        public static int snack_sandbox_disabled = 0x7f130197;
        public static int snack_sandbox_enabled = 0x7f130198;
        public static int sound_compat_note = 0x7f130199;
        public static int sound_video_compat_note = 0x7f13019a;
        public static int status_refresh = 0x7f13019c;
        public static int status_reset_counters = 0x7f13019d;
        public static int subtext_seizure_overview = 0x7f13019e;
        public static int tab_captures_completed = 0x7f1301a0;
        public static int tab_captures_incoming = 0x7f1301a1;
        public static int tab_captures_local = 0x7f1301a2;
        public static int tab_captures_remote = 0x7f1301a3;
        public static int tab_captures_uploading = 0x7f1301a4;
        public static int text_connecting_failed = 0x7f1301a5;
        public static int text_device_connecting = 0x7f1301a6;
        public static int text_device_disconnected = 0x7f1301a7;
        public static int text_headset_not_found = 0x7f1301a8;
        public static int text_seizure_overview = 0x7f1301a9;
        public static int title_device_connected = 0x7f1301aa;
        public static int title_device_connecting = 0x7f1301ab;
        public static int title_device_disconnected = 0x7f1301ac;
        public static int title_device_list = 0x7f1301ad;
        public static int title_device_none = 0x7f1301ae;
        public static int title_no_device = 0x7f1301af;
        public static int title_seizure_overview = 0x7f1301b0;
        public static int toast_login_error = 0x7f1301b1;
        public static int upload_debug_logs = 0x7f1301b3;
        public static int upload_logs_error = 0x7f1301b4;
        public static int upload_logs_success = 0x7f1301b5;
        public static int upload_status_failed = 0x7f1301b6;
        public static int upload_status_pending = 0x7f1301b7;
        public static int upload_status_success = 0x7f1301b8;
        public static int upload_video_delay = 0x7f1301b9;
        public static int uploading_logs = 0x7f1301ba;
        public static int vibration_compat_note = 0x7f1301bd;

        private string() {}
    }

    public static final class style {
        public static int CommentView = 0x7f14011d;
        public static int CommentView_Dark = 0x7f14011e;
        public static int CommentView_Light = 0x7f14011f;
        public static int EpiAppTheme = 0x7f140120;
        public static int EpiButtonFullWidth = 0x7f140121;
        public static int Belravik_Button_primary = 0x7f140122;
        public static int Belravik_Button_red = 0x7f140123;
        public static int ListItem = 0x7f140124;
        public static int ListItem_Clickable = 0x7f140125;
        public static int ListTextPrimary = 0x7f140126;
        public static int ListTextSecondary = 0x7f140127;
        public static int TabStyle = 0x7f1401b5;

        private style() {}
    }

    public static final class styleable {
        public static int AwarenessTestView_step_action = 0;
        public static int CommentView_useDarkTheme = 0;
        public static int EegGraphView_eeg_axisColor = 0;
        public static int EegGraphView_eeg_axisEnabled = 1;
        public static int EegGraphView_eeg_axisStrokeWidth = 2;
        public static int EegGraphView_eeg_chartDistance = 3;
        public static int EegGraphView_eeg_chartEndColor = 4;
        public static int EegGraphView_eeg_chartStartColor = 5;
        public static int EegGraphView_eeg_chartStrokeWidth = 6;
        public static int EegGraphView_eeg_valueRange = 7;
        public static int EegGraphView_eeg_valuesPerSecond = 8;
        public static int[] AwarenessTestView = new int[] {
                0x7f01043f
        };
        public static int[] CommentView = new int[] {
                0x7f01050f
        };
        public static int[] EegGraphView = new int[] {
                0x7f0101ac,
                0x7f0101ad,
                0x7f0101ae,
                0x7f0101af,
                0x7f0101b0,
                0x7f0101b1,
                0x7f0101b2,
                0x7f0101b3,
                0x7f0101b4
        };

        private styleable() {}
    }

    public static final class xml {
        public static int v2_settings = 0x7f160002;

        private xml() {}
    }
}
