package com.obratro.zodiac.app;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int push_left_in=0x7f040001;
        public static final int push_left_out=0x7f040002;
        public static final int push_right_in=0x7f040003;
        public static final int push_right_out=0x7f040004;
        public static final int shake=0x7f040005;
    }
    public static final class array {
        public static final int month_name=0x7f080001;
        public static final int week_name=0x7f080000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int blue=0x7f050004;
        public static final int border_color=0x7f05001d;
        public static final int calendar_background=0x7f05001b;
        public static final int current_day_color=0x7f050024;
        public static final int day_color=0x7f05001f;
        public static final int dividerline=0x7f050010;
        public static final int gold_red=0x7f050009;
        public static final int gray=0x7f050008;
        public static final int header_bar=0x7f05000d;
        public static final int header_btn_press=0x7f05000b;
        public static final int header_btn_text=0x7f05000c;
        public static final int header_divider=0x7f05000a;
        public static final int inner_grid_color=0x7f050020;
        public static final int light_blue=0x7f050005;
        public static final int light_gray=0x7f050007;
        public static final int list_item_normal=0x7f050018;
        public static final int list_item_selected=0x7f050019;
        public static final int list_item_selected_end=0x7f05001a;
        public static final int main_tab_bar_bg=0x7f050011;
        public static final int main_tab_btn_normal=0x7f050012;
        public static final int main_tab_btn_pressed=0x7f050013;
        public static final int main_tab_tv_normal=0x7f050015;
        public static final int main_tab_tv_pressed=0x7f050014;
        public static final int orange=0x7f050003;
        public static final int prev_next_month_day_color=0x7f050021;
        public static final int recordremind_background=0x7f05001c;
        public static final int recordremindtext_color=0x7f050023;
        public static final int red=0x7f050002;
        public static final int shape_bg=0x7f050016;
        public static final int shape_line=0x7f050017;
        public static final int sunday_saturday_color=0x7f050027;
        public static final int sunday_saturday_prev_next_month_day_color=0x7f050028;
        public static final int text_color=0x7f050022;
        public static final int today_background_color=0x7f050025;
        public static final int today_color=0x7f050026;
        public static final int transparent=0x7f05000e;
        public static final int weekname_color=0x7f05001e;
        public static final int white=0x7f050000;
        public static final int window_bg=0x7f05000f;
        public static final int yellow=0x7f050006;
    }
    public static final class dimen {
        public static final int calendar_border_margin=0x7f060003;
        public static final int current_day_size=0x7f060008;
        public static final int day_size=0x7f060006;
        public static final int day_top_offset=0x7f060007;
        public static final int logo_size=0x7f060002;
        public static final int margin=0x7f060001;
        public static final int textSize=0x7f060000;
        public static final int weekname_margin=0x7f060005;
        public static final int weekname_size=0x7f060004;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg1=0x7f020001;
        public static final int bg2=0x7f020002;
        public static final int bg3=0x7f020003;
        public static final int bg4=0x7f020004;
        public static final int bg5=0x7f020005;
        public static final int bg6=0x7f020006;
        public static final int bg7=0x7f020007;
        public static final int bg8=0x7f020008;
        public static final int bg9=0x7f020009;
        public static final int btn_picker=0x7f02000a;
        public static final int btn_picker_n=0x7f02000b;
        public static final int btn_picker_s=0x7f02000c;
        public static final int chat_top=0x7f02000d;
        public static final int day=0x7f02000e;
        public static final int divider_line=0x7f02002f;
        public static final int header_bar_bg=0x7f02002c;
        public static final int header_btn_bg=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int ic_ma=0x7f020011;
        public static final int light=0x7f020012;
        public static final int light1=0x7f020013;
        public static final int main_tab_bar_bg=0x7f020030;
        public static final int main_tab_btn_bg=0x7f020014;
        public static final int main_tab_btn_normal=0x7f020031;
        public static final int main_tab_btn_pressed=0x7f020032;
        public static final int shake_bg=0x7f020015;
        public static final int shake_line_up=0x7f020016;
        public static final int shake_logo_down=0x7f020017;
        public static final int shake_logo_up=0x7f020018;
        public static final int shakehideimg_man=0x7f020019;
        public static final int shakehideimg_man2=0x7f02001a;
        public static final int shape_bg=0x7f02001b;
        public static final int shape_bottom=0x7f02001c;
        public static final int shape_bottom_n=0x7f02001d;
        public static final int shape_bottom_s=0x7f02001e;
        public static final int shape_line=0x7f02001f;
        public static final int shape_middle=0x7f020020;
        public static final int shape_middle_n=0x7f020021;
        public static final int shape_middle_s=0x7f020022;
        public static final int shape_round=0x7f020023;
        public static final int shape_round_n=0x7f020024;
        public static final int shape_round_s=0x7f020025;
        public static final int shape_top=0x7f020026;
        public static final int shape_top_n=0x7f020027;
        public static final int shape_top_s=0x7f020028;
        public static final int shou_off=0x7f020029;
        public static final int shou_on=0x7f02002a;
        public static final int transparent=0x7f02002d;
        public static final int triangle=0x7f02002b;
        public static final int window_bg=0x7f02002e;
    }
    public static final class id {
        public static final int adsRl=0x7f07001f;
        public static final int btn_light=0x7f07000f;
        public static final int btn_next=0x7f070024;
        public static final int btn_pre=0x7f070023;
        public static final int calHeader=0x7f070016;
        public static final int et=0x7f07000b;
        public static final int gv=0x7f070004;
        public static final int header_bar=0x7f070001;
        public static final int header_btn=0x7f070000;
        public static final int ib=0x7f07000c;
        public static final int ivLogo=0x7f070017;
        public static final int kf_text=0x7f07000d;
        public static final int ll=0x7f07001b;
        public static final int ll_adView=0x7f070012;
        public static final int ll_bg=0x7f070020;
        public static final int ll_bottom=0x7f070022;
        public static final int ll_header_left=0x7f070005;
        public static final int ll_header_right=0x7f070008;
        public static final int ll_top=0x7f07000a;
        public static final int lv=0x7f070011;
        public static final int lv_pop_top=0x7f070015;
        public static final int pb=0x7f070003;
        public static final int radioGroup=0x7f070002;
        public static final int relativelayout=0x7f07000e;
        public static final int shakeBg=0x7f07001c;
        public static final int shakeImgDown=0x7f07001e;
        public static final int shakeImgUp=0x7f07001d;
        public static final int tvMsg1=0x7f070018;
        public static final int tvMsg2=0x7f070019;
        public static final int tvMsg3=0x7f07001a;
        public static final int tv_error=0x7f070010;
        public static final int tv_header_left=0x7f070006;
        public static final int tv_header_middle=0x7f070007;
        public static final int tv_header_right=0x7f070009;
        public static final int tv_text=0x7f070014;
        public static final int tv_title=0x7f070013;
        public static final int vp=0x7f070021;
    }
    public static final class layout {
        public static final int grid=0x7f030000;
        public static final int header=0x7f030001;
        public static final int keywordflow=0x7f030002;
        public static final int light=0x7f030003;
        public static final int list=0x7f030004;
        public static final int list_item=0x7f030005;
        public static final int pop_top=0x7f030006;
        public static final int rili=0x7f030007;
        public static final int shake=0x7f030008;
        public static final int splash=0x7f030009;
        public static final int text_item=0x7f03000a;
        public static final int viewpager=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f0a0001;
        public static final int hello=0x7f0a0000;
    }
    public static final class style {
        public static final int Theme_mwq=0x7f090000;
        public static final int black20=0x7f090001;
        public static final int fill=0x7f090005;
        public static final int fill_width=0x7f090004;
        public static final int item_bottom=0x7f090011;
        public static final int item_bottom_n=0x7f090010;
        public static final int item_middle=0x7f09000f;
        public static final int item_middle_n=0x7f09000e;
        public static final int item_round=0x7f090013;
        public static final int item_round_n=0x7f090012;
        public static final int item_top=0x7f09000d;
        public static final int item_top_n=0x7f09000c;
        public static final int line_h=0x7f090014;
        public static final int list=0x7f090008;
        public static final int main_tab_bottom=0x7f090009;
        public static final int margin=0x7f09000a;
        public static final int margin_bg=0x7f09000b;
        public static final int right_icon=0x7f090006;
        public static final int right_triangle=0x7f090007;
        public static final int title=0x7f090002;
        public static final int wrap=0x7f090003;
    }
}
