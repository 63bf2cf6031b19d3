package com.evrezo.platform;

public final class R {

    public static final class string {
        public static final int products=0x7f110366;
        public static final int products_contain_words=0x7f110367;
        public static final int professional_degree=0x7f110368;
        public static final int profile=0x7f110369;
        public static final int profile_server=0x7f11036a;
        public static final int profile_strength=0x7f11036b;
        public static final int profile_version=0x7f11036c;
        public static final int project_id=0x7f11036d;
        public static final int project_n=0x7f11036e;
        public static final int pull_4_more_text=0x7f11036f;

        public static final int pwd_reset_confirmed=0x7f110370;
        public static final int pwd_reset_confirmed_title=0x7f110371;
        public static final int question_unsanswered=0x7f110372;
        public static final int question_unsaved=0x7f110373;
        public static final int random_2_digits_number=0x7f110375;
        public static final int random_address=0x7f110376;
        public static final int random_address2=0x7f110377;
        public static final int random_date=0x7f110378;
        public static final int random_day=0x7f110379;
        public static final int random_day_complete=0x7f11037a;
        public static final int random_due_date=0x7f11037b;
        public static final int random_duration=0x7f11037c;
        public static final int random_human_date=0x7f11037d;
        public static final int random_human_date_no_time=0x7f11037e;
        public static final int random_month=0x7f11037f;
        public static final int random_number=0x7f110380;
        public static final int random_person=0x7f110381;
        public static final int random_phone=0x7f110382;
        public static final int random_scheduled_date=0x7f110383;
        public static final int random_store=0x7f110384;
        public static final int random_text=0x7f110385;
        public static final int random_title=0x7f110386;
        public static final int random_year=0x7f110387;
        public static final int rate_the_app=0x7f110388;
        public static final int rating_dialog_title=0x7f110389;
        public static final int rating_info=0x7f11038a;

        public static final int read_less=0x7f11038b;
        public static final int read_more=0x7f11038c;
        public static final int refresh=0x7f11038d;
        public static final int registration_failed=0x7f11038e;
        public static final int rejected=0x7f11038f;
        public static final int reload_image=0x7f110390;

        public static final int required=0x7f1103b1;

        public static final int requried_questions=0x7f1103b2;

        public static final int reschedule_gigs=0x7f1103b3;

        public static final int resent_code=0x7f1103b4;

        public static final int reservation_window_title=0x7f1103b5;

        public static final int reset=0x7f1103b6;
        public static final int reset_password=0x7f1103b7;
        public static final int result_address_book=0x7f1103b8;
        public static final int result_calendar=0x7f1103b9;
        public static final int result_email_address=0x7f1103ba;
        public static final int result_geo=0x7f1103bb;
        public static final int result_isbn=0x7f1103bc;
        public static final int result_product=0x7f1103bd;
        public static final int result_sms=0x7f1103be;
        public static final int result_tel=0x7f1103bf;
        public static final int result_text=0x7f1103c0;
        public static final int result_uri=0x7f1103c1;
        public static final int result_wifi=0x7f1103c2;
        public static final int retail_merchandising_description=0x7f1103c3;
        public static final int retail_merchandising_name=0x7f1103c4;
        public static final int retake=0x7f1103c5;

        public static final int retired=0x7f1103c6;

        public static final int return_login=0x7f1103c8;
        public static final int retype_password=0x7f1103c9;
        public static final int retype_password_hint=0x7f1103ca;
        public static final int retype_paypal_email_hint=0x7f1103cb;
        public static final int review_submit=0x7f1103cc;
        public static final int saturday_short=0x7f1103ce;
        public static final int saturday_short_upper=0x7f1103cf;
        public static final int save_answer=0x7f1103d0;
        public static final int save_upper=0x7f1103d1;

        public static final int saving=0x7f1103d2;

        public static final int sbc_name=0x7f1103d3;
        public static final int scan_code=0x7f1103d4;
        public static final int scan_more=0x7f1103d5;
        public static final int scanning_quality=0x7f1103d6;
        public static final int schedule=0x7f1103d7;
        public static final int schedule_more=0x7f1103d8;
        public static final int schedule_tickets_upper=0x7f1103d9;
        public static final int scheduled=0x7f1103da;
        public static final int scheduling=0x7f1103db;
        public static final int search_this_area=0x7f1103dd;

