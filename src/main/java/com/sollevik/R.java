package com.sollevik;

public final class R {
    public static final class attr {
        /** Draw border
         */
        public static final int border=0x7f010000;
        /**Specific width of border
         */
        public static final int border_width=0x7f010001;
        /** color of border
         */
        public static final int border_color=0x7f010002;
        /** Draw shadow below the image
         */
        public static final int shadow=0x7f010003;
        public static final int circularImageViewStyle=0x7f010004;
        public static final int direction=0x7f010005;
        public static final int handle=0x7f010006;
        public static final int content=0x7f010007;
        public static final int bottomOffset = 0x7f010008;
        public static final int topOffset = 0x7f010009;
        /**
         * Specify if single tapping on handle 
         *
         */
        public static final int allowSingleTap = 0x7f01000a;
        
        /**
         * Determine if kinetic animation should be used when opening the drawer via a click
         *
         */
        public static final int animateOnClick = 0x7f01000b;
    }
    public static final class drawable {
        public static final int library=0x7f02001a;
        public static final int scheduler=0x7f02003c;
        public static final int speech=0x7f020045;
        public static final int abc=0x7f020000;
        public static final int announce=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int arrow=0x7f020003;
        public static final int auduo=0x7f020004;
        public static final int back_btn=0x7f020005;
        public static final int background_view_rounded_single=0x7f020006;
        public static final int banner=0x7f020007;
        public static final int basic_course=0x7f020008;
        public static final int bgtoggle=0x7f020009;
        public static final int buttons_bg=0x7f02000a;
        public static final int checkbox=0x7f02000b;
        public static final int checked=0x7f02000c;
        public static final int circle_red=0x7f02000d;
        public static final int croner=0x7f02000e;
        public static final int drawer_pattern=0x7f02000f;
        public static final int drop_down=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int ic_media_fullscreen_shrink=0x7f020012;
        public static final int ic_media_fullscreen_stretch=0x7f020013;
        public static final int ic_media_pause=0x7f020014;
        public static final int ic_media_play=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int inner_bg=0x7f020017;
        public static final int input=0x7f020018;
        public static final int last_croner=0x7f020019;
        public static final int list_sep=0x7f02001b;
        public static final int listen=0x7f02001c;
        public static final int live_feed=0x7f02001d;
        public static final int login_btn=0x7f02001e;
        public static final int logout=0x7f02001f;
        public static final int logout_btn=0x7f020020;
        public static final int mental=0x7f020021;
        public static final int mobileapphome7slides=0x7f020022;
        public static final int mobileapphome7slides1=0x7f020023;
        public static final int mobileapphome7slides2=0x7f020024;
        public static final int mobileapphome7slides3=0x7f020025;
        public static final int mobileapphome7slides4=0x7f020026;
        public static final int mobileapphome7slides5=0x7f020027;
        public static final int mobileapphome7slides6=0x7f020028;
        public static final int mobileapphome7slides7=0x7f020029;
        public static final int msg=0x7f02002a;
        public static final int note=0x7f02002b;
        public static final int notification_center=0x7f02002c;
        public static final int off=0x7f02002d;
        public static final int on=0x7f02002e;
        public static final int pagging=0x7f02002f;
        public static final int pagging_select=0x7f020030;
        public static final int pause=0x7f020031;
        public static final int pdf=0x7f020032;
        public static final int play=0x7f020033;
        public static final int playtoggle=0x7f020034;
        public static final int plus=0x7f020035;
        public static final int progress_drawable=0x7f020036;
        public static final int record=0x7f020037;
        public static final int record_btn=0x7f020038;
        public static final int recordtoggle=0x7f020039;
        public static final int register_btn=0x7f02003a;
        public static final int restore=0x7f02003b;
        public static final int sec=0x7f02003d;
        public static final int seekbar_progress=0x7f02003e;
        public static final int seekbar_progress_bg=0x7f02003f;
        public static final int sep=0x7f020040;
        public static final int skill_bg=0x7f020041;
        public static final int slider=0x7f020042;
        public static final int slider_blue_strip=0x7f020043;
        public static final int slider_grey_strip=0x7f020044;
        public static final int splash=0x7f020046;
        public static final int steps=0x7f020047;
        public static final int stop=0x7f020048;
        public static final int styled_progress=0x7f020049;
        public static final int switch_off=0x7f02004a;
        public static final int switch_on=0x7f02004b;
        public static final int t_title=0x7f02004c;
        public static final int thumbler_small=0x7f02004d;
        public static final int toggleswitch=0x7f02004e;
        public static final int tracker=0x7f02004f;
        public static final int unchecked=0x7f020050;
        public static final int use=0x7f020051;
        public static final int video=0x7f020052;
        public static final int video_btn=0x7f020053;
        public static final int watch=0x7f020054;
        public static final int watch_grey=0x7f020055;
    }

