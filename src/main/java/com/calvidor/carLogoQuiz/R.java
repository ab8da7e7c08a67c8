package com.calvidor.carLogoQuiz;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Iceberg=0x7f040003;
        public static final int Jade=0x7f040005;
        public static final int bgColor=0x7f040000;
        public static final int red=0x7f040002;
        public static final int silver=0x7f040001;
        public static final int white=0x7f040004;
    }
    public static final class drawable {
        public static final int alfaromeo=0x7f020000;
        public static final int alfaromeo1=0x7f020001;
        public static final int audi=0x7f020002;
        public static final int bmw=0x7f020003;
        public static final int btn_blue=0x7f020004;
        public static final int btn_blue_pink_glossy=0x7f020005;
        public static final int btn_green=0x7f020006;
        public static final int btn_red=0x7f020007;
        public static final int chevrolet=0x7f020008;
        public static final int citroen=0x7f020009;
        public static final int ferrari=0x7f02000a;
        public static final int fiat=0x7f02000b;
        public static final int ford=0x7f02000c;
        public static final int honda=0x7f02000d;
        public static final int hyundai=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int infiniti=0x7f020010;
        public static final int jaguar=0x7f020011;
        public static final int jeep=0x7f020012;
        public static final int kia=0x7f020013;
        public static final int lancia=0x7f020014;
        public static final int landrover=0x7f020015;
        public static final int lexus=0x7f020016;
        public static final int mazda=0x7f020017;
        public static final int mercedes=0x7f020018;
        public static final int mg=0x7f020019;
        public static final int mini=0x7f02001a;
        public static final int mitsubishi=0x7f02001b;
        public static final int nissan=0x7f02001c;
        public static final int opel=0x7f02001d;
        public static final int peuguot=0x7f02001e;
        public static final int porsche=0x7f02001f;
        public static final int renault=0x7f020020;
        public static final int seat=0x7f020021;
        public static final int skoda=0x7f020022;
        public static final int subaru=0x7f020023;
        public static final int toyota=0x7f020024;
        public static final int trophy=0x7f020025;
        public static final int volkswagen=0x7f020026;
        public static final int volvo=0x7f020027;
    }
    public static final class id {
        public static final int ad=0x7f080007;
        public static final int button1=0x7f080003;
        public static final int button2=0x7f080002;
        public static final int button3=0x7f080004;
        public static final int button4=0x7f080005;
        public static final int button5=0x7f080006;
        public static final int imageView1=0x7f080001;
        public static final int menu_settings=0x7f08000a;
        public static final int ratingBar1=0x7f080008;
        public static final int textResult=0x7f080009;
        public static final int textView1=0x7f080000;
    }
    public static final class layout {
        public static final int activity_quiz=0x7f030000;
        public static final int activity_result=0x7f030001;
    }
    public static final class menu {
        public static final int activity_quiz=0x7f070000;
        public static final int activity_result=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int dialog_message=0x7f050010;
        public static final int dialog_title=0x7f050011;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int next_question=0x7f05000a;
        public static final int option_A=0x7f050006;
        public static final int option_B=0x7f050007;
        public static final int option_C=0x7f050008;
        public static final int option_D=0x7f050009;
        public static final int play_Again=0x7f05000c;
        public static final int question=0x7f050005;
        public static final int question_Image=0x7f05000b;
        public static final int review_Answers=0x7f05000d;
        public static final int score=0x7f05000f;
        public static final int str_next=0x7f050003;
        public static final int title_activity_result=0x7f050004;
        public static final int winning_Quote=0x7f05000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