        public static final int select_application=0x7f1103df;
        public static final int select_calendar=0x7f1103e0;

        public static final int select_end_time=0x7f1103e2;

        public static final int select_evrezo_server=0x7f1103e3;

        public static final int select_start_time=0x7f1103e6;
        public static final int self_directed_questions=0x7f1103e9;
        public static final int self_directed_questions_upper=0x7f1103ea;

        public static final int self_employed=0x7f1103eb;

        public static final int send_confirmation_code=0x7f1103ec;
        public static final int send_confirmation_link=0x7f1103ed;
        public static final int send_email_instructions=0x7f1103ee;
        public static final int send_me_notification_when=0x7f1103ef;
        public static final int sent_email_code=0x7f1103f0;
        public static final int sent_email_link=0x7f1103f1;

        public static final int separated=0x7f1103f2;

        public static final int september=0x7f1103f3;
        public static final int september_short=0x7f1103f4;
        public static final int set=0x7f1103f5;
        public static final int set_end_time=0x7f1103f6;
        public static final int set_new_password=0x7f1103f7;
        public static final int set_start_time=0x7f1103f8;
        public static final int settings_locked=0x7f1103f9;
        public static final int short_date=0x7f1103fa;
        public static final int show_all_lower=0x7f1103fb;

        public static final int sign_up=0x7f1103fc;
        public static final int sign_up_error_empty_email=0x7f1103fd;
        public static final int sign_up_error_verify_empty_email=0x7f1103fe;
        public static final int sign_up_error_verify_no_match=0x7f1103ff;
        public static final int signup=0x7f110400;
        public static final int signup_error_crossmark=0x7f110401;
        public static final int signup_error_empty_code=0x7f110402;
        public static final int signup_error_empty_first_name=0x7f110403;
        public static final int signup_error_empty_last_name=0x7f110404;
        public static final int signup_error_empty_password=0x7f110405;
        public static final int signup_error_verify_no_match=0x7f110406;
        public static final int signup_error_verify_password=0x7f110407;
        public static final int similar_gigs=0x7f110408;
        public static final int single=0x7f110409;
        public static final int skills_cert_upper=0x7f11040a;
        public static final int skip=0x7f11040b;
        public static final int slow_internet=0x7f11040c;
        public static final int some_college=0x7f11040d;
        public static final int sort_by=0x7f11040e;
        public static final int sort_distance=0x7f11040f;
        public static final int sort_earnings=0x7f110410;
        public static final int sorting_tickets=0x7f110411;
        public static final int sorting_tickets_prompt=0x7f110412;
        public static final int start_1_hour_bbcode=0x7f110413;
        public static final int start_1_hour_upper=0x7f110414;
        public static final int start_date=0x7f110415;
        public static final int start_route=0x7f110416;
        public static final int start_ticket_upper=0x7f110417;
        public static final int started=0x7f110418;
        public static final int started_on_upper=0x7f110419;
        public static final int started_upper=0x7f11041a;
        public static final int starts=0x7f11041b;
        public static final int starts_cap=0x7f11041c;
        public static final int starts_tomorrow_bbcode=0x7f11041d;
        public static final int starts_tomorrow_upper=0x7f11041e;
        public static final int starts_upper=0x7f11041f;