    public static final class id{
        public static final int choose=0x7f0400f7;
        public static final int txt_take_notes=0x7f0400ee;
        public static final int txt_send_email=0x7f0400ef;
        public static final int txt_cancel=0x7f0400f0;
        public static final int videoviewer=0x7f0400f1;
        public static final int prev=0x7f0400e5;
        public static final int next=0x7f0400e9;
        public static final int pause=0x7f0400e7;
        public static final int rew=0x7f0400e6;
        public static final int ffwd=0x7f0400e8;
        public static final int mediacontroller_progress=0x7f0400eb;
        public static final int time_current=0x7f0400ea;
        public static final int time=0x7f0400ec;
        public static final int fullscreen=0x7f0400ed;
        public static final int guest_pro_btn_speechTrainer=0x7f040005;
        public static final int guest_pro_btn_mentalTrainer=0x7f040006;
        public static final int guest_pro_btn_basicCourse=0x7f040004;
        public static final int guest_pro_btn_interactiveVideo=0x7f040007;
        public static final int guest_pro_btn_tracker=0x7f040008;
        public static final int guest_pro_btn_announcement=0x7f04000a;
        public static final int guest_pro_btn_schedular=0x7f04000f;
        public static final int guest_pro_btn_liveFeed=0x7f04000d;
        public static final int guest_pro_btn_journals=0x7f040010;
        public static final int guest_pro_btn_library=0x7f040011;
        public static final int guest_pro_btn_notification_center=0x7f040013;
        
        public static final int pro_libback_ll=0x7f040044;
        public static final int pro_libback_img=0x7f040045;
        public static final int pro_lib_txt_back=0x7f040046;
        public static final int pro_lib_txt_title=0x7f040047;
        public static final int pro_lib_list_view=0x7f040048;
        public static final int lib_ll=0x7f040049;
        public static final int lib_img_back=0x7f04004a;
        public static final int lib_back=0x7f04004b;
        public static final int lib_title=0x7f04004c;
        public static final int lib_btn_audio=0x7f04004d;
        public static final int lib_btn_video=0x7f04004e;
        public static final int lib_btn_pdf=0x7f04004f;
        public static final int login_ll=0x7f040056;
        public static final int login_back_img=0x7f040057;
        public static final int login_txt_back=0x7f040058;
        public static final int login_txt_title=0x7f040059;
        public static final int login_email=0x7f04005a;
        public static final int login_password=0x7f04005b;
        public static final int login_remember_me_checkbox=0x7f04005c;
        public static final int login_forgot_password=0x7f04005d;
        public static final int login_btn=0x7f04005e;
        public static final int reg_ll=0x7f040061;
        public static final int reg_back_img=0x7f040062;
        public static final int reg_txt_back=0x7f040063;
        public static final int reg_txt_title=0x7f040064;
        public static final int reg_firstNane=0x7f040065;
        public static final int reg_lastNane=0x7f040066;
        public static final int reg_emailAddress=0x7f040067;
        public static final int reg_conf_password=0x7f040069;
        public static final int reg_btn=0x7f04006c;
        public static final int reg_password=0x7f040068;
        public static final int reg_terms_and_contions_text=0x7f04006b;
        public static final int reg_terms_checkbox=0x7f04006a;
        public static final int skils_situation_ll=0x7f04006d;
        public static final int skils_situation_txt_done=0x7f040071;
        public static final int skils_situation_title=0x7f040070;
        public static final int skils_situation_back=0x7f04006f;
        public static final int skils_situation_img=0x7f04006e;
        public static final int skils_situation_header=0x7f040072;
        public static final int skils_situation_txt=0x7f040073;
        public static final int skils_situation_header_list=0x7f040074;
        public static final int skils_situation_footer=0x7f040075;
        public static final int situation_txt=0x7f040076;
        public static final int skils_situation_footer_list=0x7f040077;
        public static final int speech_trainer_ll=0x7f040078;
        public static final int speech_trainer_back=0x7f04007a;
        public static final int speech_trainer_img_back=0x7f040079;
        public static final int speech_trainer_title=0x7f04007b;
        public static final int speech_trainer_btn_pro=0x7f04007c;
        public static final int speech_trainer_btn_sec=0x7f04007d;
        public static final int speech_ll=0x7f04011d;
        public static final int speech_ll_top_bar=0x7f04007e;
        public static final int progressBar_self=0x7f040084;
        public static final int self_rating_video_Surface=0x7f040083;
        public static final int rating_video_Surface=0x7f040118;
        
