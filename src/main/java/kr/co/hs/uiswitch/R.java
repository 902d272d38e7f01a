package kr.co.hs.uiswitch;

public final class R {
    private R() {}

    public static final class attr {
        public static int HsSwitch_borderWidth = 2130903040;
        public static int HsSwitch_buttonColor = 2130903041;
        public static int HsSwitch_checked = 2130903042;
        public static int HsSwitch_checkedColor = 2130903043;
        public static int HsSwitch_checkedText = 2130903044;
        public static int HsSwitch_checklineColor = 2130903045;
        public static int HsSwitch_checklineWidth = 2130903046;
        public static int HsSwitch_effectDuration = 2130903047;
        public static int HsSwitch_enableEffect = 2130903048;
        public static int HsSwitch_shadowColor = 2130903049;
        public static int HsSwitch_shadowEffect = 2130903050;
        public static int HsSwitch_shadowOffset = 2130903051;
        public static int HsSwitch_shadowRadius = 2130903052;
        public static int HsSwitch_showIndicator = 2130903053;
        public static int HsSwitch_switchBackground = 2130903054;
        public static int HsSwitch_switchShowText = 2130903055;
        public static int HsSwitch_textSize = 2130903056;
        public static int HsSwitch_unCheckCircleColor = 2130903057;
        public static int HsSwitch_unCheckCircleRadius = 2130903058;
        public static int HsSwitch_unCheckCircleWidth = 2130903059;
        public static int HsSwitch_unCheckColor = 2130903060;
        public static int HsSwitch_unCheckedText = 2130903061;

        private attr() {}
    }

    public static final class string {
        public static int app_name = 2131756100;

        private string() {}
    }

    public static final class styleable {
        public static int[] HsSwitch = new int[] {
            R.attr.HsSwitch_borderWidth,
            R.attr.HsSwitch_buttonColor,
            R.attr.HsSwitch_checked,
            R.attr.HsSwitch_checkedColor,
            R.attr.HsSwitch_checkedText,
            R.attr.HsSwitch_checklineColor,
            R.attr.HsSwitch_checklineWidth,
            R.attr.HsSwitch_effectDuration,
            R.attr.HsSwitch_enableEffect,
            R.attr.HsSwitch_shadowColor,
            R.attr.HsSwitch_shadowEffect,
            R.attr.HsSwitch_shadowOffset,
            R.attr.HsSwitch_shadowRadius,
            R.attr.HsSwitch_showIndicator,
            R.attr.HsSwitch_switchBackground,
            R.attr.HsSwitch_switchShowText,
            R.attr.HsSwitch_textSize,
            R.attr.HsSwitch_unCheckCircleColor,
            R.attr.HsSwitch_unCheckCircleRadius,
            R.attr.HsSwitch_unCheckCircleWidth,
            R.attr.HsSwitch_unCheckColor,
            R.attr.HsSwitch_unCheckedText
        };
        public static int HsSwitch_HsSwitch_borderWidth = 0;
        public static int HsSwitch_HsSwitch_buttonColor = 1;
        public static int HsSwitch_HsSwitch_checked = 2;
        public static int HsSwitch_HsSwitch_checkedColor = 3;
        public static int HsSwitch_HsSwitch_checkedText = 4;
        public static int HsSwitch_HsSwitch_checklineColor = 5;
        public static int HsSwitch_HsSwitch_checklineWidth = 6;
        public static int HsSwitch_HsSwitch_effectDuration = 7;
        public static int HsSwitch_HsSwitch_enableEffect = 8;
        public static int HsSwitch_HsSwitch_shadowColor = 9;
        public static int HsSwitch_HsSwitch_shadowEffect = 10;
        public static int HsSwitch_HsSwitch_shadowOffset = 11;
        public static int HsSwitch_HsSwitch_shadowRadius = 12;
        public static int HsSwitch_HsSwitch_showIndicator = 13;
        public static int HsSwitch_HsSwitch_switchBackground = 14;
        public static int HsSwitch_HsSwitch_switchShowText = 15;
        public static int HsSwitch_HsSwitch_textSize = 16;
        public static int HsSwitch_HsSwitch_unCheckCircleColor = 17;
        public static int HsSwitch_HsSwitch_unCheckCircleRadius = 18;
        public static int HsSwitch_HsSwitch_unCheckCircleWidth = 19;
        public static int HsSwitch_HsSwitch_unCheckColor = 20;
        public static int HsSwitch_HsSwitch_unCheckedText = 21;

        private styleable() {}
    }
}