        public static final int state_hint=0x7f110420;
        public static final int status=0x7f110421;
        public static final int status_upper=0x7f110423;
        public static final int store_audits_description=0x7f110424;
        public static final int store_audits_name=0x7f110425;
        public static final int street_address_hint=0x7f110426;
        public static final int strong=0x7f110427;
        public static final int student=0x7f110428;
        public static final int submit=0x7f110429;
        public static final int submit_button=0x7f11042a;
        public static final int submit_ticket=0x7f11042b;
        public static final int submit_ticket_upper=0x7f11042c;
        public static final int submitted_less_hour_upper=0x7f11042d;
        public static final int submitted_upper=0x7f11042e;
        public static final int submitted_yesterday_upper=0x7f11042f;
        public static final int successfully_registered=0x7f110430;
        public static final int sunday_short=0x7f110431;
        public static final int sunday_short_upper=0x7f110432;
        public static final int support=0x7f110433;
        public static final int support_upper=0x7f11043d;
        public static final int take_new_photo=0x7f11043e;
        public static final int tap_on_date=0x7f11043f;
        public static final int targets_barcode_completed=0x7f110440;
        public static final int tasks_list=0x7f110441;
        public static final int team_info=0x7f110442;
        public static final int thursday_short=0x7f110446;
        public static final int thursday_short_upper=0x7f110447;
        public static final int ticket=0x7f110448;
        public static final int ticket_description_cap=0x7f110449;
        public static final int ticket_details_cap=0x7f11044a;
        public static final int ticket_history_locked=0x7f11044b;
        public static final int ticket_info_upper=0x7f11044c;
        public static final int ticket_scheduler=0x7f11044d;
        public static final int ticket_update=0x7f11044e;
        public static final int ticket_with_error_submission=0x7f11044f;
        public static final int tickets_are_cool=0x7f110450;
        public static final int tickets_contain_words=0x7f110451;
        public static final int time_24h=0x7f110452;
        public static final int time_am=0x7f110453;
        public static final int time_body=0x7f110454;
        public static final int time_pm=0x7f110456;
        public static final int time_title=0x7f110458;
        public static final int time_upper=0x7f110459;
        public static final int to_field=0x7f11045a;
        public static final int today=0x7f11045b;
        public static final int today_lower=0x7f11045c;

        public static final int today_upper=0x7f11045d;
        public static final int tomorrow_lower=0x7f11045e;
        public static final int total_duration_header=0x7f11045f;

        public static final int try_again=0x7f110460;
        public static final int try_login_warning=0x7f110461;
        public static final int tuesday_short=0x7f110462;
        public static final int tuesday_short_upper=0x7f110463;
        public static final int turn_on=0x7f110464;
        public static final int unanswered=0x7f110465;
        public static final int unassign=0x7f110466;
        public static final int unassign_upper=0x7f110467;
        public static final int unassigning=0x7f110468;
        public static final int unblock_and_schedule=0x7f110469;
        public static final int unblock_this_day_upper=0x7f11046a;
        public static final int unblocking=0x7f11046b;
        public static final int unemployed=0x7f11046c;
        public static final int unrated=0x7f11046d;
        public static final int unreviewed=0x7f11046e;
        public static final int unscheduled=0x7f11046f;
        public static final int upcoming_gigs=0x7f110470;
        public static final int upcoming_nav=0x7f110471;
        public static final int update=0x7f110472;
        public static final int update_gigs=0x7f110473;
        public static final int update_password_upper=0x7f110474;
        public static final int update_preferences=0x7f110475;
        public static final int update_preferences_upper=0x7f110476;
        public static final int update_profile=0x7f110477;
        public static final int updating=0x7f110478;
        public static final int upload_all_tickets=0x7f110479;
        public static final int uploading_comment=0x7f11047a;
        public static final int uploading_ticket=0x7f11047b;
        public static final int uploading_tickets=0x7f11047c;

        public static final int uploading_tickets_prompt=0x7f11047d;

        public static final int use_email_address_instead=0x7f11047e;
        public static final int use_existing_photo=0x7f11047f;
        public static final int user_not_found=0x7f110480;
        public static final int version_error_message=0x7f110481;
        public static final int version_hint=0x7f110482;

        public static final int view_more_loc_info=0x7f110487;
        public static final int view_more_ticket_info_upper=0x7f110488;

        public static final int view_my_cert=0x7f110489;
        public static final int view_my_groups=0x7f11048a;
        public static final int view_product_history=0x7f11048b;
        public static final int view_product_info=0x7f11048c;
        public static final int view_team_info=0x7f11048d;