        public static final int pro_splash_activity_background=0x7f04009c;
        public static final int btn_self_rating=0x7f04009b;
        public static final int webView1=0x7f04009e;
        
        
        public static final int listView1=0x7f04013f;
        public static final int pro_btn_speechTrainer=0x7f0400a0;
        public static final int pro_btn_mentalTrainer=0x7f0400a1;
        public static final int pro_btn_basicCourse=0x7f04009f;
        public static final int pro_btn_interactiveVideo=0x7f0400a2;
        public static final int pro_btn_tracker=0x7f0400a3;
        public static final int pro_btn_announcement=0x7f0400a5;
        public static final int pro_btn_liveFeed=0x7f0400a8;
        public static final int pro_btn_schedular=0x7f0400aa;
        public static final int pro_btn_journals=0x7f0400ab;
        public static final int pro_btn_library=0x7f0400ac;
        public static final int pro_btn_notification_center=0x7f0400ae;
        public static final int pro_btn_logout=0x7f0400b0;
        public static final int announcment_bubble=0x7f0400a6;
        public static final int liveFeed_bubble=0x7f0400a9;
        public static final int schedular_ll=0x7f0400b1;
        public static final int schedulerBackbutton=0x7f0400b2;
        public static final int scheduler_addbutton=0x7f0400b3;
        public static final int scheduler_page_listV=0x7f0400b4;
        public static final int AddSchedularBackbutton=0x7f0400b5;
        public static final int AddSchedularTitleTxt=0x7f0400b6;
        public static final int AddAchedular_memo_editText=0x7f0400b8;
        public static final int AddAchedularDateTimebutton=0x7f0400b7;
        public static final int AddAchedular_email_notification_toggleButton=0x7f0400b9;
        public static final int AddAchedular_app_notification_toggleButton=0x7f0400ba;
        public static final int AddAchedularRepeatdaysButton=0x7f0400bd;
        public static final int AddAchedularRepeatdaysRl=0x7f0400bb;
        public static final int AddAchedularRepeatdaysneverTxt=0x7f0400bc;
        public static final int AddAchedular_save_button=0x7f0400be;
        public static final int announcement_layout=0x7f0400a4;
        public static final int announcment=0x7f0400ff;
        public static final int liveFeed_layout=0x7f0400a7;
        public static final int notification_layout=0x7f0400ad;
        public static final int basic_course_ll=0x7f040016;
        public static final int basic_course_back_img=0x7f040017;
        public static final int basic_course_txt_back=0x7f040018;
        public static final int basic_course_txt_title=0x7f040019;
        public static final int abc_list_view=0x7f04001a;
        public static final int announcment_notice_txt_title=0x7f040100;
        public static final int listen_ll=0x7f04001c;
        public static final int watch_ll=0x7f040027;
        public static final int pro_notification_row_main=0x7f040112;
        public static final int pro_notification_row_titletxtv=0x7f040113;
        public static final int pro_notification_row_next=0x7f040115;
        public static final int CancelDialog=0x7f0400cb;
        public static final int ControlButtons=0x7f0400c9;
        public static final int DatePicker=0x7f0400cc;
        public static final int DateTimeDialog=0x7f0400c7;
        public static final int DateTimePicker=0x7f0400c8;
        public static final int DateTimePickerVS=0x7f0400d0;
        public static final int SecondaryProgress=0x01010000;
        public static final int SetDateTime=0x7f0400ca;
        public static final int SwitchToDate=0x7f0400ce;
        public static final int SwitchToTime=0x7f0400cf;
        public static final int TimePicker=0x7f040136;
        public static final int ViewSwitchButtons=0x7f0400cd;
        public static final int abc_btn_listen=0x7f0400fe;
        public static final int abc_btn_watch=0x7f0400fd;
        public static final int abc_image=0x7f0400f9;
        public static final int abc_image_holder=0x7f0400fa;
        public static final int abc_listen_Intro_discription=0x7f040025;
        public static final int abc_listen_Intro_title=0x7f040024;
        public static final int abc_listen_back=0x7f04001e;
        public static final int abc_listen_img=0x7f04001d;
        public static final int abc_listen_img_msg=0x7f040020;
        public static final int abc_listen_video=0x7f040022;
        public static final int abc_ll=0x7f0400f8;
        public static final int abc_txt_discription=0x7f0400fc;
        public static final int abc_txt_title=0x7f0400fb;
        public static final int abc_watch_Intro_discription=0x7f04002d;
        public static final int abc_watch_Intro_title=0x7f04002c;
        public static final int abc_watch_back=0x7f040029;
        public static final int abc_watch_img=0x7f040028;
        public static final int abc_watch_img_msg=0x7f04002a;
        public static final int abc_watch_title=0x7f04001f;
        public static final int action_settings=0x7f040161;
        public static final int ann_discription=0x7f040106;
        public static final int ann_discription_btn_show=0x7f040107;
        public static final int ann_title=0x7f040105;
        public static final int announcment_notice_btn_next=0x7f040103;
        public static final int announcment_notice_image_next=0x7f040104;
        public static final int announcment_notice_txt_date=0x7f040101;
        public static final int announcment_notice_txt_discription=0x7f040102;
        public static final int basic_course_btn_21_step=0x7f040037;
        public static final int basic_course_btn_abc=0x7f040036;
        public static final int bottomToTop=0x7f040001;
        public static final int btn_recording=0x7f04002e;
        public static final int btn_videoSurfaceContainer=0x7f04011a;
        public static final int cameraSurfaceContainer=0x7f04011b;
        public static final int comment_post_text_area=0x7f04003a;
        public static final int full_videoSurface=0x7f0400d2;
        public static final int full_videoSurfaceContainer=0x7f0400d1;
        public static final int guest_announcement_layout=0x7f040009;
        public static final int guest_announcment_bubble=0x7f04000b;
        public static final int guest_liveFeed_bubble=0x7f04000e;
        public static final int guest_liveFeed_layout=0x7f04000c;
        public static final int guest_notification_bubble=0x7f040014;
        public static final int guest_notification_layout=0x7f040012;
        public static final int guest_user_btn=0x7f04005f;
        public static final int inappBackbutton=0x7f0400d4;
        public static final int inapp_back=0x7f0400d5;
        public static final int inapp_back_ll=0x7f0400d3;
        public static final int inapp_page_listV=0x7f0400d7;
        public static final int inapp_title=0x7f0400d6;
        public static final int interactive__watch_back=0x7f0400db;
        public static final int interactive__watch_img=0x7f0400da;
        public static final int interactive_btn_recording=0x7f0400e2;
        public static final int interactive_list_view=0x7f040038;
        public static final int interactive_videoSurface=0x7f0400df;
        public static final int interactive_videoSurfaceContainer=0x7f0400de;
        public static final int interactive_watch_Intro_discription=0x7f0400e1;
        public static final int interactive_watch_Intro_title=0x7f0400e0;
        public static final int interactive_watch_img_msg=0x7f0400dd;
        public static final int interactive_watch_ll=0x7f0400d9;
        public static final int interactive_watch_title=0x7f0400dc;
        public static final int intractive_btn_watch=0x7f04010c;
        public static final int intractive_image=0x7f040108;
        public static final int intractive_image_holder=0x7f040109;
        public static final int intractive_txt_discription=0x7f04010b;
        public static final int intractive_txt_title=0x7f04010a;
        public static final int journal_notes=0x7f040033;
        public static final int journal_notes_back=0x7f040031;
        public static final int journal_notes_detail_notes=0x7f04003c;
        public static final int journal_notes_detail_save=0x7f04003b;
        public static final int journal_notes_img=0x7f040030;
        public static final int journal_notes_img_add=0x7f04003e;
        public static final int journal_notes_list_view=0x7f04003f;
        public static final int journal_notes_ll=0x7f04002f;
        public static final int journal_notes_ll_add=0x7f04003d;
        public static final int journal_notes_save=0x7f040039;
        public static final int journal_notes_title=0x7f040032;
        public static final int landing_adds_image=0x7f0400e3;
        public static final int landing_btn_login=0x7f040042;
        public static final int landing_btn_register=0x7f040043;
        public static final int landing_image_dots_layout=0x7f040041;
        public static final int landing_view_pager=0x7f040040;
        public static final int leftToRight=0x7f040002;
        public static final int lib_audio_video_pdf_back=0x7f040052;
        public static final int lib_audio_video_pdf_image=0x7f04010d;
        public static final int lib_audio_video_pdf_image_holder=0x7f04010e;
        public static final int lib_audio_video_pdf_image_next=0x7f04010f;
        public static final int lib_audio_video_pdf_img=0x7f040051;
        public static final int lib_audio_video_pdf_img_add=0x7f040054;
        public static final int lib_audio_video_pdf_ll=0x7f040050;
        public static final int lib_audio_video_pdf_title=0x7f040053;
        public static final int lib_audio_video_pdf_txt_discription=0x7f040111;
        public static final int lib_audio_video_pdf_txt_title=0x7f040110;
        public static final int lib_audio_video_pdf_view=0x7f040055;
        public static final int lib_llrepeat_backbutton=0x7f040126;
        public static final int linearLayout1=0x7f0400c2;
        public static final int linear_layout=0x7f04014a;
        public static final int linear_situation=0x7f040150;
        public static final int linear_skills=0x7f04014d;
        public static final int list_sep_layout=0x7f0400e4;
        public static final int listing_check_image=0x7f040154;
        public static final int ll_date=0x7f0400c5;
        public static final int ll_main=0x7f040086;
        public static final int ll_view=0x7f04001b;
        public static final int main_login_ll=0x7f04009d;
        public static final int main_reg_ll=0x7f040060;
        public static final int main_rr=0x7f040152;
        public static final int main_watch_ll=0x7f0400d8;
        public static final int notification_bubble=0x7f0400af;
        public static final int playtogglebutton=0x7f0400f3;
        public static final int pro_notification_row_watchBtn=0x7f040114;
        public static final int progressBar=0x7f0400f2;
        public static final int progressBar1=0x7f040023;
        public static final int progressBar3=0x7f040119;
        public static final int rating_detail_back=0x7f040081;
        public static final int rating_detail_img=0x7f040080;
        public static final int rating_detail_ll=0x7f04007f;
        public static final int rating_detail_title=0x7f040082;
        public static final int rating_watch_ll=0x7f040116;
        public static final int rating_watch_title=0x7f040117;
        public static final int recording_back=0x7f040121;
        public static final int recording_btn_stop=0x7f040125;
        public static final int recording_img=0x7f040120;
        public static final int recording_img_msg=0x7f040123;
        public static final int recording_img_speak=0x7f040124;
        public static final int recording_ll=0x7f04011f;
        public static final int recording_ll_main=0x7f04011e;
        public static final int recording_title=0x7f040122;
        public static final int recordtogglebutton=0x7f0400c4;
        public static final int relativeLayout1=0x7f0400c0;
        public static final int repeat_backbutton=0x7f040127;
        public static final int repeatdays_donebutton=0x7f040128;
        public static final int repeatdays_ll=0x7f040129;
        public static final int rightToLeft=0x7f040000;
        public static final int row_edit_listing_check_image=0x7f04012b;
        public static final int row_everday_schedular_textView=0x7f04012a;
        public static final int row_inapp_des_textView=0x7f04012f;
        public static final int row_inapp_ll=0x7f04012c;
        public static final int row_inapp_subscription_button=0x7f04012e;
        public static final int row_inapp_title_textView=0x7f04012d;
        public static final int rr_articulating=0x7f040087;
        public static final int rr_body_language=0x7f040097;
        public static final int rr_extending=0x7f04008f;
        public static final int rr_finishing=0x7f040093;
        public static final int rr_inflecting=0x7f04008b;
        public static final int rr_layout=0x7f040144;
        public static final int rr_layout_ext=0x7f040141;
        public static final int rr_line_skills=0x7f040159;
        public static final int rr_main_skills=0x7f040155;
        public static final int sample_output=0x7f040015;
        public static final int schedular_lll_add=0x7f040130;
        public static final int schedular_textView=0x7f040153;
        public static final int scheduler_deletebutton=0x7f040132;
        public static final int scheduluer_arrowbutton=0x7f040135;
        public static final int scheduluer_item_row=0x7f040131;
        public static final int scheduluer_memotextView=0x7f040133;
        public static final int scheduluer_timetextView=0x7f040134;
        public static final int scrollView=0x7f040085;
        public static final int scroll_listView1=0x7f04013d;
        public static final int scrollview=0x7f040149;
        public static final int sech_btn_set_time=0x7f040035;
        public static final int sech_txt_set_time=0x7f040034;
        public static final int seekBar_articulating=0x7f04008a;
        public static final int seekBar_body_language=0x7f04009a;
        public static final int seekBar_extending=0x7f040092;
        public static final int seekBar_finishing=0x7f040096;
        public static final int seekBar_inflecting=0x7f04008e;
        public static final int surfaceView1=0x7f0400c1;
        public static final int textView1=0x7f0400f4;
        public static final int textView3=0x7f0400f5;
        public static final int timeElapsed=0x7f0400c3;
        public static final int timeEnd=0x7f0400f6;
        public static final int topToBottom=0x7f040003;
        public static final int trackerParentLayout=0x7f040140;
        public static final int tracker_Backbutton=0x7f040139;
        public static final int tracker_DateTimebutton=0x7f040145;
        public static final int tracker_RepeatdaysRl=0x7f040147;
        public static final int tracker_RepeatdaysneverTxt=0x7f040148;
        public static final int tracker_TitleTxt=0x7f04013a;
        public static final int tracker_ll=0x7f040137;
        public static final int tracker_memo_editText=0x7f040146;
        public static final int tracker_rr=0x7f040138;
        public static final int tracker_rr_main=0x7f04015c;
        public static final int tracker_save_button=0x7f040151;
        public static final int tracker_schedular_btn=0x7f04013e;
        public static final int tracker_seekBar_skills=0x7f040158;
        public static final int tracker_situation_seekBar=0x7f04015f;
        public static final int tracker_situation_txt=0x7f04014f;
        public static final int tracker_situation_txt_title=0x7f04015e;
        public static final int tracker_skils_situation_header=0x7f04015a;
        public static final int tracker_skils_situation_txt=0x7f04015b;
        public static final int tracker_skils_txt=0x7f04014c;
        public static final int tracker_txt_edit=0x7f04013b;
        public static final int tracker_txt_situation=0x7f04015d;
        public static final int tracker_txt_title=0x7f040160;
        public static final int tracker_txt_title_skills=0x7f040157;
        public static final int traker_situation=0x7f04014e;
        public static final int traker_skils=0x7f04014b;
        public static final int txt_articulating=0x7f040088;
        public static final int txt_articulating_title=0x7f040089;
        public static final int txt_body_language=0x7f040098;
        public static final int txt_body_language_title=0x7f040099;
        public static final int txt_extending=0x7f040090;
        public static final int txt_extending_title=0x7f040091;
        public static final int txt_finishing=0x7f040094;
        public static final int txt_finishing_title=0x7f040095;
        public static final int txt_inflecting=0x7f04008c;
        public static final int txt_inflecting_title=0x7f04008d;
        public static final int txt_main_text=0x7f040142;
        public static final int txt_skills=0x7f040156;
        public static final int txt_sub_text=0x7f040143;
        public static final int txt_time_schedule=0x7f04013c;
        public static final int txt_tracr_date=0x7f0400c6;
        public static final int videoSurface=0x7f04002b;
        public static final int videoSurfaceContainer=0x7f040021;
        public static final int video_recordedPreview=0x7f04011c;
        public static final int watch_ll_top_bar=0x7f040026;
        public static final int webView=0x7f0400bf;
    }
    public static final class layout{

