package com.vc.rsaggarwalclass12;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f060041;

    public static final int colorAccent = 0x7f060052;

    public static final int colorPrimary = 0x7f060053;

    public static final int colorPrimaryDark = 0x7f060054;

    public static final int purple_200 = 0x7f06031a;

    public static final int purple_500 = 0x7f06031b;

    public static final int purple_700 = 0x7f06031c;

    public static final int teal_200 = 0x7f060480;

    public static final int teal_700 = 0x7f060481;

    public static final int white = 0x7f060484;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int banner_height = 0x7f070082;

    public static final int fab_margin = 0x7f0700c4;

    public static final int nav_header_height = 0x7f070325;

    public static final int nav_header_vertical_spacing = 0x7f070326;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_menu_share = 0x7f080133;

    public static final int ic_more = 0x7f080134;

    public static final int ic_rate = 0x7f080139;

    public static final int item_layout = 0x7f08013b;

    public static final int l_item_layout = 0x7f08013c;

    public static final int logo12 = 0x7f08013d;

    public static final int side_nav_bar = 0x7f08018c;
  }

  public static final class id {
    private id() {}

    public static final int banner_adaptive_container = 0x7f0a00a0;

    public static final int banner_container = 0x7f0a00a1;

    public static final int chpnum = 0x7f0a00c4;

    public static final int chptext = 0x7f0a00c5;

    public static final int chptrs = 0x7f0a00c6;

    public static final int drawer_layout = 0x7f0a0100;

    public static final int imageView = 0x7f0a0143;

    public static final int imageView3 = 0x7f0a0144;

    public static final int later = 0x7f0a0153;

    public static final int nav_more = 0x7f0a01a4;

    public static final int nav_rate = 0x7f0a01a5;

    public static final int nav_share = 0x7f0a01a6;

    public static final int nav_view = 0x7f0a01a7;

    public static final int pdf = 0x7f0a01cc;

    public static final int ratingbar = 0x7f0a01ec;

    public static final int submitrating = 0x7f0a024b;

    public static final int textView = 0x7f0a0264;

    public static final int toolbar = 0x7f0a0275;

    public static final int v_pdf = 0x7f0a0287;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_chapter = 0x7f0d001c;

    public static final int activity_pdf = 0x7f0d001d;

    public static final int activity_splash = 0x7f0d001e;

    public static final int app_bar_main = 0x7f0d0020;

    public static final int content_main = 0x7f0d0034;

    public static final int list_item_layout = 0x7f0d0046;

    public static final int nav_header_main = 0x7f0d008c;

    public static final int rate = 0x7f0d009b;
  }

  public static final class menu {
    private menu() {}

    public static final int activity_main_drawer = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_background = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_monochrome = 0x7f100003;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 0x7f13001b;

    public static final int admob_appId = 0x7f13001c;

    public static final int app_name = 0x7f130054;

    public static final int banner_id = 0x7f130074;

    public static final int interstetial_id = 0x7f13009c;

    public static final int menu_gallery = 0x7f1300c3;

    public static final int menu_home = 0x7f1300c4;

    public static final int menu_send = 0x7f1300c5;

    public static final int menu_share = 0x7f1300c6;

    public static final int menu_slideshow = 0x7f1300c7;

    public static final int menu_tools = 0x7f1300c8;

    public static final int nav_header_desc = 0x7f13010a;

    public static final int nav_header_subtitle = 0x7f13010b;

    public static final int nav_header_title = 0x7f13010c;

    public static final int navigation_drawer_close = 0x7f13010d;

    public static final int navigation_drawer_open = 0x7f13010e;

    public static final int register = 0x7f130126;

    public static final int toolbarname = 0x7f130135;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f14002a;

    public static final int AppTheme_AppBarOverlay = 0x7f14002b;

    public static final int AppTheme_NoActionBar = 0x7f14002c;

    public static final int AppTheme_PopupOverlay = 0x7f14002d;

    public static final int Theme_RSAggarwal12 = 0x7f140295;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