        public static final int warning=0x7f11048e;
        public static final int warning_location_denied=0x7f11048f;
        public static final int warning_location_denied_cancel=0x7f110490;
        public static final int warning_location_double_denied=0x7f110491;
        public static final int warning_location_double_denied_cancel=0x7f110492;
        public static final int warning_location_double_denied_ok=0x7f110493;
        public static final int warning_location_off=0x7f110494;
        public static final int warning_photo_quality=0x7f110495;
        public static final int warning_photo_quality_blur=0x7f110496;
        public static final int warning_photo_quality_dark=0x7f110497;
        public static final int warning_photo_quality_noisy=0x7f110498;
        public static final int warning_photo_quality_refused=0x7f110499;
        public static final int warning_photo_quality_very_noisy=0x7f11049a;
        public static final int warning_submit_pluralis=0x7f11049b;
        public static final int warning_submit_singular=0x7f11049c;
        public static final int weak=0x7f11049d;
        public static final int wednesday_short=0x7f11049e;
        public static final int wednesday_short_upper=0x7f11049f;
        public static final int week=0x7f1104a0;
        public static final int week_upper=0x7f1104a1;
        public static final int what_email_to_use=0x7f1104a2;
        public static final int what_gig_are_you_looking=0x7f1104a3;
        public static final int why_would_you=0x7f1104a4;
        public static final int widowed=0x7f1104a5;
        public static final int wifi_changing_network=0x7f1104a6;
        public static final int wifi_ssid_label=0x7f1104a7;
        public static final int wifi_type_label=0x7f1104a8;

        public static final int withdraw_upper=0x7f1104a9;

        public static final int withdrawing=0x7f1104aa;
        public static final int work_from_home_description=0x7f1104ab;
        public static final int work_from_home_name=0x7f1104ac;
        public static final int x_char=0x7f1104ad;
        public static final int yes=0x7f1104af;
        public static final int yes_upper=0x7f1104b0;
        public static final int you_are_no_part_group=0x7f1104b1;
        public static final int you_are_verified=0x7f1104b2;
        public static final int you_have_no_tickets=0x7f1104b3;
        public static final int you_need_to_complete=0x7f1104b4;
        public static final int your_ticket_is=0x7f1104b5;
        public static final int zero_tickets_text=0x7f1104b8;

        public static final int zipcode_hint=0x7f1104b9;

        private string() {}
    }

    public static final class style {
        public static final int AppSpinner=0x7f120007;
        public static final int BaseFontDark=0x7f1200c4;
        public static final int BaseFontDarkBlue=0x7f1200c5;
        public static final int BaseFontGreen=0x7f1200c6;
        public static final int BaseFontLightBlue=0x7f1200c7;
        public static final int BaseFontRed=0x7f1200c8;
        public static final int BaseFontWhite=0x7f1200c9;

        public static final int CalHeader=0x7f1200ce;

        public static final int CustomActionModeStyle=0x7f1200d2;
        public static final int CustomBarTheme=0x7f1200d3;
        public static final int DarkBlueLarge=0x7f1200d4;
        public static final int DarkBlueLargeBold=0x7f1200d5;
        public static final int DarkBlueMedium=0x7f1200d6;
        public static final int DarkBlueMediumBold=0x7f1200d7;
        public static final int DarkBlueSmall=0x7f1200d8;
        public static final int DarkBlueSmallBold=0x7f1200d9;
        public static final int DarkBlueVeryLarge=0x7f1200da;
        public static final int DarkBlueVeryLargeBold=0x7f1200db;
        public static final int DarkBlueXSmall=0x7f1200dc;
        public static final int DarkBlueXSmallBold=0x7f1200dd;
        public static final int DarkLarge=0x7f1200de;
        public static final int DarkLargeBold=0x7f1200df;
        public static final int DarkMedium=0x7f1200e0;
        public static final int DarkMediumBold=0x7f1200e1;
        public static final int DarkSmall=0x7f1200e2;
        public static final int DarkSmallBold=0x7f1200e3;
        public static final int DarkVeryLarge=0x7f1200e4;
        public static final int DarkVeryLargeBold=0x7f1200e5;
        public static final int DarkXSmall=0x7f1200e6;
        public static final int DarkXSmallBold=0x7f1200e7;
        public static final int DatePickerTheme=0x7f1200e8;
        public static final int Dialog=0x7f1200e9;
        public static final int DialogButtonBar=0x7f1200ea;