        public static final int announcment_webview=0x7f030019;
        public static final int cemara=0x7f03001a;
        public static final int pro_rating_screen=0x7f03002d;
        public static final int pro_interactive_list_row=0x7f03002a;
        public static final int activity_pro_interactive_video=0x7f030007;
        public static final int interactive_video_new=0x7f030021;
        public static final int pro_notification_row=0x7f03002c;
        public static final int recording=0x7f03002f;
        public static final int message_layout=0x7f030025;
        public static final int repeatdays_listv=0x7f030031;
        public static final int repeat_days_item=0x7f030030;
        public static final int date_text=0x7f03001b;
        public static final int scheduler_activity=0x7f030034;
        public static final int scheduler_list_item=0x7f030035;
        public static final int add_schedule_activity_layout=0x7f030018;
        public static final int full_video_image=0x7f03001f;
        public static final int pro_library_audio_video_pdf_list_row=0x7f03002b;
        public static final int activity_tracker_schedular=0x7f030017;
        public static final int activity_pro_lib_list=0x7f03000c;
        public static final int activity_pro_library=0x7f03000d;
        public static final int pro_abc_course_list_row=0x7f030027;
        public static final int pro_video_view=0x7f03002e;
        public static final int landing_adds_image_layout=0x7f030022;
        public static final int play_video=0x7f030026;
        public static final int tracker_main=0x7f030037;
        public static final int tracker_seekbar_row=0x7f03003c;
        public static final int tracker_rating=0x7f03003a;
        public static final int activity_pro_library_audio_video_pdf_list=0x7f03000e;
        public static final int activity_pro_abc_course_list_listen=0x7f030003;
        public static final int activity_pro_abc_course_list_watch=0x7f030004;
        
