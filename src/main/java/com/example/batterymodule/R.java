package com.example.batterymodule;

public final class R {
  private R() {}

  public static final class attr {
    public static int direction = 2130968980;
    public static int dotColor = 2130968990;
    public static int dotWidth = 2130968991;
    public static int drawDot = 2130968995;
    public static int enableProgressAnimation = 2130969023;
    public static int fillBackground = 2130969080;
    public static int formattingPattern = 2130969133;
    public static int gradientEndColor = 2130969139;
    public static int gradientType = 2130969140;
    public static int progressBackgroundColor = 2130969564;
    public static int progressBackgroundStrokeWidth = 2130969565;
    public static int progressCap = 2130969568;
    public static int progressColor = 2130969569;
    public static int progressStrokeWidth = 2130969570;
    public static int startAngle = 2130969691;
    public static int textColor = 2130969810;
    public static int textSize = 2130969828;
    private attr() {}
  }

  public static final class color {
    public static int black = 2131099683;
    public static int color_accent = 2131099730;
    public static int color_primary = 2131099731;
    public static int color_primary_dark = 2131099732;
    public static int disable = 2131099790;
    public static int disable_2 = 2131099791;
    public static int divider = 2131099792;
    public static int light_gray = 2131099837;
    public static int purple_700 = 2131100514;
    public static int red_A700 = 2131100521;
    public static int text_color = 2131100537;
    public static int text_color_2 = 2131100538;
    public static int text_color_3 = 2131100539;
    public static int theme_primary = 2131100542;
    public static int theme_primary_dark = 2131100543;
    public static int theme_primary_light = 2131100544;
    public static int transparent = 2131100547;
    public static int white = 2131100548;
    private color() {}
  }

  public static final class dimen {
    public static int padding_normal = 2131169623;
    public static int spacing_micro = 2131169626;
    public static int spacing_normal = 2131169627;
    private dimen() {}
  }

  public static final class drawable {
    public static int chart_marker = 2131230989;
    public static int ic_alarm_white_24dp = 2131231070;
    public static int ic_calendar_white_24dp = 2131231074;
    public static int ic_launcher_background = 2131231087;
    public static int ic_launcher_foreground = 2131231088;
    public static int ic_star_white_24dp = 2131231102;
    public static int nav_item_color_state = 2131231245;
    public static int red_bg = 2131231318;
    private drawable() {}
  }

  public static final class id {
    public static int action_24h = 2131361864;
    public static int action_3days = 2131361865;
    public static int action_5days = 2131361866;
    public static int avgValue = 2131361988;
    public static int bottom_navigation = 2131362012;
    public static int butt = 2131362045;
    public static int chart = 2131362069;
    public static int clockwise = 2131362084;
    public static int counterclockwise = 2131362114;
    public static int cv = 2131362123;
    public static int extra_details = 2131362209;
    public static int interval = 2131362311;
    public static int label = 2131362334;
    public static int linear = 2131362359;
    public static int maxValue = 2131362492;
    public static int minValue = 2131362502;
    public static int no_gradient = 2131362568;
    public static int radial = 2131362642;
    public static int round = 2131362667;
    public static int rv = 2131362671;
    public static int sweep = 2131362782;
    public static int tvContent = 2131362867;
    private id() {}
  }

  public static final class layout {
    public static int chart_card_view = 2131558454;
    public static int fragment_statistics = 2131558506;
    public static int item_divider = 2131558515;
    public static int item_marker = 2131558516;
    private layout() {}
  }

  public static final class menu {
    public static int menu_chart_card = 2131689473;
    private menu() {}
  }

  public static final class string {
    public static int action_24h = 2132017205;
    public static int action_3days = 2132017206;
    public static int action_5days = 2132017207;
    public static int app_name = 2132017224;
    public static int battery_health_dead = 2132017237;
    public static int battery_health_failure = 2132017238;
    public static int battery_health_good = 2132017239;
    public static int battery_health_over_voltage = 2132017240;
    public static int battery_health_overheat = 2132017241;
    public static int battery_health_unknown = 2132017242;
    public static int chart_average_title = 2132017274;
    public static int chart_battery_level = 2132017275;
    public static int chart_battery_temperature = 2132017276;
    public static int chart_battery_voltage = 2132017277;
    public static int chart_loading_data = 2132017278;
    public static int clean_notification_channel_id = 2132017281;
    public static int clean_notification_channel_name = 2132017282;
    public static int daily_notification_channel_id = 2132017308;
    public static int daily_notification_channel_name = 2132017309;
    public static int event_get_processes = 2132017349;
    public static int event_idle = 2132017350;
    public static int event_new_sample = 2132017351;
    public static int reminders_notification_channel_id = 2132017788;
    public static int reminders_notification_channel_name = 2132017789;
    private string() {}
  }

  public static final class styleable {
    public static int CircularProgressIndicator_direction = 0;
    public static int CircularProgressIndicator_dotColor = 1;
    public static int CircularProgressIndicator_dotWidth = 2;
    public static int CircularProgressIndicator_drawDot = 3;
    public static int CircularProgressIndicator_enableProgressAnimation = 4;
    public static int CircularProgressIndicator_fillBackground = 5;
    public static int CircularProgressIndicator_formattingPattern = 6;
    public static int CircularProgressIndicator_gradientEndColor = 7;
    public static int CircularProgressIndicator_gradientType = 8;
    public static int CircularProgressIndicator_indicatorDirectionCircular = 9;
    public static int CircularProgressIndicator_indicatorInset = 10;
    public static int CircularProgressIndicator_indicatorSize = 11;
    public static int CircularProgressIndicator_progressBackgroundColor = 12;
    public static int CircularProgressIndicator_progressBackgroundStrokeWidth = 13;
    public static int CircularProgressIndicator_progressCap = 14;
    public static int CircularProgressIndicator_progressColor = 15;
    public static int CircularProgressIndicator_progressStrokeWidth = 16;
    public static int CircularProgressIndicator_startAngle = 17;
    public static int CircularProgressIndicator_textColor = 18;
    public static int CircularProgressIndicator_textSize = 19;
    public static int[] CircularProgressIndicator = {
      2130968980, 2130968990, 2130968991, 2130968995,
      2130969023, 2130969080, 2130969133, 2130969139,
      2130969140, 2130969186, 2130969188, 2130969189,
      2130969564, 2130969565, 2130969568, 2130969569,
      2130969570, 2130969691, 2130969810, 2130969828
    };
    private styleable() {}
  }
}