        public static final int Font=0x7f1200eb;
        public static final int GreenLarge=0x7f1200ec;
        public static final int GreenLargeBold=0x7f1200ed;
        public static final int GreenMedium=0x7f1200ee;
        public static final int GreenMediumBold=0x7f1200ef;
        public static final int GreenSmall=0x7f1200f0;
        public static final int GreenSmallBold=0x7f1200f1;
        public static final int GreenVeryLarge=0x7f1200f2;
        public static final int GreenVeryLargeBold=0x7f1200f3;
        public static final int GreenXSmall=0x7f1200f4;
        public static final int GreenXSmallBold=0x7f1200f5;
        public static final int LightBlueLarge=0x7f1200f6;
        public static final int LightBlueLargeBold=0x7f1200f7;
        public static final int LightBlueMedium=0x7f1200f8;
        public static final int LightBlueMediumBold=0x7f1200f9;
        public static final int LightBlueSmall=0x7f1200fa;
        public static final int LightBlueSmallBold=0x7f1200fb;
        public static final int LightBlueVeryLarge=0x7f1200fc;
        public static final int LightBlueVeryLargeBold=0x7f1200fd;
        public static final int LightBlueXSmall=0x7f1200fe;
        public static final int LightBlueXSmallBold=0x7f1200ff;
        public static final int MenuSpinnerTheme=0x7f120100;
        public static final int MyRadioButton=0x7f120101;

        public static final int RedLarge=0x7f120110;
        public static final int RedLargeBold=0x7f120111;
        public static final int RedMedium=0x7f120112;
        public static final int RedMediumBold=0x7f120113;
        public static final int RedSmall=0x7f120114;
        public static final int RedSmallBold=0x7f120115;
        public static final int RedVeryLarge=0x7f120116;
        public static final int RedVeryLargeBold=0x7f120117;
        public static final int RedXSmall=0x7f120118;
        public static final int RedXSmallBold=0x7f120119;
        public static final int SplashScreen=0x7f12012b;
        public static final int TextAppearance_TabPageIndicator=0x7f12017d;
        public static final int Theme_PageIndicatorDefaults=0x7f1201b1;

        public static final int Theme_Transparent=0x7f1201b2;
        public static final int TicketFont=0x7f1201c6;
        public static final int TitleFonts=0x7f1201c7;
        public static final int TwoWayView=0x7f1201c8;
        public static final int WhiteLarge=0x7f1201c9;
        public static final int WhiteLargeBold=0x7f1201ca;
        public static final int WhiteMedium=0x7f1201cb;
        public static final int WhiteMediumBold=0x7f1201cc;
        public static final int WhiteSmall=0x7f1201cd;
        public static final int WhiteSmallBold=0x7f1201ce;
        public static final int WhiteVeryLarge=0x7f1201cf;
        public static final int WhiteVeryLargeBold=0x7f1201d0;
        public static final int WhiteXSmall=0x7f1201d1;
        public static final int WhiteXSmallBold=0x7f1201d2;
        public static final int Widget=0x7f1201d3;
        public static final int Widget_IconPageIndicator=0x7f120228;
        public static final int Widget_TabPageIndicator=0x7f120256;
        public static final int ZendeskSdkTheme_Light_HelpCenter_Action=0x7f12025e;

        public static final int autoscroll_TitleLoadingStyle=0x7f12028d;
        public static final int autoscroll_TitleTextStyle=0x7f12028e;
        public static final int logoHeadline=0x7f120291;
        public static final int ticket_choice=0x7f120292;

        private style() {}
    }

    public static final class styleable {
        public static final int CirclePageIndicator_android_background=0x00000001;
        public static final int CirclePageIndicator_android_orientation=0x00000000;
        public static final int CirclePageIndicator_centered=0x00000002;
        public static final int CirclePageIndicator_fillColor=0x00000003;
        public static final int CirclePageIndicator_pageColor=0x00000004;
        public static final int CirclePageIndicator_radius=0x00000005;
        public static final int CirclePageIndicator_snap=0x00000006;
        public static final int CirclePageIndicator_strokeColor=0x00000007;
        public static final int CirclePageIndicator_strokeWidth=0x00000008;