        public static final int activity_pro_webview=0x7f030015;

        public static final int tracker_main_row=0x7f030038;
        
        public static final int media_controller=0x7f030024;


        public static final int activity_guest_user=0x7f030000;
        public static final int activity_main=0x7f030001;
        
        
        
        
        public static final int activity_pro_basiccourse=0x7f030006;
        public static final int activity_proactive_main=0x7f030016;
        public static final int activity_pro_registration=0x7f030010;
        public static final int activity_pro_journal_notes_list=0x7f03000a;
        public static final int activity_pro_journal_notes=0x7f030008;
        public static final int activity_pro_journal_notes_detail=0x7f030009;
        public static final int activity_pro_landing=0x7f03000b;
        public static final int activity_pro_abc_course_list=0x7f030002;
        public static final int activity_pro_skils_situation=0x7f030011;
        public static final int activity_pro_speech_trainer_main=0x7f030012;
        public static final int activity_pro_speech_trainer_rating=0x7f030013;
        public static final int activity_pro_splash=0x7f030014;
        public static final int activity_pro_login=0x7f03000f;
        public static final int activity_pro_add_schedular=0x7f030005;
        public static final int date_time_dialog=0x7f03001c;
        public static final int datepicker=0x7f03001d;
        public static final int datetimepicker=0x7f03001e;
        public static final int inapp_activity=0x7f030020;
        public static final int list_seprator=0x7f030023;
        public static final int pro_announcement_notelist_list_row=0x7f030028;
        public static final int pro_announcement_row=0x7f030029;
        public static final int row_edit_listing_check=0x7f030032;
        public static final int row_inapp=0x7f030033;
        public static final int timepicker=0x7f030036;
        public static final int tracker_main_row_2=0x7f030039;
        public static final int tracker_row_check=0x7f03003b;
        public static final int tracker_situation_seekbar_row=0x7f03003d;
    }

