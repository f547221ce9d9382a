package com.example.testdemo;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public final static int file_paths = 0x7f100000;
        public final static int network_security_config = 0x7f100003;
    }
    public static final class style {
        private style() {}
        
        public final static int AppTheme = 0x7f0e0005;
        public final static int FullScreen = 0x7f0e00a5;
    }
    public static final class layout {
        private layout() {}
        
        public final static int activity_agreement = 0x7f0a001c;
        public final static int activity_banner = 0x7f0a001d;
        public final static int activity_tempad = 0x7f0a001e;
        public final static int activity_tempbannerad = 0x7f0a001f;
        public final static int common_layout = 0x7f0a0020;
        public final static int user_agree_dialog = 0x7f0a00c6;
    }
    public static final class id {
        private id() {}
        
    
        public final static int fl_all = 0x7f080047;
        
        public final static int fl_tempad = 0x7f080049;
        
        public final static int fl_tempad2 = 0x7f08004a;
        
        public final static int fl_tempbannerview = 0x7f08004b;
        
        public final static int fl_ttt = 0x7f08004d;
        
        public final static int imageView2 = 0x7f08005c;
        
        public final static int nsv = 0x7f08028e;
        
    
        public final static int protocol_content_3 = 0x7f080296;
        
        public final static int protocol_title_image = 0x7f080298;
        
        public final static int protocol_title_image2 = 0x7f080299;
        public final static int agreement_web_view = 0x7f08001c;
        public final static int agreenment_back_btn = 0x7f08001d;
        public final static int agreenment_title_text_view = 0x7f08001e;
        public final static int fl_container = 0x7f080048;
        public final static int fl_tempview = 0x7f08004c;
        public final static int protocol_cannel = 0x7f080294;
        public final static int protocol_content_1 = 0x7f080295;
        public final static int protocol_ok = 0x7f080297;
        public final static int ll_container = 0x7f0802a0;
        public final static int tv_material_type = 0x7f0802a1;
        public final static int et_ad_count = 0x7f0802a2;
    }
    public static final class drawable {
        private drawable() {}
        
        public final static int background_protocol_activity = 0x7f070055;
        
        public final static int btn_agree = 0x7f070056;
        
        public final static int btn_agreen = 0x7f070057;
        
        public final static int btn_agreen_highlight = 0x7f070058;
        
        public final static int btn_agreen_normal = 0x7f070059;
        
        public final static int btn_close_2 = 0x7f07005a;
        
        public final static int btn_disagreen = 0x7f07005b;
        
        public final static int btn_disagreen_highlight = 0x7f07005c;
        
        public final static int btn_disagreen_normal = 0x7f07005d;
        
        public final static int dialog_bg = 0x7f07005e;
        
        public final static int dialog_close = 0x7f07005f;
        
        public final static int icon_back_arrow = 0x7f07009f;
        
        public final static int img_age8 = 0x7f0700a0;
        
        public final static int img_loading = 0x7f0700a1;
        
        public final static int img_title = 0x7f0700a2;
        
        public final static int tip_2 = 0x7f070204;
    }
    public static final class color {
        private color() {}
        
        public final static int adBlack = 0x7f05001a;
        
        public final static int colorAccent = 0x7f050028;
        
        public final static int colorPrimary = 0x7f050029;
        
        public final static int colorPrimaryDark = 0x7f05002a;
    
        public final static int color_black = 0x7f05002b;
    
        public final static int color_last_login_red = 0x7f05002c;
    
        public final static int default_bg_color = 0x7f05002d;
    
        public final static int native_dialog_text_bg_9 = 0x7f05005e;
    
        public final static int native_dialog_text_color10 = 0x7f05005f;
    
        public final static int native_dialog_text_color9 = 0x7f050060;
    
        public final static int native_dialog_title_color_9 = 0x7f050061;
    
        public final static int native_msg_solid_color = 0x7f050062;
    
        public final static int text_color_black_100 = 0x7f05007e;
    
        public final static int text_color_black_40 = 0x7f05007f;
    
        public final static int text_color_white_100 = 0x7f050080;
    
        public final static int tip_text_color = 0x7f050084;
        public final static int white = 0x7f05008f;
    }
    public static final class array {
        private array() {}
        
        public final static int videoPolicy = 0x7f020000;
    }
}