        public static final int Components_buttonBackgroundResource=0x00000000;
        public static final int Components_buttonText=0x00000001;
        public static final int Components_buttonTextColor=0x00000002;
        public static final int Components_menuRowBackgroundResource=0x00000003;
        public static final int Components_menuRowImage=0x00000004;
        public static final int Components_menuRowText=0x00000005;
        public static final int Components_menuRowTextColor=0x00000006;
        public static final int Components_profileRowIcon=0x00000007;
        public static final int Components_profileRowImage=0x00000008;
        public static final int Components_profileRowLabel=0x00000009;
        public static final int Components_toolbarText=0x0000000a;

        public static final int LinePageIndicator_android_background=0x00000000;
        public static final int LinePageIndicator_centered=0x00000001;
        public static final int LinePageIndicator_gapWidth=0x00000002;
        public static final int LinePageIndicator_lineWidth=0x00000003;
        public static final int LinePageIndicator_selectedColor=0x00000004;
        public static final int LinePageIndicator_strokeWidth=0x00000005;
        public static final int LinePageIndicator_unselectedColor=0x00000006;
        public static final int TitlePageIndicator_android_background=0x00000002;
        public static final int TitlePageIndicator_android_textColor=0x00000001;
        public static final int TitlePageIndicator_android_textSize=0x00000000;
        public static final int TitlePageIndicator_clipPadding=0x00000003;
        public static final int TitlePageIndicator_footerColor=0x00000004;
        public static final int TitlePageIndicator_footerIndicatorHeight=0x00000005;
        public static final int TitlePageIndicator_footerIndicatorStyle=0x00000006;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding=0x00000007;
        public static final int TitlePageIndicator_footerLineHeight=0x00000008;
        public static final int TitlePageIndicator_footerPadding=0x00000009;
        public static final int TitlePageIndicator_linePosition=0x0000000a;
        public static final int TitlePageIndicator_selectedBold=0x0000000b;
        public static final int TitlePageIndicator_selectedColor=0x0000000c;
        public static final int TitlePageIndicator_titlePadding=0x0000000d;
        public static final int TitlePageIndicator_topPadding=0x0000000e;
        public static final int UnderlinePageIndicator_android_background=0x00000000;
        public static final int UnderlinePageIndicator_fadeDelay=0x00000001;
        public static final int UnderlinePageIndicator_fadeLength=0x00000002;
        public static final int UnderlinePageIndicator_fades=0x00000003;
        public static final int UnderlinePageIndicator_selectedColor=0x00000004;

        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0x00000000;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=0x00000001;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=0x00000002;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=0x00000003;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=0x00000004;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=0x00000005;
        public static final int[] CirclePageIndicator={ 0x010100c4, 0x010100d4,
                0x7f04009a, 0x7f040118, 0x7f0401e7, 0x7f0401fd, 0x7f040228,
                0x7f040238, 0x7f040239 };

        public static final int[] Components={ 0x7f040055, 0x7f040061, 0x7f040062,
                0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401f5,
                0x7f0401f6, 0x7f0401f7, 0x7f040293 };

        public static final int[] LinePageIndicator={ 0x010100d4, 0x7f04009a,
                0x7f040131, 0x7f0401b3, 0x7f040219, 0x7f040239, 0x7f0402b0 };

        public static final int[] TitlePageIndicator={ 0x01010095, 0x01010098,
                0x010100d4, 0x7f0400b5, 0x7f040129, 0x7f04012a, 0x7f04012b,
                0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f0401b1, 0x7f040218,
                0x7f040219, 0x7f04028c, 0x7f040297 };

        public static final int[] UnderlinePageIndicator={ 0x010100d4, 0x7f040110,
                0x7f040111, 0x7f040112, 0x7f040219 };

        public static final int[] ViewPagerIndicator={ 0x7f0402b5, 0x7f0402b6,
                0x7f0402b7, 0x7f0402b8, 0x7f0402b9, 0x7f0402ba };

        private styleable() {}
    }

    public static final class xml {
        public static final int network_security_config=0x7f140001;
        public static final int provider_paths=0x7f140002;

        private xml() {}
    }
}