    public static final class menu {
        public static final int pro_splash=0x7f090000;
    }

    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int action_settings=0x7f070001;
        public static final int hello_world=0x7f070002;
        public static final int description=0x7f070003;
        public static final int gcm_registered=0x7f070004;
        public static final int gcm_unregistered=0x7f070005;
        public static final int gcm_message=0x7f070006;
        public static final int gcm_error=0x7f070007;
        public static final int gcm_deleted=0x7f070008;
        public static final int gcm_recoverable_error=0x7f070009;
        public static final int server_registering=0x7f07000a;
        public static final int server_registered=0x7f07000b;
        public static final int server_register_error=0x7f07000c;
        public static final int server_unregistered=0x7f07000d;
        public static final int server_unregister_error=0x7f07000e;
        public static final int wedian_Login_msg=0x7f07000f;

    }
    public static final class color {
        public static final int Blue=0x7f050000;
        public static final int White=0x7f050001;
        public static final int Black=0x7f050002;
        public static final int Gray=0x7f050003;
        public static final int GrayLight=0x7f050004;
        public static final int GrayHot=0x7f050005;
        public static final int default_screen_bg=0x7f050006;
        public static final int rounded_container_bg=0x7f050007;
        public static final int rounded_container_border=0x7f050008;
        public static final int light_gray_header_color=0x7f050009;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }

    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable{

        public static final int[] Theme = { 0x7f010004 };

        public static final int Theme_circularImageViewStyle = 0;
        
        public static final int[] CircularImageView = { 
             0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /** Style property for CircularImageView which defines the width for the border
        */
         public static final int CircularImageView_border_width = 1;
        /** Style property for CircularImageView which draws a border around the image
        */
         public static final int CircularImageView_border = 0;
        /** Style property for CircularImageView which defines the color for the border
        */
         public static final int CircularImageView_border_color = 2;
        /** Style property for CircularImageView which defines if a shadow should be drawn below the image
        */
         public static final int CircularImageView_shadow = 3;
        
        /**
         * Describes the direction of the drawer
         *
         */
         public static final int MultiDirectionSlidingDrawer_direction = 0x00000000;
    
        /**
         * A reference to the @+id of the child that is the handle for the drawer
         *
         */
         public static final int MultiDirectionSlidingDrawer_handle = 0x00000001;
    
        /**
         * A reference to the @+id of the child that is the content for the drawer
         *
         */
         public static final int MultiDirectionSlidingDrawer_content = 0x00000002;
    
         public static final int MultiDirectionSlidingDrawer_bottomOffset = 0x00000003;
         
            public static final int MultiDirectionSlidingDrawer_topOffset = 0x00000004;
             
        /**
         * Specify if single tapping on handle 
         */
         public static final int MultiDirectionSlidingDrawer_allowSingleTap = 0x00000005;
    
             
        /**
         * Determine if kinetic animation should be used when opening the drawer via a click
         */
         public static final int MultiDirectionSlidingDrawer_animateOnClick = 0x00000006;
        
        public static final int[] MultiDirectionSlidingDrawer = {
        0x7f010005,
        0x7f010006,
        0x7f010007,
        0x7f010008,
        0x7f010009,
        0x7f01000a,
        0x7f01000b
        };
        
    
    }
}
