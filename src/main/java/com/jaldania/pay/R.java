package com.jaldania.pay;

public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static int activity_horizontal_margin=0x7f040000;
		public static int activity_vertical_margin=0x7f040001;
	}
	public static final class drawable {
		public static int egame_sdk_btn_close_selector=0x7f020000;
		public static int egame_sdk_btn_green_selector=0x7f020001;
		public static int egame_sdk_btn_grey_selector=0x7f020002;
		public static int egame_sdk_egame_logo=0x7f020003;
		public static int egame_sdk_icon_arrow_right=0x7f020004;
		public static int egame_sdk_icon_pay_alipay=0x7f020005;
		public static int egame_sdk_icon_pay_more=0x7f020006;
		public static int egame_sdk_icon_pay_phone=0x7f020007;
		public static int egame_sdk_list_item_selector=0x7f020008;
		public static int egame_sdk_popup_btn_close_normal=0x7f020009;
		public static int egame_sdk_popup_btn_close_pressed=0x7f02000a;
		public static int egame_sdk_popup_btn_green_normal=0x7f02000b;
		public static int egame_sdk_popup_btn_green_pressed=0x7f02000c;
		public static int egame_sdk_popup_btn_grey_normal=0x7f02000d;
		public static int egame_sdk_popup_btn_grey_pressed=0x7f02000e;
		public static int egame_sdk_popup_dotted_line=0x7f02000f;
		public static int egame_sdk_popup_import_box=0x7f020010;
		public static int egame_sdk_popup_loading=0x7f020011;
		public static int egame_sdk_popup_orange_bg=0x7f020012;
		public static int egame_sdk_popup_parting=0x7f020013;
		public static int egame_sdk_popup_title=0x7f020014;
		public static int egame_sdk_popup_white_bg=0x7f020015;
		public static int egame_sdk_pressed=0x7f020016;
		public static int egame_sdk_progress_loading_style=0x7f020017;
		public static int ic_launcher=0x7f020018;
	}
	public static final class id {
		public static int action_settings=0x7f08002c;
		public static int alipay=0x7f08000e;
		public static int alipay_layout=0x7f080022;
		public static int close=0x7f080002;
		public static int confirm=0x7f080009;
		public static int custom_service=0x7f08002b;
		public static int fee_info_layout=0x7f080003;
		public static int fee_tip=0x7f080008;
		public static int fee_two_layout=0x7f080010;
		public static int game_name_text=0x7f080004;
		public static int icon_alipay=0x7f080023;
		public static int icon_more=0x7f080027;
		public static int icon_phone=0x7f08001f;
		public static int input=0x7f080013;
		public static int line=0x7f08002a;
		public static int list_layout=0x7f08001d;
		public static int logo=0x7f080000;
		public static int more_layout=0x7f080026;
		public static int morepay=0x7f08000f;
		public static int number_cancel=0x7f080016;
		public static int number_layout=0x7f080012;
		public static int number_pay=0x7f080015;
		public static int number_tip=0x7f080014;
		public static int one_cancel=0x7f08000c;
		public static int one_confirm=0x7f08000b;
		public static int one_confirm_btn_layout=0x7f08000a;
		public static int other_pay_layout=0x7f08000d;
		public static int progress=0x7f080018;
		public static int progress_layout=0x7f080017;
		public static int progress_tip=0x7f080019;
		public static int result_tip=0x7f08001b;
		public static int return_game=0x7f08001c;
		public static int sms_layout=0x7f08001e;
		public static int text1_alipay=0x7f080025;
		public static int text1_more=0x7f080029;
		public static int text1_phone=0x7f080021;
		public static int text_alipay=0x7f080024;
		public static int text_more=0x7f080028;
		public static int text_phone=0x7f080020;
		public static int tip_layout=0x7f08001a;
		public static int title=0x7f080001;
		public static int tools_desc_text=0x7f080007;
		public static int tools_name_text=0x7f080005;
		public static int tools_price_text=0x7f080006;
		public static int two_tip=0x7f080011;
	}
	public static final class layout {
		public static int activity_main=0x7f030000;
		public static int egame_sdk_fee_layout=0x7f030001;
	}
	public static final class menu {
		public static int main=0x7f070000;
	}
	public static final class string {
		public static int action_settings=0x7f060002;
		public static int app_name=0x7f060000;
		public static int hello_world=0x7f060003;
		public static int title_activity_main=0x7f060001;
	}
	public static final class style {
		public static int AppBaseTheme=0x7f050001;
		public static int AppTheme=0x7f050002;
		public static int Theme_billing_dialog=0x7f050000;
	}
}
