package day.cloudy.apps.irblaster;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020078;
    }
    public static final class id {
        public static final int freqs_text=0x7f0e0077;
        public static final int freqs_text_scroll=0x7f0e0076;
        public static final int get_freqs_button=0x7f0e0075;
        public static final int send_button=0x7f0e0074;
    }
    public static final class layout {
        public static final int consumer_ir=0x7f03001d;
    }
    public static final class string {
        public static final int app_name=0x7f070038;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090003;
        public static final int AppTheme=0x7f090081;
    }
}
