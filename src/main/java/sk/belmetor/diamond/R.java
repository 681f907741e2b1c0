package sk.belmetor.diamond;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int animation_dice = 2130837516;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099715;
        public static int blue = 2131099716;
        public static int btm_nav_color = 2131099723;
        public static int dark_blue = 2131099741;
        public static int dark_yell = 2131099742;
        public static int ic_launcher_background = 2131099791;
        public static int light_black = 2131099792;
        public static int light_blue = 2131099793;
        public static int orange = 2131100447;
        public static int purple_200 = 2131100456;
        public static int purple_500 = 2131100457;
        public static int purple_700 = 2131100458;
        public static int red = 2131100459;
        public static int teal_200 = 2131100472;
        public static int teal_700 = 2131100473;
        public static int white = 2131100476;
        public static int yellow = 2131100477;

        private color() {
        }
    }

    public static final class drawable {
        public static int animator_dice = 2131230894;
        public static int btn_bg = 2131230984;
        public static int dialog_bg = 2131231017;
        public static int diamond = 2131231018;
        public static int diamond_spin = 2131231019;
        public static int diamond_top_up = 2131231020;
        public static int dice1 = 2131231021;
        public static int dice2 = 2131231022;
        public static int dice3 = 2131231023;
        public static int dice4 = 2131231024;
        public static int dice5 = 2131231025;
        public static int dice6 = 2131231026;
        public static int et_bg = 2131231027;
        public static int fire_diamond_logo = 2131231028;
        public static int hands = 2131231031;
        public static int home = 2131231032;
        public static int home_items_bg = 2131231033;
        public static int ic_launcher_background = 2131231038;
        public static int ic_launcher_foreground = 2131231039;
        public static int ic_no_internet = 2131231047;
        public static int items_bg = 2131231049;
        public static int privacy_home = 2131231121;
        public static int privacy_policy = 2131231122;
        public static int rate_us = 2131231123;
        public static int star_home = 2131231124;
        public static int stopper_two = 2131231125;
        public static int telegram_bnr = 2131231126;
        public static int toolbar_bg = 2131231128;
        public static int wth_diamond = 2131231131;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner_game = 2131361954;
        public static int bounce_anim = 2131361967;
        public static int btm_home = 2131361968;
        public static int btm_navigation = 2131361969;
        public static int btm_wth = 2131361970;
        public static int btn_dialog = 2131361971;
        public static int btn_dialog_two = 2131361972;
        public static int cancel_btn_dialog = 2131361974;
        public static int claim_one = 2131361989;
        public static int claim_three = 2131361990;
        public static int claim_two = 2131361991;
        public static int cv_privacy = 2131362016;
        public static int cv_rateus = 2131362017;
        public static int cv_spin = 2131362018;
        public static int cv_wth = 2131362019;
        public static int daily_spin = 2131362020;
        public static int dmd_one = 2131362044;
        public static int dmd_three = 2131362045;
        public static int dmd_two = 2131362046;
        public static int drawerLayout = 2131362055;
        public static int et_dialog = 2131362064;
        public static int frameLayout = 2131362098;
        public static int game_coins = 2131362101;
        public static int game_toolbar = 2131362102;
        public static int gridLayout = 2131362108;
        public static int grp_one = 2131362112;
        public static int home_banner = 2131362117;
        public static int home_toolbar = 2131362118;
        public static int imageView2 = 2131362129;
        public static int join_tele_btn = 2131362141;
        public static int learn_more_btn = 2131362146;
        public static int linearLayout = 2131362155;
        public static int login_btn = 2131362159;
        public static int navigationView = 2131362228;
        public static int one_image = 2131362251;
        public static int remaining_rolls = 2131362295;
        public static int roll_btn = 2131362307;
        public static int roll_img = 2131362308;
        public static int splash_img = 2131362355;
        public static int splash_progress = 2131362356;
        public static int tb_diamonds = 2131362394;
        public static int tele_cv = 2131362395;
        public static int textView2 = 2131362404;
        public static int three_image = 2131362415;
        public static int top_home = 2131362424;
        public static int top_privacy = 2131362425;
        public static int top_rate_us = 2131362426;
        public static int top_wth = 2131362427;
        public static int two_image = 2131362437;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131558428;
        public static int activity_login = 2131558429;
        public static int activity_roll_game = 2131558430;
        public static int activity_splash_screen = 2131558431;
        public static int diamond_claim_dialog = 2131558466;
        public static int fragment_home = 2131558467;
        public static int fragment_redeem = 2131558468;
        public static int fragment_withdraw = 2131558469;
        public static int nav_header_top = 2131558539;
        public static int no_internet_alert = 2131558540;
        public static int withdraw_claim_dialog = 2131558541;

        private layout() {
        }
    }

    public static final class menu {
        public static int btm_nav_menu = 2131689472;
        public static int top_nav_menu = 2131689475;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951699;
        public static int close = 2131951744;
        public static int hello_blank_fragment = 2131951768;
        public static int open = 2131951872;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_FireDiamond = 2132017738;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148226;

        private xml() {
        }
    }
}
